package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.N_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.l0_2;

import app.config.ButtonStyler;

import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import java.util.Calendar;

public final class TimePickerDialogFragment extends i_2 {

    public v7.q_2<? super Integer, ? super Integer, ? super Integer, i7.u_2> onConfirm;

    public TimePickerDialogFragment() {
        v7.a_2 ownerProducer = () -> this;
        D8.h_2 scope = C7.g_2.f(this);
        v7.a_2 factoryProducer = () -> H7.d_2.h((l0_2)ownerProducer.invoke(), w7.w_2.a(HomeViewModel.class), null, scope);
        N_2.a(this, w7.w_2.a(HomeViewModel.class), () -> ((l0_2)ownerProducer.invoke()).getViewModelStore(), factoryProducer);
    }

    @Override
    public Dialog a0() {
        BaseBundle baseBundle = h_3;

        Integer units = (Integer)(baseBundle == null ? null : baseBundle.get("units"));
        // Missing arguments fall back to unit 0, amount 400 and the current time.
        int amountUnits = (units != null) ? units.intValue() : 0;


        Float amount = (Float)(h_3 == null ? null : h_3.get("amount"));
        float f = (amount != null) ? amount.floatValue() : 400.0F;
        // The converted amount is truncated toward zero, so 250.9 shows as 250.
        int amountVal = (int)ButtonStyler.convertAmount(f, amountUnits);


        Long time = (Long)(h_3 == null ? null : h_3.get("time"));
        long timeVal = (time != null) ? time.longValue() : System.currentTimeMillis();


        LayoutInflater inflater = LayoutInflater.from(j());
        View layout = inflater.inflate(2131558480, null);

        Calendar calendar = Calendar.getInstance();
        // Calendar.getInstance uses the default time zone, so the hour and minute shown are local.
        calendar.setTimeInMillis(timeVal);

        TimePicker timePicker = (TimePicker)layout.findViewById(2131362103);
        timePicker.setIs24HourView(Boolean.valueOf(true));

        // 11 is Calendar.HOUR_OF_DAY, matching the 24-hour view; 12 below is Calendar.MINUTE.
        timePicker.setHour(calendar.get(11));

        timePicker.setMinute(calendar.get(12));


        EditText amountInput = (EditText)layout.findViewById(2131362106);

        // This text is parsed again on confirm, where unreadable input leads to a toast.
        amountInput.setText(String.valueOf(amountVal));

        TextView amountUnitView = (TextView)layout.findViewById(2131362105);
        Context context = j();
        // The unit label uses the same unit index as the conversion above.
        amountUnitView.setText(ButtonStyler.amountUnitLabel(amountUnits, context));


        context = j();
        j3.b_2 dialogBuilder = new j3.b_2(context);

        AlertController.b_2 timePickerDialog = dialogBuilder.a;
        timePickerDialog.d = o(2132017340);

        timePickerDialog.o = layout;


        dialogBuilder.h(o(2132017502), new TimeConfirmListener(amountInput, this, timePicker));

        dialogBuilder.f(new TimeCancelListener(this));

        return dialogBuilder.e();
    }

}
