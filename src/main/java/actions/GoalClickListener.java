/*
 * Handles a tap on the daily goal row by reading the settings view model's preferences, putting
 * the unit index and the goal converted to that unit into arguments, and showing
 * GoalDialogFragment as a child of the settings fragment.
 */
package actions;

import android.os.Bundle;
import android.view.View;

import app.dialog.GoalDialogFragment;

import com.ixdelio.water.reminder.data.model.UserPreferences;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

import utils.SettingsUtilsKt;

/**
 * Settings' daily goal row: opens GoalDialogFragment with the goal as the row shows it.
 */
public final class GoalClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public GoalClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        UserPreferences userPreferences = fragment.getViewModel().userPreferences;
        Bundle args = new Bundle();
        args.putInt("current_units", userPreferences.getWaterUnits());
        // The (int) cast truncates toward zero, so a converted goal of 67.6 arrives in the dialog
        // as 67.
        args.putInt("current_goal", (int) SettingsUtilsKt.convertWater(userPreferences.getDailyTarget(), userPreferences.getWaterUnits()));
        GoalDialogFragment dialog = new GoalDialogFragment();
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), null);
    }
}
