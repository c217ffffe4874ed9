/*
 * Opens the unit choice dialog as a child of the settings fragment. The unit index currently
 * stored in the view model's preferences is passed as the dialog's preselected choice.
 */
package listeners;

import android.os.Bundle;
import android.view.View;

import app.dialog.UnitsDialogFragment;

import com.ixdelio.water.reminder.ui.settings.SettingsFragment;

/**
 * Settings' units row: opens UnitsDialogFragment on the stored unit system.
 */
public final class UnitsClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public UnitsClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Bundle args = new Bundle();
        // The stored weight unit index is sent as selected_idx, so the dialog opens on the units
        // in use.
        args.putInt("selected_idx", fragment.getViewModel().userPreferences.getWeightUnits());
        UnitsDialogFragment dialog = new UnitsDialogFragment();
        dialog.setArguments(args);
        // The child fragment manager ties the dialog to the settings fragment rather than to the
        // activity. With a null tag, the dialog cannot later be found by tag.
        dialog.show(fragment.getChildFragmentManager(), null);
    }
}
