/*
 * Handles one button of GenderDialogFragment by asking that dialog's settings view model to store
 * selectedIndex under the gender key and then dismissing the dialog. The view model is created on
 * the first getValue call.
 */
package app.dialog;

import android.content.DialogInterface;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import app.config.PreferenceKeys;

/**
 * Stores a fixed index under PreferenceKeys.gender. The index is captured at construction, so
 * ticking another list item later does not change what is written.
 */
public final class GenderCancelListener implements DialogInterface.OnClickListener {
    public final GenderDialogFragment fragment;
    public final int selectedIndex;

    public GenderCancelListener(GenderDialogFragment genderDialog, int selectedIndex) {
        this.fragment = genderDialog;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        GenderDialogFragment genderDialog = this.fragment;
        ((SettingsViewModel) genderDialog.settingsViewModel.getValue()).updatePreference(PreferenceKeys.gender, this.selectedIndex);
        // Dismissal comes after the update call, so the view model is still reachable through the
        // dialog when the write starts.
        genderDialog.dismiss();
    }
}
