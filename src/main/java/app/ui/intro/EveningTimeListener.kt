/*
 * Records the bedtime from the time picker into the adapter's eveningDefault array.
 */
package app.ui.intro

import android.widget.TimePicker

/** Keeps the picked bedtime as [hour, minute]. */
class EveningTimeListener(val adapter: SetupPagerAdapter) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Slot 0 holds the hour (0–23) and slot 1 the minute.
        adapter.eveningDefault[0] = hourOfDay
        adapter.eveningDefault[1] = minute
    }
}
