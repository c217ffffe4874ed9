/*
 * Shows the rate dialog through the PremiumHelper singleton, over the activity the settings
 * fragment is attached to, each time the row is clicked.
 */
package handlers;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

/**
 * Settings' rate row: the rate dialog. kind is the merged-lambda selector SettingsFragment passes.
 */
public final class RateClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RateClickListener(int kind, SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // click arrives.
        PremiumHelper.getInstance().showRateDialog(fragment.requireActivity(), null);
    }
}
