/*
 * Handles the units dialog's cancel button. It restores the unit index the dialog opened with and
 * then closes the dialog. The index is written to both the weight and the water unit preferences
 * through the settings view model.
 */
package app.dialog;

import android.content.DialogInterface;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

/**
 * Cancel of UnitsDialogFragment: writes back the index the dialog opened with to both units and
 * waterUnits, then dismisses. GenderCancelListener does the same for the gender dialog.
 */
public final class UnitsNegativeListener implements DialogInterface.OnClickListener {
    public final UnitsDialogFragment fragment;
    public final int selectedIndex;

    public UnitsNegativeListener(UnitsDialogFragment unitsDialogFragment, int selectedIndex) {
        this.fragment = unitsDialogFragment;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // getValue() yields the fragment's view model, cast to SettingsViewModel.
        SettingsViewModel viewModel = (SettingsViewModel) this.fragment.viewModel.getValue();
        // Both keys get the same index, so the two settings stay paired: opening on index 1 writes
        // 1 to each.
        viewModel.updatePreference(PreferenceKeys.units, this.selectedIndex);
        viewModel.updatePreference(PreferenceKeys.waterUnits, this.selectedIndex);
        // Dismissed only after both writes have been requested.
        this.fragment.dismiss();
    }
}
