/*
 * Supplies the two Reminders pages to a ViewPager2 and holds the time-picker helper both pages
 * use. The page count comes from TITLES. Position 0 is the list, and every other position builds a
 * settings page.
 */
package reminderpager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.TimePickerDialog
import com.ixdelio.water.reminder.R

/**
 * The two pages of the Reminders screen: the list of reminders and their settings.
 */
class RemindersPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    companion object {
        // Tab titles, by page position.
        @JvmField
        val TITLES = intArrayOf(R.string.reminders_tab_list, R.string.reminders_tab_settings)
    }

    override fun getItemCount(): Int = TITLES.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) RemindersListPage() else ReminderSettingsPage()
}

// Opens the time picker at hour:minute; onSet gets the chosen time.
internal fun showTimePicker(fragmentManager: FragmentManager, hour: Int, minute: Int, onSet: (Int, Int) -> Unit) {
    TimePickerDialog().apply {
        // The start time is passed under current_hour and current_minute. onSet is stored on the
        // dialog as onTimeSet and receives the chosen hour and minute.
        arguments = bundleOf("current_hour" to hour, "current_minute" to minute)
        onTimeSet = onSet
    }.show(fragmentManager, null)
}
