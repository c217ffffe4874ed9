/*
 * Handles the positive button of the drink-editing dialog. It parses the amount field as an int
 * and hands hour, minute and amount, in that order, to the owner's onConfirm. Any failure ends in
 * a short toast.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimeConfirmListener implements DialogInterface.OnClickListener {

    private final EditText amountInput;

    private final EditDrinkDialogFragment owner;

    private final TimePicker timePicker;

    public TimeConfirmListener(EditText amountInput, EditDrinkDialogFragment owner, TimePicker timePicker) {
        this.amountInput = amountInput;
        this.owner = owner;
        this.timePicker = timePicker;
    }

    public void onClick(DialogInterface dialog, int id) {
        try {
            // No trimming is done here, so " 250" or empty text makes parseInt throw and lands in
            // the catch.
            int amount = Integer.parseInt(amountInput.getText().toString());

            Function3<? super Integer, ? super Integer, ? super Integer, Unit> listener = owner.onConfirm;
            if (listener != null) {
                // getHour returns 0–23 and getMinute 0–59, whatever display mode the picker uses.
                listener.invoke(timePicker.getHour(), timePicker.getMinute(), amount);
            }
        } catch (Exception e) {
            Context context = owner.getContext();

            // If getContext() gives null, the toast text is null too.
            Toast.makeText(context, context != null ? context.getString(2132017374) : null, Toast.LENGTH_SHORT).show();
        }
    }

}
