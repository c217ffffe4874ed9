package app.dialog;

import android.content.DialogInterface;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

public final class UnitSelectListener implements DialogInterface.OnClickListener {

    private final ReminderChoiceDialog owner;

    public UnitSelectListener(ReminderChoiceDialog owner) {
        this.owner = owner;
    }

    /**
     * The tapped index itself is stored under the gender key, so reordering the items changes what
     * is stored.
     */
    public void onClick(DialogInterface dialog, int id) {
        SettingsViewModel viewModel = (SettingsViewModel)owner.settingsViewModel.getValue();
        viewModel.updatePreference(PreferenceKeys.gender, id);
    }

}
