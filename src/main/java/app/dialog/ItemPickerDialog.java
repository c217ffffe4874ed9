/*
 * Builds the dialog from the public fields as they stand when onCreateDialog runs, so changing
 * them afterwards does not alter the list already shown.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single-choice list: the caller sets title, items, the preselected index (selectedItem) and
 * onApply before show(). A tap moves selectedItem; OK hands it to onApply (ItemApplyListener),
 * cancel only dismisses (ItemCancelListener).
 */
public class ItemPickerDialog extends DialogFragment {
    public String title;
    /**
     * Starts as an empty array, so an unset list shows no rows.
     */
    public String[] items = new String[0];
    /**
     * Starts at 0, which preselects the first item.
     */
    public int selectedItem;
    public Function1<? super Integer, Unit> onApply;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(title);
        builder.setSingleChoiceItems(items, selectedItem, (dialog, which) -> selectedItem = which);
        builder.setPositiveButton(getString(2132017502), new ItemApplyListener(this));
        builder.setNegativeButton(getString(2132017299), new ItemCancelListener(this));
        return builder.create();
    }
}
