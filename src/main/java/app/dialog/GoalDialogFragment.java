/*
 * Builds a numeric entry dialog around one EditText whose text starts as the goal passed in. On
 * the positive button the text is parsed, and a positive value is converted to millilitres and
 * written through a SettingsViewModel scoped to this dialog. The negative button only closes.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import app.config.PreferenceKeys;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

/**
 * Daily goal: a number in the display unit ("current_units", 0 = ml, else oz) preset from
 * "current_goal". OK saves the goal in millilitres; an empty or zero entry saves nothing.
 */
public final class GoalDialogFragment extends DialogFragment {

    public final Lazy viewModel;

    public GoalDialogFragment() {
        viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when the dialog is shown without
        // arguments, and getInt gives 0 for a missing key.
        Bundle args = requireArguments();
        int units = args.getInt("current_units");
        EditText input = new EditText(requireContext());
        // Number input with no signed or decimal flag accepts digits only, and with at most five
        // characters the entry tops out at 99999, so parseInt cannot overflow.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        input.setText(String.valueOf(args.getInt("current_goal")));
        input.setSelectAllOnFocus(true);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(getString(R.string.settings_goal_title));
        builder.setView(input);
        builder.setPositiveButton(getString(2132017502), (dialog, which) -> {
            String text = input.getText().toString();
            int goal = text.isEmpty() ? 0 : Integer.parseInt(text);
            if (goal > 0) {
                // fluid ounces to millilitres
                float goalMl = units == 0 ? goal : goal / 0.033814024f;
                ((SettingsViewModel) viewModel.getValue()).updatePreference(PreferenceKeys.dailyTarget, goalMl);
            }
        });
        builder.setNegativeButton(getString(2132017299), null);
        return builder.create();
    }
}
