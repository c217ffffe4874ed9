/*
 * Handles two button clicks picked by mode. Mode 0 treats the fragment as a ChooseBeverageDialog.
 * With valid input it builds a DrinkingTime from the selected amount, name and drink type, saves
 * it through the dialog's view model, signals PremiumHelper a happy moment and dismisses the
 * dialog. Any other mode treats the fragment as a SettingsFragment and sends a Navigate event
 * through its view model.
 */
package app.ui.beverage;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import base.BaseViewModel;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.DrinkingTime;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;
import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;
import com.zipoapps.premiumhelper.PremiumHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Cast in onClick to the type that mode requires; a mismatch throws ClassCastException.
     */
    public final Fragment fragment;

    public FragmentClickListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Stays null on success, so only a failed check shows a toast.
        Toast toast;
        switch (this.mode) {
            case 0:
                ChooseBeverageDialog chooseBeverageDialog = (ChooseBeverageDialog) fragment;
                // Both a chosen beverage name and a nonzero selectedAmount are required.
                // Otherwise a long toast asks the user to fill the fields, and nothing is saved.
                if (Intrinsics.areEqual(chooseBeverageDialog.getSelectedItemName(), "") || chooseBeverageDialog.getSelectedAmount() == 0) {
                    toast = Toast.makeText(chooseBeverageDialog.getContext(), chooseBeverageDialog.getString(R.string.fill_the_fields), Toast.LENGTH_LONG);
                } else {
                    // The two timestamps come from separate currentTimeMillis calls and can differ
                    // by a millisecond. The drink type is stored by its value.
                    DrinkingTime drinkingTime = new DrinkingTime(System.currentTimeMillis(), System.currentTimeMillis(), chooseBeverageDialog.getSelectedAmount(), chooseBeverageDialog.getSelectedItemName(), chooseBeverageDialog.getSelectedDrinkType().getValue());
                    chooseBeverageDialog.getViewModel().addDrinkingTime(drinkingTime);
                    FragmentActivity h = chooseBeverageDialog.getActivity();
                    AppCompatActivity appCompatActivity = null;
                    if (h instanceof AppCompatActivity) {
                        appCompatActivity = (AppCompatActivity) h;
                    }
                    if (appCompatActivity != null) {
                        // Skipped when the host is not an AppCompatActivity; the entry is already
                        // saved either way.
                        PremiumHelper.getInstance().onHappyMoment(appCompatActivity, 500);
                    }
                    // Dismissed only after the entry is saved; when the check fails the dialog
                    // stays open for correction.
                    chooseBeverageDialog.dismiss();
                    toast = null;
                }
                if (toast != null) {
                    toast.show();
                    return;
                }
                return;
            default:
                SettingsFragment settingsFragment = (SettingsFragment) fragment;
                BaseViewModel viewModel = settingsFragment.getViewModel();
                // Navigate is a single shared instance, so every click sends the same event
                // object.
                viewModel.sendEvent(SettingsViewModel.UiEvent.Navigate.INSTANCE);
                return;
        }
    }
}
