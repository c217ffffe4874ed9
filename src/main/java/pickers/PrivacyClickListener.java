/*
 * Opens the privacy policy through PremiumHelper when the Settings row is tapped, using the held
 * SettingsFragment's activity. requireActivity throws if that fragment is not attached when the
 * click arrives.
 */
package pickers;

import android.view.View;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

/**
 * Settings' privacy policy row. kind is the merged-lambda selector SettingsFragment passes.
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public PrivacyClickListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PremiumHelper.getInstance().showPrivacyPolicy(fragment.requireActivity());
    }
}
