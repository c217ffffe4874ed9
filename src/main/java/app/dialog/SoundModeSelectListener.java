/*
 * Turns the tapped list position into an AlarmMode and stores it in the dialog's selectedMode; it
 * neither dismisses the dialog nor calls anything else.
 */
package app.dialog;

import android.content.DialogInterface;

import com.ixdelio.water.reminder.data.model.AlarmMode;

public final class SoundModeSelectListener implements DialogInterface.OnClickListener {
    public final SoundModeDialog dialog;

    public SoundModeSelectListener(SoundModeDialog soundModeDialog) {
        this.dialog = soundModeDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        AlarmMode mode;
        // Positions are matched against each mode's getValue(), so the list order must follow
        // those values; a position matching none of them falls back to SILENT.
        if (which == AlarmMode.SOUND_AND_VIBRATION.getValue()) {
            mode = AlarmMode.SOUND_AND_VIBRATION;
        } else if (which == AlarmMode.SOUND_ONLY.getValue()) {
            mode = AlarmMode.SOUND_ONLY;
        } else if (which == AlarmMode.VIBRATION_ONLY.getValue()) {
            mode = AlarmMode.VIBRATION_ONLY;
        } else {
            mode = AlarmMode.SILENT;
        }
        this.dialog.selectedMode = mode;
    }
}
