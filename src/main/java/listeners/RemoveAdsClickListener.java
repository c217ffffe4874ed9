/*
 * Opens the PremiumHelper premium offering over the fragment's activity on each click, tagged with
 * the source string settings_remove_ads.
 */
package listeners;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

/**
 * Settings' remove ads row: the paywall. kind is the merged-lambda selector SettingsFragment
 * passes.
 */
public final class RemoveAdsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public RemoveAdsClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity throws IllegalStateException if the fragment is detached when the click
        // is handled.
        PremiumHelper.getInstance().showPremiumOffering(fragment.requireActivity(), "settings_remove_ads", -1);
    }
}
