package app.dialog;

import android.content.DialogInterface;

/**
 * Calls dismiss() on the owner; onConfirm is not invoked.
 */
public final class NameInputCancelListener implements DialogInterface.OnClickListener {

    private final NameInputDialogFragment owner;

    public NameInputCancelListener(NameInputDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        owner.dismiss();
    }

}
