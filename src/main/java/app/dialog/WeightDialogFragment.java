package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.N_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.i0_2;
import androidx.lifecycle.l0_2;

import app.config.ButtonStyler;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

public final class WeightDialogFragment extends i_2 {

    public final i0_2 viewModel;

    public WeightDialogFragment() {
        v7.a_2 ownerProducer = () -> this;
        D8.h_2 scope = C7.g_2.f(this);
        v7.a_2 factoryProducer = () -> H7.d_2.h((l0_2)ownerProducer.invoke(), w7.w_2.a(SettingsViewModel.class), null, scope);
        viewModel = N_2.a(this, w7.w_2.a(SettingsViewModel.class), () -> ((l0_2)ownerProducer.invoke()).getViewModelStore(), factoryProducer);
    }

    @Override
    public Dialog a0() {
        Context context;
        BaseBundle baseBundle = h_3;

        // Absent "current_units" means unit type 0.
        Integer units = (Integer)(baseBundle == null ? null : baseBundle.get("current_units"));
        int unitType = (units != null) ? units.intValue() : 0;

        Integer weight = (Integer)((h_3 == null) ? null : h_3.get("current_weight"));
        // The defaults match across units: 60 for type 0, else 132, since 60 / 0.453592 is about
        // 132.28.
        int currentWeight = (weight != null) ? weight.intValue() : ((unitType == 0) ? 60 : (int)132.27719F);

        context = j();

        NumberPicker numberPicker = new NumberPicker(context);
        // Bounds are 20 to 200 for type 0, else 44 to 440, the same limits divided by 0.453592 and
        // truncated.
        numberPicker.setMinValue((unitType == 0) ? 20 : (int)44.0924F);
        numberPicker.setMaxValue((unitType == 0) ? 200 : (int)440.92398F);
        // The range is set first so the value is not checked against the picker's default range.
        numberPicker.setValue(currentWeight);

        context = j();
        View spacing = new View(context);
        // A 24 dp gap using the system display density, e.g. 48 px at density 2.0; the height is 1
        // px.
        spacing.setLayoutParams(new ViewGroup.LayoutParams((int)(24.0F * (Resources.getSystem().getDisplayMetrics()).density), 1));

        context = j();
        TextView amountUnitView = new TextView(context);

        Context amountUnitViewContext = amountUnitView.getContext();

        String text = ButtonStyler.weightUnitLabel(unitType, amountUnitViewContext);
        amountUnitView.setText(text);

        context = j();
        LinearLayout layout = new LinearLayout(context);
        // 17 is Gravity.CENTER.
        layout.setGravity(17);
        layout.addView(numberPicker);
        layout.addView(spacing);
        layout.addView(amountUnitView);

        context = j();
        j3.b_2 builder = new j3.b_2(context);

        AlertController.b_2 params = builder.a;
        params.d = o(2132017669);
        params.o = layout;

        // The listener gets unitType so it converts with the same unit the picker was built with.
        builder.h(o(2132017502), new WeightPickerConfirmListener(this, unitType, numberPicker));

        builder.f(new WeightPickerCancelListener(this));

        return builder.e();
    }

}
