/*
 * Click handler shared by two dialogs, choosing its action by the type given at construction. Type
 * 0 serves NameInputDialogFragment's positive button: it trims the name and passes non-empty text
 * to onConfirm. Any other type serves UnitsDialogFragment's list and stores the tapped index.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.databinding.DialogCustomNameBinding;
import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class UnitsSelectListener implements DialogInterface.OnClickListener {
    private final int type;
    private final DialogFragment owner;

    public UnitsSelectListener(DialogFragment fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The owner is cast according to type, so pairing a type with the other fragment class
        // throws ClassCastException.
        switch (type) {
            default:
                SettingsViewModel viewModel = (SettingsViewModel)((UnitsDialogFragment)owner).viewModel.getValue();
                // which is the list position. For example, tapping the second item writes 1 under
                // both units and waterUnits.
                viewModel.updatePreference(PreferenceKeys.units, which);

                viewModel.updatePreference(PreferenceKeys.waterUnits, which);
                break;
            case 0:
                DialogCustomNameBinding binding = ((NameInputDialogFragment)owner).binding;
                String text = StringsKt.trim(binding.etName.getText().toString()).toString();

                // Input made only of spaces trims to empty and is dropped, though the button still
                // closes the dialog.
                if (text.length() > 0) {
                    Function1<? super String, Unit> callback = ((NameInputDialogFragment)owner).onConfirm;
                    if (callback != null) {
                        callback.invoke(text);
                    }
                }
                return;
        }
    }
}
