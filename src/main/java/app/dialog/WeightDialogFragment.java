/*
 * Builds a weight picker from the arguments "current_units" and "current_weight". Unit type 0 uses
 * the range 20–200 with default 60. Any other type uses 44–440 with default 132, roughly the same
 * weights in pounds, since 60 × 2.2 = 132. The picker, a spacer and a unit label sit side by side
 * in a centered row. Confirming hands the picker to WeightPickerConfirmListener, which converts
 * the value to kilograms and saves it. Cancel only dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.Gravity;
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

    /**
     * Lazily resolved SettingsViewModel; it is first read by the confirm listener.
     */
    public final Lazy viewModel;

    public WeightDialogFragment() {
        viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle baseBundle = getArguments();

        Integer units = (Integer)(baseBundle == null ? null : baseBundle.get("current_units"));
        int unitType = (units != null) ? units.intValue() : 0;

        Integer weight = (Integer)((baseBundle == null) ? null : baseBundle.get("current_weight"));
        // The stored weight is shown without conversion, so callers must pass it in the unit named
        // by current_units.
        int currentWeight = (weight != null) ? weight.intValue() : ((unitType == 0) ? 60 : 132);

        Context context = requireContext();

        NumberPicker numberPicker = new NumberPicker(context);
        numberPicker.setMinValue((unitType == 0) ? 20 : 44);
        numberPicker.setMaxValue((unitType == 0) ? 200 : 440);
        numberPicker.setValue(currentWeight);

        View spacing = new View(context);
        // A 24 dp gap is converted to pixels with the system display density; for example, density
        // 2.0 gives 48 px. The height is 1 px.
        spacing.setLayoutParams(new ViewGroup.LayoutParams((int)(24.0F * (Resources.getSystem().getDisplayMetrics()).density), 1));

        TextView weightUnitView = new TextView(context);

        // The label text depends only on unitType, matching the range chosen above.
        weightUnitView.setText(SettingsUtilsKt.weightUnitLabel(unitType, weightUnitView.getContext()));

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(numberPicker);
        layout.addView(spacing);
        layout.addView(weightUnitView);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);

        builder.setTitle(getString(2132017669));
        builder.setView(layout);

        // unitType tells the listener whether the picked number needs converting to kilograms.
        builder.setPositiveButton(getString(2132017502), new WeightPickerConfirmListener(this, unitType, numberPicker));

        builder.setNegativeButton(getString(2132017299), new WeightPickerCancelListener(this));

        return builder.create();
    }

}
