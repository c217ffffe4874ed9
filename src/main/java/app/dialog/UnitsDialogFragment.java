/*
 * Shows a two-item single-choice list for the unit setting, preselecting the index passed as
 * "selected_idx", or 0 when absent. Tapping an item writes it at once through UnitsSelectListener
 * with any non-zero type, which reads the SettingsViewModel held lazily in viewModel. The neutral
 * button gets a UnitsNegativeListener built with the starting index. The positive button just
 * closes the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.ViewModelLazyKt;

public final class UnitsDialogFragment extends DialogFragment {

    /**
     * The view model is resolved on the first getValue(), which happens when a list item is
     * tapped.
     */
    public final Lazy viewModel;

    public UnitsDialogFragment() {
        viewModel = ViewModelLazyKt.viewModelForClass(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, () -> this, null, null, null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle baseBundle = getArguments();

        // The argument must be an Integer if present; any other type fails the cast.
        Integer selected = (Integer)(baseBundle == null ? null : baseBundle.get("selected_idx"));
        int units = (selected != null) ? selected.intValue() : 0;
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());

        String[] values = new String[2];

        values[0] = getString(2132017634);
        values[1] = getString(2132017633);

        // The item positions 0 and 1 become the stored preference values.
        dialogBuilder.setSingleChoiceItems(values, units, new UnitsSelectListener(this, 1));

        dialogBuilder.setTitle(getString(2132017651));

        dialogBuilder.setPositiveButton(getString(2132017502), new NoOpClickListener());

        dialogBuilder.setNeutralButton(getString(2132017299), new UnitsNegativeListener(this, units));

        return dialogBuilder.create();
    }

}
