/*
 * Reads unit and weight from the view model's preferences, converts the weight to the unit shown,
 * and opens the weight dialog as a child of the settings fragment with both values as arguments.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import app.dialog.WeightDialogFragment;

import com.ixdelio.water.reminder.data.model.UserPreferences;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

import kotlin.math.MathKt;

/**
 * Settings' weight row: opens WeightDialogFragment with the weight as the row shows it (kilograms
 * truncated, pounds rounded). kind is the merged-lambda selector SettingsFragment passes.
 */
public final class WeightClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public WeightClickListener(int kind, SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserPreferences userPreferences = fragment.getViewModel().userPreferences;
        int units = userPreferences.getWeightUnits();
        // Units 0 casts the stored weight to int, which drops the fraction. Any other units value
        // multiplies it by 2.20462 to get pounds and rounds. For a stored 70.6 that gives 70 in
        // kilograms, and 155.646 rounded to 156 in pounds.
        int weight = units == 0 ? (int) userPreferences.getWeight() : MathKt.roundToInt((float) userPreferences.getWeight() * 2.20462F);
        Bundle args = new Bundle();
        // Units and weight are sent together so the dialog reads the number in the unit it was
        // computed for.
        args.putInt("current_units", units);
        args.putInt("current_weight", weight);
        WeightDialogFragment dialog = new WeightDialogFragment();
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), null);
    }
}
