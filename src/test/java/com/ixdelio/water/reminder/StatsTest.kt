/*
 * Seeds the day store with drinks dated relative to today and writes the preferences the Stats
 * screen reads. It then starts the app as a returning user, switches the bottom navigation to
 * Stats and waits until the wanted pager page has chart data. Assertions cover the bars, the
 * total, target and date range texts, the axis labels, the marker after a tapped bar, the previous
 * and next buttons, and a live switch of units. The page loads its data asynchronously, so every
 * check after a change waits through idleUntil rather than one looper run.
 */
package com.ixdelio.water.reminder

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.config.BeverageUtilsKt.formatDate
import app.config.BeverageUtilsKt.formatShortDate
import app.config.PreferenceKeys
import app.config.dataStore
import app.reminder.preferences.DailyRepository
import app.ui.widgets.ChartMarkerView
import com.github.mikephil.charting.components.YAxis
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.ixdelio.water.reminder.data.model.DailyModel
import com.ixdelio.water.reminder.data.model.DrinkingTime
import com.ixdelio.water.reminder.ui.MainActivity
import com.ixdelio.water.reminder.ui.views.BarChart
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The Stats tab: weekly and monthly pages of the stored days, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class StatsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * A getter, not a stored value: each use looks the repository up in the Koin context of the
     * current test's application, never one left from an earlier test.
     */
    private val repository: DailyRepository get() = GlobalContext.get().get()

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Keeps the current time of day. A negative count gives a day ahead, so daysAgo(-4) is the
     * last day of a week that began two days ago.
     */
    private fun daysAgo(days: Int): Long = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.timeInMillis

    private fun storeDay(days: Int, vararg amounts: Int) = runBlocking {
        // Every drink of a day gets the same time, and its id is that time plus its index, so the
        // drinks of one day never share an id.
        val drinks = amounts.mapIndexed { i, amount -> DrinkingTime(id = daysAgo(days) + i, time = daysAgo(days), amount = amount) }
        // Saving a date that is already stored replaces that day, so calling storeDay again for a
        // day sets its drinks rather than adding to them.
        repository.update(DailyModel(formatDate(daysAgo(days)), 2000f, 70.0, drinks, 1, 1))
    }

    private fun setPreferences(waterUnits: Int) = runBlocking {
        context.dataStore.edit {
            it[PreferenceKeys.introShown] = true
            // Equals the 2000f stored in each seeded day, so weeks with and without stored days
            // yield the same daily target.
            it[PreferenceKeys.dailyTarget] = 2000f
            it[PreferenceKeys.waterUnits] = waterUnits
            // The week starts two days ago, so it holds two days ago, yesterday and today.
            it[PreferenceKeys.firstDayOfWeek] = Calendar.getInstance().apply { timeInMillis = daysAgo(2) }.get(Calendar.DAY_OF_WEEK)
        }
    }

    /** Starts the manifest's launcher with onboarding complete, then opens the Stats tab. */
    private fun openStats(): MainActivity {
        // The cast throws ClassCastException if the screen the launcher opens is not MainActivity.
        val main = startAfterOnboarding().get() as MainActivity
        // Setting the selected item runs the navigation listener as a tap would. The idle lets the
        // resulting fragment transaction finish.
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_stats
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The view of the page for the given tab, once it has shown its data. */
    private fun page(main: MainActivity, position: Int): View {
        // The nav host's primary navigation fragment is the Stats screen. Its pages live in its
        // own child fragment manager, where a FragmentStateAdapter tags each page "f" plus its
        // item id, which is the position unless the adapter overrides it.
        val stats = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        var page: Fragment? = null
        // The page exists before its data arrives, so the wait lasts until the chart holds data.
        // page keeps the last fragment found, which requireView can then return without failing.
        idleUntil {
            page = stats.childFragmentManager.findFragmentByTag("f$position")
            page?.view?.findViewById<BarChart>(R.id.bar_chart)?.data != null
        }
        return page!!.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the first data set as (x, y, data) triples. For instance, 2500 ml against a 2000
     * target on the week's second day reads (1, 100, 125).
     */
    private fun BarChart.bars() = data.getDataSetByIndex(0).entries.map { Triple(it.x, it.y, it.data) }

    private fun tap(chart: BarChart, x: Float, y: Float) {
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
        val point = floatArrayOf(x, y)
        // pointValuesToPixel rewrites the array in place, turning chart values into screen pixels.
        // A call with x = 1, y = 50 touches inside the bar at slot 1 whenever that bar is at least
        // 50 tall.
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(point)
        val time = SystemClock.uptimeMillis()
        // A down and an up at the same point, 50 ms apart, form a tap, which the chart turns into
        // a highlight of the bar under it.
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
        chart.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point[0], point[1], 0))
        // The draw after the tap is what fills the marker: the chart refreshes its marker with the
        // highlighted entry while drawing.
        chart.draw(Canvas(Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun weeklyPageShowsTheWeeksBarsAndTotalInMlAndOz() {
        setPreferences(waterUnits = 0)
        storeDay(3, 900) // the day before the week
        storeDay(2, 500, 500)
        storeDay(1, 2500)
        storeDay(0, 250)
        val main = openStats()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Weekly", "Monthly"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val page = page(main, 0)
        val chart = page.findViewById<BarChart>(R.id.bar_chart)

        // A bar per stored day of the week, as a share of the target capped at 100, the uncapped share as data.
        assertEquals(listOf(Triple(0f, 50f, 50f), Triple(1f, 100f, 125f), Triple(2f, 12.5f, 12.5f)), chart.bars())
        // The total adds only the week's days, 1000 + 2500 + 250, so the 900 ml of the day before
        // is left out. The target counts seven days of 2000 ml, though only three are stored.
        assertEquals("3,750 ml", page.text(R.id.drink_amount_text))
        assertEquals("Target: 14,000 ml", page.text(R.id.target_text))
        // The range spans seven days, from two days ago to four days ahead.
        assertEquals(formatShortDate(daysAgo(2)) + " - " + formatShortDate(daysAgo(-4)), page.text(R.id.range_text))
        // Weekday labels start on the user's first day of the week.
        val firstDay = java.text.SimpleDateFormat("EEE").format(daysAgo(2))
        assertEquals(firstDay, chart.xAxis.valueFormatter.getFormattedValue(0f))
        // An x outside the week's slots gets an empty label.
        assertEquals("", chart.xAxis.valueFormatter.getFormattedValue(-1f))
        assertEquals(7f, chart.xAxis.axisMaximum)

        // Tapping a bar shows its amount and the target.
        tap(chart, 1f, 50f)
        val marker = chart.marker as ChartMarkerView
        // The marker shows the day's amount in ml, not its share, and the day's target.
        assertEquals("2500 ml", marker.valueText.text.toString())
        assertEquals("2000 ml", marker.totalText.text.toString())

        // In oz every drink is converted on its own: 17 + 17 + 85 + 8.
        setPreferences(waterUnits = 1)
        // The change of units reaches the page asynchronously, so the wait lasts until the total
        // is in oz. 476 is 7 × 68, so the target too is a whole number of oz per day, added up.
        idleUntil { page.text(R.id.drink_amount_text) == "127 oz" }
        assertEquals("Target: 476 oz", page.text(R.id.target_text))
        // Shares do not depend on the unit, so the bars stay the same.
        assertEquals(listOf(Triple(0f, 50f, 50f), Triple(1f, 100f, 125f)), chart.bars().take(2))
    }

    @Test
    fun previousWeekAndBack() {
        setPreferences(waterUnits = 1)
        // With the week starting two days ago, eight days ago falls in the week before and today
        // in the current one. In oz, 1000 ml reads 34 and 500 ml reads 17.
        storeDay(8, 1000)
        storeDay(0, 500)
        val main = openStats()
        val page = page(main, 0)
        val chart = page.findViewById<BarChart>(R.id.bar_chart)
        val previous = page.findViewById<Button>(R.id.previous_button)
        val next = page.findViewById<Button>(R.id.next_button)
        idleUntil { page.text(R.id.drink_amount_text) == "17 oz" }
        // The current week is the newest, so next starts disabled.
        assertFalse(next.isEnabled)

        previous.performClick()
        idleUntil { page.text(R.id.drink_amount_text) == "34 oz" }
        // The week before runs from nine to three days ago.
        assertEquals(formatShortDate(daysAgo(9)) + " - " + formatShortDate(daysAgo(3)), page.text(R.id.range_text))
        // Eight days ago is the second day of that week.
        assertEquals(listOf(Triple(1f, 50f, 50f)), chart.bars())
        assertTrue(next.isEnabled)

        // A week with no stored day falls back to the target of the preferences, in oz too.
        previous.performClick()
        // Two weeks back spans sixteen to ten days ago, where nothing is stored.
        idleUntil { page.text(R.id.drink_amount_text) == "0 oz" }
        assertEquals("Target: 476 oz", page.text(R.id.target_text))

        // Two steps forward return to the current week.
        next.performClick()
        next.performClick()
        idleUntil { page.text(R.id.drink_amount_text) == "17 oz" }
        assertFalse(next.isEnabled)
        // performClick runs the click listener even on a disabled button, so this checks that the
        // page itself refuses to move past the current week.
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(formatShortDate(daysAgo(2)) + " - " + formatShortDate(daysAgo(-4)), page.text(R.id.range_text))

        // A change to a week no longer shown leaves the current week on screen.
        storeDay(0, 500, 500)
        // Storing today again replaces its single 500 ml drink with two, so the total becomes 34
        // oz.
        idleUntil { page.text(R.id.drink_amount_text) == "34 oz" }
        storeDay(8, 1000, 1000)
        // No change is expected, so there is no condition to wait on. A fixed half second of
        // looper and real time gives a late update the chance to show.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertEquals("34 oz", page.text(R.id.drink_amount_text))
        // The only bar left is today's, in the third slot of the week.
        assertEquals(2f, chart.bars().single().first)
    }

    @Test
    fun monthlyPageShowsTheMonthsDays() {
        setPreferences(waterUnits = 0)
        val today = Calendar.getInstance()
        val dayOfMonth = today.get(Calendar.DAY_OF_MONTH)
        val lastDay = today.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Stored days run without gaps up to today, as the app keeps them; none before the 1st.
        val stored = (minOf(2, dayOfMonth - 1) downTo 0).toList()
        stored.forEach { storeDay(it, 400) }
        val main = openStats()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        val page = page(main, 1)
        val chart = page.findViewById<BarChart>(R.id.bar_chart)

        // Each day's bar stands at its day of the month, labelled with the day number.
        assertEquals(stored.map { Triple((dayOfMonth - 1 - it).toFloat(), 20f, 20f) }, chart.bars())
        // The axis ends at the month's length, and a slot's label is its index plus one, so slot 0
        // reads 1.
        assertEquals(lastDay.toFloat(), chart.xAxis.axisMaximum)
        assertEquals("1", chart.xAxis.valueFormatter.getFormattedValue(0f))
        assertEquals("$dayOfMonth", chart.xAxis.valueFormatter.getFormattedValue(dayOfMonth - 1f))
        // %,d groups digits by the default locale, so three days read 1,200 ml and a 30-day
        // month's target reads 60,000 ml.
        assertEquals("%,d ml".format(400 * stored.size), page.text(R.id.drink_amount_text))
        assertEquals("Target: %,d ml".format(lastDay * 2000), page.text(R.id.target_text))
        // Both keep the current time of day; only the day of the month moves.
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        val last = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, lastDay) }.timeInMillis
        assertEquals(formatShortDate(first) + " - " + formatShortDate(last), page.text(R.id.range_text))

        // Two months back, with no stored day, the target counts that month's days.
        val previous = page.findViewById<Button>(R.id.previous_button)
        previous.performClick()
        // Last month holds nothing, since no stored day lies before the 1st of this month.
        idleUntil { page.text(R.id.drink_amount_text) == "0 ml" }
        previous.performClick()
        // The day is set to the 1st before going back, so the time is that month's first day,
        // where its range text begins.
        val earlier = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -2) }
        val earlierDays = earlier.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Waiting on the range first makes sure the page shows the month two back before its
        // target is read. For a 31-day month that target is 62,000 ml.
        idleUntil { page.text(R.id.range_text).startsWith(formatShortDate(earlier.timeInMillis)) }
        idleUntil { page.text(R.id.target_text) == "Target: %,d ml".format(earlierDays * 2000) }
        assertEquals(earlierDays.toFloat(), chart.xAxis.axisMaximum)
    }
}
