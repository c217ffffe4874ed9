package app.dialog;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.internal.ads.PA;

public final class TextInputShowListener implements DialogInterface.OnShowListener {

    private final androidx.appcompat.app.h_2 dialog;
    private final TextInputDialogFragment owner;

    public TextInputShowListener(androidx.appcompat.app.h_2 dialog, TextInputDialogFragment owner) {
        this.dialog = dialog;
        this.owner = owner;
    }

    /**
     * This is done on show, when the dialog's buttons exist; the watched field is the one the
     * confirm listener later reads.
     */
    public void onShow(DialogInterface dialog) {
        // positive button stays disabled until something is typed
        Button button = this.dialog.h.k;
        button.setEnabled(false);

        PA pA = owner.binding;
        EditText amount = (EditText)pA.d;
        amount.addTextChangedListener(new TextInputButtonWatcher(button));
    }

}
