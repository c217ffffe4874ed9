/*
 * When the name dialog is shown, disables its positive button and attaches a
 * NameInputButtonWatcher to the name field, so typing turns the button back on.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixdelio.water.reminder.databinding.DialogCustomNameBinding;

public final class NameInputShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;
    private final NameInputDialogFragment owner;

    public NameInputShowListener(AlertDialog dialog, NameInputDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    public void onShow(DialogInterface dialog) {
        // positive button stays disabled until something is typed
        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(false);

        // onCreateDialog assigns the binding before returning the dialog, so it is already set
        // when the dialog is shown.
        DialogCustomNameBinding binding = owner.binding;
        EditText beverageName = binding.etName;
        beverageName.addTextChangedListener(new NameInputButtonWatcher(button));
    }

}
