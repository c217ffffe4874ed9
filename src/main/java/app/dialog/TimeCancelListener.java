package app.dialog;

import android.content.DialogInterface;

public final class TimeCancelListener implements DialogInterface.OnClickListener {

    private final EditDrinkDialogFragment owner;

    public TimeCancelListener(EditDrinkDialogFragment owner) {
        this.owner = owner;
    }

    /**
     * Calls dismiss() on the owner; onConfirm is never invoked.
     */
    public void onClick(DialogInterface dialog, int id) {
        owner.dismiss();
    }

}
