/*
 * Routes a click to one of two actions picked by mode. Mode 0 treats target as a BeverageAdapter
 * and runs its add-custom callback. Any other mode treats target as a SettingsFragment and asks
 * PremiumHelper to show the consent dialog.
 */
package app.ui.beverage;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.ixdelio.water.reminder.ui.settings.SettingsFragment;
import com.zipoapps.premiumhelper.PremiumHelper;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so it must match the runtime type of target; a mismatch makes
     * the cast there throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                BeverageAdapter beverageAdapter = (BeverageAdapter) target;
                beverageAdapter.onAddCustomClick.invoke();
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) target;
                FragmentActivity h = settingsFragment.getActivity();
                AppCompatActivity appCompatActivity = null;
                // The consent dialog needs an AppCompatActivity; a null or other activity leaves
                // the click with no effect.
                if (h instanceof AppCompatActivity) {
                    appCompatActivity = (AppCompatActivity) h;
                }
                if (appCompatActivity != null) {
                    PremiumHelper.getInstance().showConsentDialog(appCompatActivity);
                    return;
                }
                return;
        }
    }
}
