/*
 * Fills in ItemPickerDialog's title, items, selection and callback just before the base class
 * builds the dialog, so the base reads them already set. List positions start at 0 while stored
 * days start at 1: a stored day of 2 preselects position 1, and picking position 6 stores 7.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.config.BeverageUtilsKt;
import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

/**
 * Picks the first day of the week among the seven day names. "selected_idx" is the stored
 * Calendar day (1 = Sunday); OK saves the picked day as PreferenceKeys.firstDayOfWeek.
 */
public final class FirstDayOfWeekDialog extends ItemPickerDialog {

    public final Lazy viewModel;

    public FirstDayOfWeekDialog() {
        // The owner producer returns this dialog, so the view model sits in the dialog's own store
        // and lasts only as long as the dialog.
        viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Bundle args = getArguments();
        Integer day = args != null ? (Integer) args.get("selected_idx") : null;
        title = getString(R.string.settings_week_start_title);
        items = new String[7];
        for (int i = 0; i < 7; i++) {
            items[i] = BeverageUtilsKt.dayName(i + 1, context);
        }
        // Without the argument, position 0 (day 1) is preselected.
        selectedItem = day != null ? day - 1 : 0;
        onApply = index -> {
            ((SettingsViewModel) viewModel.getValue()).updatePreference(PreferenceKeys.firstDayOfWeek, index + 1);
            return Unit.INSTANCE;
        };
        return super.onCreateDialog(savedInstanceState);
    }
}
