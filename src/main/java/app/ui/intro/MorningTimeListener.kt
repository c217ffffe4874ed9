/*
 * Records the wake-up time from the time picker into the adapter's morningDefault array.
 */
package app.ui.intro

import android.widget.TimePicker

/** Keeps the picked wake-up time as [hour, minute]. */
class MorningTimeListener(val adapter: SetupPagerAdapter) : TimePicker.OnTimeChangedListener {

    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) {
        // Slot 0 holds the hour (0–23) and slot 1 the minute.
        adapter.morningDefault[0] = hourOfDay
        adapter.morningDefault[1] = minute
    }
}
