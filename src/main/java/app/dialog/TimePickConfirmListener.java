package app.dialog;

import android.content.DialogInterface;
import android.widget.TimePicker;

import app.config.BeverageUtilsKt;
import databinding.TimePickerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * On OK, reads the picker and passes (hour, minute) to the dialog's onTimeSet. If onTimeSet is
 * null, the click does nothing.
 */
public final class TimePickConfirmListener implements DialogInterface.OnClickListener {
    public final TimePickerDialog fragment;
    public final TimePickerBinding binding;

    public TimePickConfirmListener(TimePickerDialog timePickerDialog, TimePickerBinding timePickerBinding) {
        this.fragment = timePickerDialog;
        this.binding = timePickerBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TimePickerDialog timePickerDialog = this.fragment;
        TimePickerBinding timePickerBinding = this.binding;
        Function2<? super Integer, ? super Integer, Unit> onTimeSet = timePickerDialog.onTimeSet;
        if (onTimeSet != null) {
            TimePicker timePicker = (TimePicker) timePickerBinding.picker;
            int hour;
            // When isAtLeastMarshmallow() is true, getHour and getMinute are used. Otherwise it
            // falls back to the deprecated getCurrentHour and getCurrentMinute, which return
            // Integer.
            if (BeverageUtilsKt.isAtLeastMarshmallow()) {
                hour = timePicker.getHour();
            } else {
                Number currentHour = timePicker.getCurrentHour();
                hour = currentHour.intValue();
            }
            Integer valueOf = hour;
            int minute;
            if (BeverageUtilsKt.isAtLeastMarshmallow()) {
                minute = timePicker.getMinute();
            } else {
                Number currentMinute = timePicker.getCurrentMinute();
                minute = currentMinute.intValue();
            }
            onTimeSet.invoke(valueOf, minute);
        }
    }
}
