package app.dialog;

import android.content.DialogInterface;

/**
 * Negative-button handler. It only calls dismiss() on the dialog and never invokes
 * onTimeSet.
 */
public final class TimePickCancelListener implements DialogInterface.OnClickListener {

    public final TimePickerDialog fragment;

    public TimePickCancelListener(TimePickerDialog timePickerDialog) {
        this.fragment = timePickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.dismiss();
    }
}
