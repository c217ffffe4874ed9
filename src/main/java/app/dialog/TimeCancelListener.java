package app.dialog;

import android.content.DialogInterface;

public final class TimeCancelListener implements DialogInterface.OnClickListener {

    private final TimePickerDialogFragment owner;

    public TimeCancelListener(TimePickerDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Dismisses the owner; onConfirm is never invoked.
     */
    public void onClick(DialogInterface dialog, int id) {
        owner.dismiss();
    }

}
