package app.dialog;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.fragment.app.i_2;

import app.config.PreferenceKeys;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

/**
 * This listener is shared: type 0 expects a NameInputDialogFragment owner, and any other type a
 * UnitsDialogFragment; a mismatch throws ClassCastException.
 */
public final class UnitsSelectListener implements DialogInterface.OnClickListener {
    private final int type;
    private final i_2 owner;

    public UnitsSelectListener(i_2 fragment, int type) {
        this.type = type;
        this.owner = fragment;
    }

    public void onClick(DialogInterface dialog, int id) {
        switch (type) {
            default:
                SettingsViewModel viewModel = (SettingsViewModel)((UnitsDialogFragment)owner).viewModel.getValue();
                // The tapped index is written to both units and waterUnits, keeping them equal.
                viewModel.updatePreference(PreferenceKeys.units, id);

                viewModel = (SettingsViewModel)((UnitsDialogFragment)owner).viewModel.getValue();
                viewModel.updatePreference(PreferenceKeys.waterUnits, id);
                break;
            case 0:
                c4.b_2 binding = ((NameInputDialogFragment)owner).binding;
                String text = F7.m_2.R(((EditText)binding.d).getText().toString()).toString();

                // The index is ignored here; only non-empty text reaches onConfirm.
                if (text.length() > 0) {
                    v7.l_2<? super String, i7.u_2> callback = ((NameInputDialogFragment)owner).onConfirm;
                    if (callback != null) {
                        callback.invoke(text);
                    }
                }
                return;
        }
    }
}
