/*
 * Exercises the main activity and Home under Robolectric against data written straight into the
 * app's own store. Tests seed days through the DailyRepository and set onboarding and the target
 * in the data store. They launch the activity and act through views, popup menus and dialogs. Then
 * they read the stored days back to check what Home saved.
 */
package com.ixdelio.water.reminder

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.config.BeverageUtilsKt.formatDate
import app.config.PreferenceKeys
import app.config.dataStore
import app.reminder.preferences.DailyRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.ixdelio.water.reminder.data.model.DailyModel
import com.ixdelio.water.reminder.data.model.DrinkingTime
import com.ixdelio.water.reminder.ui.MainActivity
import com.ixdelio.water.reminder.ui.home.HomeFragment
import com.zipoapps.premiumhelper.PremiumHelper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.text.DateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * This is a getter, not a stored value: each test's app start creates a new Koin container, so
     * the repository must be fetched from the current one.
     */
    private val repository: DailyRepository get() = GlobalContext.get().get()

    @After
    fun tearDown() {
        // Koin refuses to start while it is already running, so it is stopped before the next test
        // launches the app.
        stopKoin()
    }

    /**
     * Returns today minus days at hour:minute. Seconds and milliseconds keep their current values,
     * so two calls can differ by a few milliseconds.
     */
    private fun daysAgo(days: Int, hour: Int = 12, minute: Int = 0): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -days)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }.timeInMillis

    private fun storeDay(days: Int, vararg drinks: DrinkingTime) = runBlocking {
        // Writes a whole day for the formatted date with the given drinks. With no drinks, the day
        // is stored empty.
        repository.update(DailyModel(formatDate(daysAgo(days)), 2000f, 70.0, drinks.toList(), 1, 1))
    }

    /**
     * Reads the first emission of all stored days and picks the one for that date, or null when
     * none is stored.
     */
    private fun day(days: Int): DailyModel? =
        runBlocking { repository.dao.getDailyModels().first() }.firstOrNull { it.date == formatDate(daysAgo(days)) }

    /** Starts the manifest's launcher with onboarding complete and opens what it starts. */
    private fun start(): MainActivity {
        // Setting introShown skips onboarding. Both values must be written before launch so the
        // activity reads them on start.
        runBlocking { context.dataStore.edit { it[PreferenceKeys.introShown] = true; it[PreferenceKeys.dailyTarget] = 2000f } }
        val main = startAfterOnboarding().get() as MainActivity
        // A non-empty date label shows that Home has loaded its current day.
        idleUntil { main.findViewById<TextView>(R.id.home_date_tv).text.isNotEmpty() }
        return main
    }

    /**
     * Home is the nav host's primary navigation fragment, reached through the host's child
     * manager.
     */
    private fun home(main: MainActivity) =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as HomeFragment

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.home_drinks_rv)

    /** Long-presses the first drink of the list and picks [item] from its menu. */
    private fun chooseOnFirstDrink(activity: Activity, item: Int) {
        // The row must already be bound. A long press opens the drink's popup menu.
        rows(activity).findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The item is chosen by calling the popup's listener through its shadow, not by clicking a
        // menu view.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun editFirstDrink(activity: Activity, hour: Int, minute: Int, amount: String?): AlertDialog {
        chooseOnFirstDrink(activity, R.id.action_edit_)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // A null amount leaves the field as the dialog filled it, so only the time changes.
        dialog.findViewById<TimePicker>(R.id.time_picker)!!.apply { this.hour = hour; this.minute = minute }
        if (amount != null) dialog.findViewById<EditText>(R.id.edit_drink_amount)!!.setText(amount)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return dialog
    }

    @Test
    fun bottomNavigationReachesStatsAndSettings() {
        val main = start()
        val navView = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // The action bar title follows the current destination.
        assertEquals("Home", main.supportActionBar!!.title.toString())
        navView.selectedItemId = R.id.navigation_stats
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0x7f0a028b, main.navController.currentDestination!!.id)
        assertEquals("Stats", main.supportActionBar!!.title.toString())
        navView.selectedItemId = R.id.navigation_settings
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0x7f0a028a, main.navController.currentDestination!!.id)
        assertEquals("Settings", main.supportActionBar!!.title.toString())

        // The Reminders sub-screen is left with Up.
        main.navController.navigate(0x7f0a0043)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.navigation_reminders, main.navController.currentDestination!!.id)
        assertTrue(main.onSupportNavigateUp())
        // Up returns to the same destination the settings item led to.
        assertEquals(0x7f0a028a, main.navController.currentDestination!!.id)
    }

    @Test
    fun backOnHomeShowsTheRateDialogToPositiveRatersElseLeaves() {
        val main = start()
        // With a positive rate intent, back shows a dialog and keeps the activity open. Dismissing
        // the dialog finishes the activity.
        PremiumHelper.getInstance().preferences.put("rate_intent", "positive")
        main.onBackPressed()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing && !main.isFinishing)
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.isFinishing)

        PremiumHelper.getInstance().preferences.put("rate_intent", "negative")
        // A fresh activity is built, so the negative case starts without the dialog left by the
        // first case.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        second.onBackPressed()
        assertTrue(second.isFinishing)
    }

    @Test
    fun premiumIconOpensThePaywallAndHidesForPremiumUsers() {
        val main = start()
        main.findViewById<View>(R.id.home_premium_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without a purchase, the icon opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        PremiumHelper.getInstance().setActivePurchaseForTest(true)
        val navView = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Home is shown anew after the purchase is set, and only then is the icon checked.
        navView.selectedItemId = R.id.navigation_stats
        shadowOf(Looper.getMainLooper()).idle()
        navView.selectedItemId = R.id.navigation_home
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.findViewById<View>(R.id.home_premium_iv).isShown)
    }

    @Test
    fun quickAddChipAddsANewDrinkToToday() {
        // Yesterday holds one 200 coffee and today is empty, so the chip comes from an earlier
        // day's drink.
        val old = DrinkingTime(id = daysAgo(1, 8), time = daysAgo(1, 8), amount = 200, name = "coffee", type = "coffee")
        storeDay(1, old)
        storeDay(0)
        val main = start()
        val chips = main.findViewById<ChipGroup>(R.id.home_quick_add_cg)
        idleUntil { chips.childCount == 1 }
        assertEquals("200", (chips.getChildAt(0) as Chip).text.toString())

        val before = System.currentTimeMillis()
        chips.getChildAt(0).performClick()
        idleUntil { day(0)!!.drinkingTimes.isNotEmpty() }
        val added = day(0)!!.drinkingTimes.single()
        assertEquals(listOf(200, "coffee"), listOf(added.amount, added.type))
        // Quick add makes a new drink with its own id and the current time, rather than moving or
        // reusing the old one.
        assertNotEquals(old.id, added.id)
        assertTrue(added.time >= before)
        // Yesterday stays exactly as stored.
        assertEquals(listOf(old), day(1)!!.drinkingTimes)
    }

    @Test
    fun drinkIsEditedInMlAndOzAndDeleted() {
        storeDay(0, DrinkingTime(id = 7L, time = daysAgo(0, 8), amount = 250, name = "water", type = "water"))
        val main = start()
        // Wait until the single row is bound so it can be long-pressed.
        idleUntil { rows(main).adapter!!.itemCount == 1 && rows(main).findViewHolderForAdapterPosition(0) != null }

        editFirstDrink(main, 9, 30, "300")
        idleUntil { day(0)!!.drinkingTimes.single().amount == 300 }
        val edited = day(0)!!.drinkingTimes.single()
        val time = Calendar.getInstance().apply { timeInMillis = edited.time }
        // Editing keeps the drink's id and changes its time and amount in place.
        assertEquals(7L, edited.id)
        assertEquals(listOf(9, 30), listOf(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)))

        // In ounces the dialog shows whole ounces: changing only the time keeps the millilitres.
        runBlocking { context.dataStore.edit { it[PreferenceKeys.waterUnits] = 1 } }
        idleUntil { home(main).viewModel.userPreferences?.waterUnits == 1 }
        val dialog = editFirstDrink(main, 10, 0, null)
        // 300 ml shows as 10 oz, since 300 × 0.033814024 is about 10.14, rounded.
        assertEquals("10", dialog.findViewById<EditText>(R.id.edit_drink_amount)!!.text.toString())
        idleUntil { Calendar.getInstance().apply { timeInMillis = day(0)!!.drinkingTimes.single().time }.get(Calendar.HOUR_OF_DAY) == 10 }
        // Confirming the shown 10 without typing keeps 300 ml. Converting 10 oz back would give
        // about 296.
        assertEquals(300, day(0)!!.drinkingTimes.single().amount)
        // Idling lets the previous dialog's work finish before the next menu opens.
        shadowOf(Looper.getMainLooper()).idle()
        editFirstDrink(main, 10, 0, "12")
        // 12 oz is expected as 355 ml, since 12 / 0.033814024 is about 354.9, rounded.
        idleUntil { day(0)!!.drinkingTimes.single().amount == 355 }

        shadowOf(Looper.getMainLooper()).idle()
        chooseOnFirstDrink(main, R.id.action_delete_)
        // Delete leaves the stored day in place with no drinks; the day itself is not removed.
        idleUntil { day(0)!!.drinkingTimes.isEmpty() }
    }

    @Test
    fun previousAndNextMoveThroughStoredDays() {
        // Days 4, 1 and 0 are stored with 2, 1 and 0 drinks. Days 2 and 3 are not stored.
        storeDay(4, DrinkingTime(id = 1L, time = daysAgo(4), amount = 100), DrinkingTime(id = 2L, time = daysAgo(4, 13), amount = 200))
        storeDay(1, DrinkingTime(id = 3L, time = daysAgo(1), amount = 300))
        storeDay(0)
        val main = start()
        val date = main.findViewById<TextView>(R.id.home_date_tv)
        val previous = main.findViewById<ImageButton>(R.id.home_previous_ib)
        val next = main.findViewById<ImageButton>(R.id.home_next_ib)
        assertEquals("Today", date.text.toString())
        // On today, next is hidden and previous is shown, and the empty-day text is visible.
        assertTrue(!next.isShown && previous.isShown)
        assertTrue(main.findViewById<TextView>(R.id.home_empty_tv).isShown)

        previous.performClick()
        idleUntil { date.text.toString() == "Yesterday" && rows(main).adapter!!.itemCount == 1 }
        // This step skips the unstored days 2 and 3 and lands on day 4, shown as a short date with
        // two rows.
        previous.performClick()
        val shortDate = DateFormat.getDateInstance(DateFormat.SHORT).format(daysAgo(4))
        idleUntil { date.text.toString() == shortDate && rows(main).adapter!!.itemCount == 2 }
        // At the oldest stored day, previous is hidden.
        assertTrue(next.isShown && !previous.isShown)

        next.performClick()
        // Next returns to the following stored day, yesterday, where both buttons show.
        idleUntil { date.text.toString() == "Yesterday" }
        assertTrue(next.isShown && previous.isShown)
    }
}
