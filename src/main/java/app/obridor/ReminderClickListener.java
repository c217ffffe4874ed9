/*
 * Click listener shared by three screens, where kind chooses both the action and the type that
 * target must have. With 0 it advances the home view model's selected index by one, and with 1 it
 * opens a FirstDayOfWeekDialog over the settings fragment. Any other value shows the weekly
 * reminder popup for a ViewWeeklyReminder. A target of the wrong type throws ClassCastException on
 * click.
 */
package app.obridor;

import android.view.View;
import android.widget.PopupMenu;

import androidx.core.os.BundleKt;

import app.dialog.FirstDayOfWeekDialog;
import app.ui.widgets.WeeklyReminderMenuListener;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.ui.home.HomeFragment;
import com.ixdelio.water.reminder.ui.settings.SettingsFragment;
import com.ixdelio.water.reminder.ui.views.ViewWeeklyReminder;


import kotlin.Pair;

public final class ReminderClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ReminderClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (kind) {
            case 0:
            {
                HomeFragment home = (HomeFragment)target;
                // The current value is read as a Number, so if no value has been set it is null
                // and the unboxing throws.
                home.getViewModel().getSelectedIndex().setValue(((Number) home.getViewModel().getSelectedIndex().getValue()).intValue() + 1);
                break;
            }
            case 1:
            {
                SettingsFragment settings = ((SettingsFragment)target);

                Integer day = settings.getViewModel().userPreferences.getFirstDayOfWeek();
                // The stored first day of week goes into the dialog's arguments under the key
                // selected_idx; a null day is put in as is.
                Pair[] cfg = {new Pair<>("selected_idx", day)};

                FirstDayOfWeekDialog dialog = FirstDayOfWeekDialog.class.newInstance();
                dialog.setArguments(BundleKt.bundleOf(cfg));

                dialog.show(settings.getChildFragmentManager(), null);

                break;
            }
            default:
                ViewWeeklyReminder current = (ViewWeeklyReminder)target;

                PopupMenu popup = new PopupMenu(view.getContext(), view);
                popup.inflate(R.menu.menu_weekly_reminder);
                popup.setOnMenuItemClickListener(new WeeklyReminderMenuListener(current));
                popup.show();

                break;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from newInstance() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown unchanged. The method never
        // returns, and its RuntimeException result type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
