package app.dialog;

import android.content.DialogInterface;

/**
 * Calls dismiss() on the dialog without invoking onApply, so onApply never receives the
 * selection.
 */
public final class ItemCancelListener implements DialogInterface.OnClickListener {
    public final ItemPickerDialog fragment;

    public ItemCancelListener(ItemPickerDialog itemPickerDialog) {
        this.fragment = itemPickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.fragment.dismiss();
    }
}
