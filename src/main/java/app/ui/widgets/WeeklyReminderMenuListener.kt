/*
 * Handles the reminder's popup menu: the delete item passes alarmModel.copy() to onDeleteClicked,
 * if set.
 */
package app.ui.widgets

import android.view.MenuItem
import android.widget.PopupMenu
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.ui.views.ViewWeeklyReminder

internal class WeeklyReminderMenuListener(
    val reminder: ViewWeeklyReminder,
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_reminder_delete -> reminder.onDeleteClicked?.invoke(reminder.alarmModel.copy())
        }
        // Every item is reported as handled, even one with no action.
        return true
    }
}
