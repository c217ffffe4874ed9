/*
 * Positive-button handler that reads the hour and minute shown on the shared time picker binding
 * and passes them to the dialog's onTimeSet callback. With no callback set, nothing is read or
 * sent.
 */
package app.dialog;

import android.content.DialogInterface;
import android.widget.TimePicker;

import app.config.BeverageUtilsKt;
import databinding.TimePickerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickConfirmListener implements DialogInterface.OnClickListener {
    public final TimePickerDialog fragment;
    public final TimePickerBinding binding;

    public TimePickConfirmListener(TimePickerDialog timePickerDialog, TimePickerBinding timePickerBinding) {
        this.fragment = timePickerDialog;
        this.binding = timePickerBinding;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Function2<? super Integer, ? super Integer, Unit> onTimeSet = this.fragment.onTimeSet;
        if (onTimeSet != null) {
            TimePicker timePicker = this.binding.picker;
            int hour;
            // getHour and getMinute are used when isAtLeastMarshmallow returns true, and
            // getCurrentHour and getCurrentMinute otherwise.
            if (BeverageUtilsKt.isAtLeastMarshmallow()) {
                hour = timePicker.getHour();
            } else {
                hour = timePicker.getCurrentHour();
            }
            int minute;
            if (BeverageUtilsKt.isAtLeastMarshmallow()) {
                minute = timePicker.getMinute();
            } else {
                minute = timePicker.getCurrentMinute();
            }
            // The dialog shows a 24-hour view and the hour comes back in 0 to 23, so 2:30 PM
            // arrives as (14, 30).
            onTimeSet.invoke(hour, minute);
        }
    }
}
