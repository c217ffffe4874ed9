package app.dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * Passes the dialog's current selectedItem to onApply when onApply is set. Then it calls dismiss()
 * in either case.
 */
public final class ItemApplyListener implements DialogInterface.OnClickListener {

    public final ItemPickerDialog fragment;

    public ItemApplyListener(ItemPickerDialog itemPickerDialog) {
        this.fragment = itemPickerDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ItemPickerDialog itemPickerDialog = this.fragment;
        Function1 onApply = itemPickerDialog.onApply;
        if (onApply != null) {
            onApply.invoke(itemPickerDialog.selectedItem);
        }
        itemPickerDialog.dismiss();
    }
}
