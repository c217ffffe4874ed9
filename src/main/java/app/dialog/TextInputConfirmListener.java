package app.dialog;

import android.content.DialogInterface;

import com.ixdelio.water.reminder.databinding.DialogCustomAmountBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TextInputConfirmListener implements DialogInterface.OnClickListener {

    private final TextInputDialogFragment owner;

    public TextInputConfirmListener(TextInputDialogFragment owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int id) {
        DialogCustomAmountBinding binding = owner.binding;
        String text = StringsKt.trim(binding.etAmount.getText().toString()).toString();

        // Empty text, or a number too large for an int, reaches nothing; otherwise it is read as an
        // int and handed to onConfirm if one is set.
        Integer amount = StringsKt.toIntOrNull(text);
        if (amount != null) {
            Function1<? super Integer, Unit> listener = owner.onConfirm;
            if (listener != null) {
                listener.invoke(amount);
            }
        }
    }

}
