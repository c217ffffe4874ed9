package app.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import com.google.android.gms.internal.ads.PA;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

    private final TextInputDialogFragment owner;

    public TextInputConfirmListener(TextInputDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        PA pA = owner.binding;
        String text = F7.m_2.R(((EditText)pA.d).getText().toString()).toString();

        // Empty text after F7.m_2.R reaches nothing; otherwise it is read as an int and handed to
        // onConfirm if one is set.
        if (text.length() > 0) {
            v7.l_2<? super Integer, i7.u_2> listener = owner.onConfirm;
            if (listener != null) {
                listener.invoke(Integer.valueOf(Integer.parseInt(text)));
            }
        }
    }

}
