/*
 * Writes a switch's checked state into the reminder's alarm model and passes alarmModel.copy() to
 * onReminderChanged, if that callback is set.
 */
package app.ui.widgets

import android.widget.CompoundButton
import com.ixdelio.water.reminder.ui.views.ViewWeeklyReminder

internal class WeeklyReminderCheckedListener(
    val reminder: ViewWeeklyReminder,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
        // When the model already matches, the callback does not fire.
        if (reminder.alarmModel.isOn != checked) {
            reminder.alarmModel.isOn = checked
            reminder.onReminderChanged?.invoke(reminder.alarmModel.copy())
        }
    }
}
