/*
 * Builds the edit-drink dialog from three optional arguments: a unit index, an amount in
 * millilitres and a time in epoch milliseconds. The amount is shown converted to that unit in an
 * input field, and the time is loaded into a 24-hour picker. The unit label comes from the same
 * index. The positive button hands the input field, this fragment and the picker to
 * TimeConfirmListener, and the negative button goes to TimeCancelListener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import utils.SettingsUtilsKt;

import java.util.Calendar;

public final class EditDrinkDialogFragment extends DialogFragment {

    /**
     * Nothing in this class sets or calls it; it takes three Integer values and returns Unit.
     */
    public Function3<? super Integer, ? super Integer, ? super Integer, Unit> onConfirm;

    public EditDrinkDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle baseBundle = getArguments();

        // The cast throws ClassCastException if the value under "units" is not an Integer.
        Integer units = (Integer)(baseBundle == null ? null : baseBundle.get("units"));
        // Missing arguments fall back to unit 0, amount 400 and the current time.
        int amountUnits = (units != null) ? units.intValue() : 0;


        // The arguments are fetched again rather than reusing baseBundle, and a value under
        // "amount" that is not a Float throws on the cast.
        Float amount = (Float)(getArguments() == null ? null : getArguments().get("amount"));
        float amountMl = (amount != null) ? amount.floatValue() : 400.0F;
        // The converted amount is truncated toward zero, so 250.9 shows as 250.
        int amountVal = (int)SettingsUtilsKt.convertWater(amountMl, amountUnits);


        Long time = (Long)(getArguments() == null ? null : getArguments().get("time"));
        long timeVal = (time != null) ? time.longValue() : System.currentTimeMillis();


        LayoutInflater inflater = LayoutInflater.from(getContext());
        View layout = inflater.inflate(2131558480, null);

        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the hour and minute shown are local.
        calendar.setTimeInMillis(timeVal);

        TimePicker timePicker = layout.findViewById(2131362103);
        timePicker.setIs24HourView(true);

        // HOUR_OF_DAY runs from 0 to 23, matching the 24-hour view, so 21:05 shows as hour 21 and
        // minute 5.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));

        timePicker.setMinute(calendar.get(Calendar.MINUTE));


        EditText amountInput = layout.findViewById(2131362106);

        // This text is parsed again on confirm, where unreadable input leads to a toast.
        amountInput.setText(String.valueOf(amountVal));

        TextView amountUnitView = layout.findViewById(2131362105);
        Context context = getContext();
        // The unit label uses the same unit index as the conversion above.
        amountUnitView.setText(SettingsUtilsKt.waterUnitLabel(amountUnits, context));


        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context);

        dialogBuilder.setTitle(getString(2132017340));

        dialogBuilder.setView(layout);


        dialogBuilder.setPositiveButton(getString(2132017502), new TimeConfirmListener(amountInput, this, timePicker));

        // The negative button uses the platform's own label, unlike the app strings used for the
        // title and the positive button.
        dialogBuilder.setNegativeButton(android.R.string.cancel, new TimeCancelListener(this));

        return dialogBuilder.create();
    }

}
