package app.dialog;

import android.content.DialogInterface;

/**
 * Only calls dismiss(). selectedMode keeps whatever the last list tap stored.
 */
public final class SoundModeCloseListener implements DialogInterface.OnClickListener {
    public final SoundModeDialog dialog;

    public SoundModeCloseListener(SoundModeDialog soundModeDialog) {
        this.dialog = soundModeDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.dismiss();
    }
}
