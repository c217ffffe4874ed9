package app.dialog;

import android.content.DialogInterface;

/**
 * Only calls dismiss() on the owner; the weight preference is left unchanged.
 */
public final class WeightPickerCancelListener implements DialogInterface.OnClickListener {

    private final WeightDialogFragment owner;

    public WeightPickerCancelListener(WeightDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        owner.dismiss();
    }

}
