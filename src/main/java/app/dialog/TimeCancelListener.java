package app.dialog;

import android.content.DialogInterface;

public final class TimeCancelListener implements DialogInterface.OnClickListener {

    private final TimePickerDialogFragment owner;

    public TimeCancelListener(TimePickerDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Calls Z(false, false) on the owner; onConfirm is never invoked.
     */
    public void onClick(DialogInterface dialog, int id) {
        owner.dismiss();
    }

}
