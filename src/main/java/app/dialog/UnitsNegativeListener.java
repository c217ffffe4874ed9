package app.dialog;

import android.content.DialogInterface;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

/**
 * Cancel of UnitsDialogFragment: writes back the index the dialog opened with to both units and
 * waterUnits, then dismisses. ChoiceConfirmListener does the same for the gender dialog.
 */
public final class UnitsNegativeListener implements DialogInterface.OnClickListener {
    public final UnitsDialogFragment fragment;
    public final int selectedIndex;

    public UnitsNegativeListener(UnitsDialogFragment unitsDialogFragment, int i) {
        this.fragment = unitsDialogFragment;
        this.selectedIndex = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsViewModel viewModel = (SettingsViewModel) this.fragment.viewModel.getValue();
        viewModel.updatePreference(PreferenceKeys.units, Integer.valueOf(this.selectedIndex));
        viewModel.updatePreference(PreferenceKeys.waterUnits, Integer.valueOf(this.selectedIndex));
        this.fragment.dismiss();
    }
}
