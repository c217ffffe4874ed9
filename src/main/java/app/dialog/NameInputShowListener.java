package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

public final class NameInputShowListener implements DialogInterface.OnShowListener {

    private final androidx.appcompat.app.h_2 dialog;
    private final NameInputDialogFragment owner;

    public NameInputShowListener(androidx.appcompat.app.h_2 dialog, NameInputDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    /**
     * This is done on show, when the dialog's buttons exist; the watcher sits on the same field
     * UnitsSelectListener reads on confirm.
     */
    public void onShow(DialogInterface dialog) {
        // positive button stays disabled until something is typed
        Button button = this.dialog.h.k;
        button.setEnabled(false);

        c4.b_2 binding = owner.binding;
        EditText beverageName = (EditText)binding.d;
        beverageName.addTextChangedListener(new NameInputButtonWatcher(button));
    }

}
