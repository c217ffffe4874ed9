package app.dialog;

import android.content.DialogInterface;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import app.config.PreferenceKeys;

/**
 * Stores a fixed index under PreferenceKeys.gender. The index is captured at construction, so
 * ticking another list item later does not change what is written.
 */
public final class ChoiceConfirmListener implements DialogInterface.OnClickListener {
    public final ReminderChoiceDialog fragment;
    public final int selectedIndex;

    public ChoiceConfirmListener(ReminderChoiceDialog reminderChoiceDialog, int i) {
        this.fragment = reminderChoiceDialog;
        this.selectedIndex = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReminderChoiceDialog reminderChoiceDialog = this.fragment;
        ((SettingsViewModel) reminderChoiceDialog.settingsViewModel.getValue()).updatePreference(PreferenceKeys.gender, Integer.valueOf(this.selectedIndex));
        reminderChoiceDialog.dismiss();
    }
}
