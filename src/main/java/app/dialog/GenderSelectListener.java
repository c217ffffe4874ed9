/*
 * Stores each tapped list position of GenderDialogFragment right away through that dialog's lazily
 * created SettingsViewModel. Nothing waits for a confirm button, and the tap does not close the
 * list.
 */
package app.dialog;

import android.content.DialogInterface;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

public final class GenderSelectListener implements DialogInterface.OnClickListener {

    /**
     * Used only to reach its settingsViewModel lazy.
     */
    private final GenderDialogFragment owner;

    public GenderSelectListener(GenderDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * The tapped index itself is stored under the gender key, so reordering the items changes what
     * is stored.
     */
    public void onClick(DialogInterface dialog, int which) {
        SettingsViewModel viewModel = (SettingsViewModel)owner.settingsViewModel.getValue();
        viewModel.updatePreference(PreferenceKeys.gender, which);
    }

}
