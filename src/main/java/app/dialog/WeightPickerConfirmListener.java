/*
 * Saves the picked weight to the weight preference, always in kilograms, then dismisses the
 * dialog.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.NumberPicker;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

public final class WeightPickerConfirmListener implements DialogInterface.OnClickListener {

    private final NumberPicker picker;

    private final WeightDialogFragment owner;

    private final int unitType;

    public WeightPickerConfirmListener(WeightDialogFragment owner, int unitType, NumberPicker picker) {
        this.owner = owner;
        this.unitType = unitType;
        this.picker = picker;
    }

    public void onClick(DialogInterface dialog, int id) {
        SettingsViewModel viewModel = (SettingsViewModel)owner.viewModel.getValue();

        Double nextWeight;

        // Type 0 values are already kilograms and are stored as whole numbers.
        if (unitType == 0) {
            nextWeight = (double)picker.getValue();
        } else {
            // pounds to kilograms
            nextWeight = Double.valueOf(picker.getValue() * 0.453592F);
        }
        viewModel.updatePreference(PreferenceKeys.weight, nextWeight);

        owner.dismiss();
    }

}
