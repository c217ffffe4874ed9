/*
 * Hands each click to the PremiumHelper singleton's shareMyApp, using the activity the settings
 * fragment is attached to.
 */
package listeners;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

/**
 * Settings' share row: shares the app's store link.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ShareClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException when the fragment is no longer attached.
        PremiumHelper.getInstance().shareMyApp(fragment.requireActivity());
    }
}
