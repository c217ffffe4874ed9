/*
 * Builds a Material alert dialog around an inflated 24-hour time picker, preset from the fragment
 * arguments current_hour and current_minute. Callers set onTimeSet. The positive button's
 * TimePickConfirmListener reads the picker through the same binding and passes the hour and minute
 * to onTimeSet, while the negative button's TimePickCancelListener only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.config.BeverageUtilsKt;
import databinding.TimePickerBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class TimePickerDialog extends DialogFragment {

    /**
     * Receives (hour, minute). It may stay null, in which case confirming reports nothing.
     */
    public Function2<? super Integer, ? super Integer, Unit> onTimeSet;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(2131558481, null, false);

        TimePicker picker = ViewBindings.findChildViewById(rootView, 2131362103);
        // The inflated layout must contain the picker id; otherwise dialog creation fails with a
        // NullPointerException carrying that id's resource name.
        if (picker == null) {
            String missingId = rootView.getResources().getResourceName(2131362103);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            ConstraintLayout root = (ConstraintLayout) rootView;

            TimePickerBinding timePickerBinding = new TimePickerBinding(root, picker);

            BaseBundle baseBundle = getArguments();
            int hour = 0;
            // Values under these keys must be Integers or the cast throws. A missing key or a
            // missing arguments bundle leaves 0, so with no arguments the picker starts at 00:00.
            Integer hourArgs = baseBundle != null ? (Integer) baseBundle.get("current_hour") : null;
            if (hourArgs != null) {
                hour = hourArgs;
            }
            int minute = 0;
            Integer minuteArgs = baseBundle != null ? (Integer) baseBundle.get("current_minute") : null;
            if (minuteArgs != null) {
                minute = minuteArgs;
            }

            picker.setIs24HourView(Boolean.TRUE);
            // Same version split as in TimePickConfirmListener: setHour and setMinute when
            // isAtLeastMarshmallow is true, setCurrentHour and setCurrentMinute otherwise.
            if (BeverageUtilsKt.isAtLeastMarshmallow()) {
                picker.setHour(hour);
                picker.setMinute(minute);
            } else {
                picker.setCurrentHour(hour);
                picker.setCurrentMinute(minute);
            }

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
            String title = getString(2132017601);
            builder.setTitle(title);
            builder.setView(root);
            String okText = getString(2132017502);
            // The listener gets the binding so it can read the picker's values when the button is
            // pressed.
            builder.setPositiveButton(okText, new TimePickConfirmListener(this, timePickerBinding));
            builder.setNegativeButton(getString(2132017299), new TimePickCancelListener(this));

            return builder.create();
        }

    }
}
