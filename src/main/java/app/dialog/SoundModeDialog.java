/*
 * Shows a single-choice list of the four reminder alert modes and reports the chosen mode when the
 * dialog goes away. onCreateDialog reads the current mode from the arguments, builds the labels
 * from MODE_NAMES and checks the row for that mode. selectedMode is the state shared by the
 * listeners and onDismiss. onDismiss passes it to onApply on every dismissal, so leaving by back
 * or an outside tap also reports the recorded mode.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.AlarmMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reminders' sound mode: a tap records the mode (SoundModeSelectListener), closing hands the
 * recorded mode to onApply. The argument "selected_idx" is the current mode's value.
 */
public final class SoundModeDialog extends DialogFragment {
    // Mode names, by AlarmMode value.
    public static final int[] MODE_NAMES = {R.string.reminders_mode_sound_vibration, R.string.reminders_mode_sound,
            R.string.reminders_mode_vibration, R.string.reminders_mode_silent};

    /**
     * Kept as is when there are no arguments; otherwise replaced in onCreateDialog before the list
     * is built.
     */
    public AlarmMode selectedMode = AlarmMode.SOUND_AND_VIBRATION;
    public Function1<? super AlarmMode, Unit> onApply;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key reads as 0 and an unknown number falls back in fromValue, so both open
            // on SOUND_AND_VIBRATION.
            selectedMode = AlarmMode.fromValue(args.getInt("selected_idx"));
        }
        String[] items = new String[MODE_NAMES.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(MODE_NAMES[i]);
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setTitle(R.string.reminders_sound_mode);
        // The mode's value is used as the row index, so MODE_NAMES must stay in AlarmMode value
        // order: SILENT (3) checks the fourth label.
        builder.setSingleChoiceItems(items, selectedMode.getValue(), new SoundModeSelectListener(this));
        builder.setPositiveButton(R.string.ok, new SoundModeCloseListener(this));
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // With no callback set, a dismissal only closes the dialog.
        if (onApply != null) {
            onApply.invoke(selectedMode);
        }
    }
}
