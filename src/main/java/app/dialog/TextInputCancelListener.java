package app.dialog;

import android.content.DialogInterface;

/**
 * Calls dismiss() on the owner; onConfirm is not invoked.
 */
public final class TextInputCancelListener implements DialogInterface.OnClickListener {

    private final TextInputDialogFragment owner;

    public TextInputCancelListener(TextInputDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        owner.dismiss();
    }

}
