/*
 * Builds the amount-entry dialog with the same steps as the name dialog: inflate, check etAmount,
 * keep a public binding, then wire confirm, cancel and show listeners. The binding must exist
 * before the dialog is shown, since TextInputShowListener and TextInputConfirmListener read
 * etAmount from it. On confirm the trimmed text goes through toIntOrNull. For example, " 250 "
 * delivers 250 to onConfirm, while "abc" or "3000000000" delivers nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixdelio.water.reminder.databinding.DialogCustomAmountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextInputDialogFragment extends DialogFragment {

    /**
     * Null means confirming parses the text but hands the result to no one.
     */
    public Function1<? super Integer, Unit> onConfirm;

    public DialogCustomAmountBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131558477, null, false);

        EditText etAmount = ViewBindings.findChildViewById(view, 2131361934);
        // Throws during creation so that no listener ever sees a binding without the field.
        if (etAmount == null) {
            String resName = view.getResources().getResourceName(2131361934);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        binding = new DialogCustomAmountBinding((ConstraintLayout)
                view,
                etAmount);

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        dialogBuilder.setTitle(getString(2132017181));

        dialogBuilder.setView(binding.getRoot());
        TextInputConfirmListener listener = new TextInputConfirmListener(this);
        dialogBuilder.setPositiveButton(2132017502, listener);
        dialogBuilder.setNegativeButton(android.R.string.cancel, new TextInputCancelListener(this));
        AlertDialog dialog = dialogBuilder.create();

        dialog.setOnShowListener(new TextInputShowListener(dialog, this));

        return dialog;
    }

}
