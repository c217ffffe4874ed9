package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

import utils.SettingsUtilsKt;

public final class WeightDialogFragment extends DialogFragment {

    public final Lazy viewModel;

    public WeightDialogFragment() {
        viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context;
        BaseBundle baseBundle = getArguments();

        // Absent "current_units" means unit type 0.
        Integer units = (Integer)(baseBundle == null ? null : baseBundle.get("current_units"));
        int unitType = (units != null) ? units.intValue() : 0;

        Integer weight = (Integer)((baseBundle == null) ? null : baseBundle.get("current_weight"));
        // The defaults match across units: 60 for type 0, else 132, since 60 / 0.453592 is about
        // 132.28.
        int currentWeight = (weight != null) ? weight.intValue() : ((unitType == 0) ? 60 : (int)132.27719F);

        context = requireContext();

        NumberPicker numberPicker = new NumberPicker(context);
        // Bounds are 20 to 200 for type 0, else 44 to 440, the same limits divided by 0.453592 and
        // truncated.
        numberPicker.setMinValue((unitType == 0) ? 20 : (int)44.0924F);
        numberPicker.setMaxValue((unitType == 0) ? 200 : (int)440.92398F);
        // The range is set first so the value is not checked against the picker's default range.
        numberPicker.setValue(currentWeight);

        context = requireContext();
        View spacing = new View(context);
        // A 24 dp gap using the system display density, e.g. 48 px at density 2.0; the height is 1
        // px.
        spacing.setLayoutParams(new ViewGroup.LayoutParams((int)(24.0F * (Resources.getSystem().getDisplayMetrics()).density), 1));

        context = requireContext();
        TextView amountUnitView = new TextView(context);

        Context amountUnitViewContext = amountUnitView.getContext();

        String text = SettingsUtilsKt.weightUnitLabel(unitType, amountUnitViewContext);
        amountUnitView.setText(text);

        context = requireContext();
        LinearLayout layout = new LinearLayout(context);
        // 17 is Gravity.CENTER.
        layout.setGravity(17);
        layout.addView(numberPicker);
        layout.addView(spacing);
        layout.addView(amountUnitView);

        context = requireContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setTitle(getString(2132017669));
        builder.setView(layout);

        // The listener gets unitType so it converts with the same unit the picker was built with.
        builder.setPositiveButton(getString(2132017502), new WeightPickerConfirmListener(this, unitType, numberPicker));

        builder.setNegativeButton(getString(2132017299), new WeightPickerCancelListener(this));

        return builder.create();
    }

}
