/*
 * When the amount dialog is shown, disables its positive button and attaches a
 * TextInputButtonWatcher to the amount field, so entering text re-enables it.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ixdelio.water.reminder.databinding.DialogCustomAmountBinding;

public final class TextInputShowListener implements DialogInterface.OnShowListener {

    private final AlertDialog dialog;
    private final TextInputDialogFragment owner;

    public TextInputShowListener(AlertDialog dialog, TextInputDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    public void onShow(DialogInterface dialog) {
        // positive button stays disabled until something is typed
        Button button = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        button.setEnabled(false);

        // This is set in onCreateDialog before the dialog is returned, so it is available at show
        // time.
        DialogCustomAmountBinding binding = owner.binding;
        EditText amount = binding.etAmount;
        amount.addTextChangedListener(new TextInputButtonWatcher(button));
    }

}
