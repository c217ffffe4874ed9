/*
 * Builds the name-entry dialog. onCreateDialog inflates the layout, checks that etName exists and
 * keeps both in a public binding. It then wires a positive handler, a cancel handler and a show
 * listener. The binding must be set before the dialog appears, because the show listener and the
 * positive handler both read etName through it. Callers set onConfirm beforehand to receive the
 * trimmed, non-empty name.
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
import com.ixdelio.water.reminder.databinding.DialogCustomNameBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NameInputDialogFragment extends DialogFragment {

    /**
     * May stay null, in which case confirming only closes the dialog.
     */
    public Function1<? super String, Unit> onConfirm;

    public DialogCustomNameBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(2131558478, null, false);

        EditText etName = ViewBindings.findChildViewById(view, 2131361986);
        // Fails at creation instead of later, when a listener would dereference the missing field.
        if (etName == null) {
            String resName = view.getResources().getResourceName(2131361986);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }

        binding = new DialogCustomNameBinding((ConstraintLayout)
                view, etName);

        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        dialogBuilder.setTitle(getString(2132017183));

        dialogBuilder.setView(binding.getRoot());

        // Mode 0 makes UnitsSelectListener cast its owner to NameInputDialogFragment, so this
        // fragment must be the one passed.
        UnitsSelectListener listener = new UnitsSelectListener(this, 0);

        dialogBuilder.setPositiveButton(2132017502, listener);

        dialogBuilder.setNegativeButton(android.R.string.cancel, new NameInputCancelListener(this));
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.setOnShowListener(new NameInputShowListener(alertDialog, this));
        return alertDialog;
    }

}
