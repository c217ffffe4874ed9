/*
 * Checks the reminder feature end to end under Robolectric: the Reminders screen in Settings, the
 * alarm table behind AlarmRepository, the alarms registered with AlarmManager, and the
 * notifications that AlarmBroadcastReceiver posts. UI tests open the Reminders screen as a
 * returning user, edit it through its time-picker and list dialogs, and then wait until the
 * database, the AlarmManager shadow and the visible row all agree. Receiver tests skip the UI:
 * they insert alarms directly and send the broadcast themselves. Every reminder is identified by
 * its time of day in milliseconds, which is also the PendingIntent request code of its alarm. That
 * makes it possible to compare the scheduled alarms with the table by value. resetApp runs after
 * each test.
 */
package com.ixdelio.water.reminder

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import app.config.PreferenceKeys
import app.config.dataStore
import app.reminder.preferences.AlarmRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixdelio.water.reminder.alarm.AlarmBroadcastReceiver
import com.ixdelio.water.reminder.data.model.AlarmMode
import com.ixdelio.water.reminder.data.model.AlarmModel
import com.ixdelio.water.reminder.data.room.AppDatabase
import com.ixdelio.water.reminder.ui.settings.reminder.RemindersFragment
import com.ixdelio.water.reminder.ui.views.ViewWeeklyReminder
import com.zipoapps.premiumhelper.ui.splash.PHSplashActivity
import databinding.RemindersBinding
import java.time.Duration
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class RemindersTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Looked up on every access rather than stored, so the test always uses the repository of the
     * Koin container currently running.
     */
    private val repository get() = GlobalContext.get().get<AlarmRepository>()

    @After
    fun tearDown() {
        resetApp()
    }

    /** Starts the app as a returning user (wake-up 10:00), opens Settings and taps its Reminders row. */
    private fun openReminders(): RemindersFragment {
        // Marks the intro as shown, so the app opens its main screen rather than the onboarding.
        runBlocking { context.dataStore.edit { it[PreferenceKeys.introShown] = true } }
        val activity = startAfterOnboarding().get()
        idle()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        idle()
        activity.findViewById<View>(R.id.clReminders).performClick()
        idle()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The nav host's primary navigation fragment is the destination currently shown, which
        // after the row click is the Reminders screen.
        return host.childFragmentManager.primaryNavigationFragment as RemindersFragment
    }

    private fun RemindersFragment.page(position: Int): Fragment {
        (binding as RemindersBinding).vpReminderTypes.currentItem = position
        idle()
        return childFragmentManager.findFragmentByTag("f$position")!!
    }

    /** Sets the time picker the page shows and presses OK. */
    private fun Fragment.pickTime(hour: Int, minute: Int) {
        idle()
        // The dialog the click opened is the newest child fragment of the page.
        val dialog = (childFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog
        val picker = dialog.findViewById<TimePicker>(R.id.time_picker)!!
        picker.hour = hour
        picker.minute = minute
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * The first reminder row found in the page; the tests that use it create only one.
     */
    private fun Fragment.row(): ViewWeeklyReminder = requireView().find(ViewWeeklyReminder::class.java)!!

    /** The first row's time as shown, or "null" while the list has no row yet. */
    private fun Fragment.rowTime() = requireView().find(ViewWeeklyReminder::class.java)?.findViewById<TextView>(R.id.text_start_time)?.text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first view of [type] in this view's tree. */
    private fun <V : View> View.find(type: Class<V>): V? =
        if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(type) } }

    /**
     * For example, time(7, 17) is 7 × 3,600,000 + 17 × 60,000 = 26,220,000 ms after midnight.
     */
    private fun time(hour: Int, minute: Int) = TimeUnit.HOURS.toMillis(hour.toLong()) + TimeUnit.MINUTES.toMillis(minute.toLong())

    /**
     * Times of the user-made alarms, in table order.
     */
    private fun userTimes() = runBlocking { repository.alarmDao.getUserAlarms() }.map { it.timeOfDay }

    /**
     * Times of the automatic alarms, sorted so that they can be compared with a list built in
     * ascending order.
     */
    private fun autoTimes() = runBlocking { repository.alarmDao.getNonUserAlarms() }.map { it.timeOfDay }.sorted()

    /** The request codes of the alarms set in AlarmManager: each reminder's time of day. */
    private fun scheduled() = shadowOf(context.getSystemService(AlarmManager::class.java)).scheduledAlarms
        .map { shadowOf(it.operation).requestCode.toLong() }.sorted()

    private fun notifications() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    /** Sends AlarmBroadcastReceiver the broadcast AlarmManager sends at a reminder's time. */
    private fun fire(time: Long) = context.sendBroadcast(Intent(context, AlarmBroadcastReceiver::class.java).putExtra("key_extra_time", time))

    /**
     * Calendar numbers Sunday as 1 through Saturday as 7, so this list contains all seven days.
     */
    private fun everyDay() = (Calendar.SUNDAY..Calendar.SATURDAY).toMutableList()

    @Test
    fun reminderIsAddedMovedAndDeletedFromTheRemindersScreen() {
        val list = openReminders().page(0)
        list.requireView().findViewById<View>(R.id.reminders_add).performClick()
        list.pickTime(7, 17)
        // The alarm has to appear in both the table and AlarmManager. The wait matters because the
        // picker returns before the database write and the scheduling are done.
        idleUntil { userTimes() == listOf(time(7, 17)) && scheduled() == listOf(time(7, 17)) }
        idleUntil { list.rowTime() == "07:17" }

        // Tapping the row's time opens the same time picker that is used to edit it.
        list.row().findViewById<View>(R.id.text_start_time).performClick()
        list.pickTime(8, 41)
        // The old time's alarm is cancelled and the new one set.
        idleUntil { userTimes() == listOf(time(8, 41)) && scheduled() == listOf(time(8, 41)) }
        idleUntil { list.rowTime() == "08:41" }

        // Delete is reached through the row's popup menu. The test calls the menu's click listener
        // directly on the delete item.
        list.row().findViewById<View>(R.id.image_delete).performClick()
        idle()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.menu_reminder_delete))
        // Deleting removes the row and also cancels its alarm in AlarmManager.
        idleUntil { userTimes().isEmpty() && scheduled().isEmpty() }
    }

    @Test
    fun switchDaysAndSoundModeAreStored() {
        val reminders = openReminders()
        val list = reminders.page(0)
        list.requireView().findViewById<View>(R.id.reminders_add).performClick()
        list.pickTime(7, 17)
        idleUntil { list.rowTime() == "07:17" }
        val monday = list.row().findViewById<TextView>(R.id.text_monday)
        // A new reminder starts with Monday active.
        assertTrue(monday.isActivated)

        list.row().findViewById<View>(R.id.toggle).performClick()
        monday.performClick()
        idle()
        val user = { runBlocking { repository.alarmDao.getUserAlarms() }.single() }
        // Toggling off and clearing Monday have to leave the reminder off, with the other six days
        // still set.
        idleUntil { !user().isOn && Calendar.MONDAY !in user().days && user().days.size == 6 }
        assertTrue(!monday.isActivated)

        val settings = reminders.page(1)
        settings.requireView().findViewById<View>(R.id.reminders_sound_mode_row).performClick()
        idle()
        val dialog = (settings.childFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog
        // The sound-mode list is ordered so that each mode's position matches its value, so SILENT
        // is tapped by its value.
        dialog.listView.performItemClick(null, AlarmMode.SILENT.value, AlarmMode.SILENT.value.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        idleUntil { runBlocking { context.dataStore.data.first()[PreferenceKeys.reminderMode] } == AlarmMode.SILENT.value }
        // The stored mode and the label on the row must both change to silent.
        idleUntil { settings.requireView().findViewById<TextView>(R.id.reminders_sound_mode_value).text.toString() == context.getString(R.string.reminders_mode_silent) }
    }

    @Test
    fun bedtimeAndIntervalChangesRebuildTheAutomaticRemindersAndKeepTheUsers() {
        val reminders = openReminders()
        val list = reminders.page(0)
        list.requireView().findViewById<View>(R.id.reminders_add).performClick()
        list.pickTime(7, 17)
        // The user's 07:17 alarm is set before the automatic ones are built, so the later checks
        // can show it is left alone.
        idleUntil { scheduled() == listOf(time(7, 17)) }

        val settings = reminders.page(1)
        settings.requireView().findViewById<View>(R.id.reminders_bedtime_row).performClick()
        settings.pickTime(20, 0)
        // 10:00 to 20:00 every 90 minutes: 10:00, 11:30, ... 19:00.
        var autos = (0..6).map { time(10, 0) + TimeUnit.MINUTES.toMillis(90L * it) }
        idleUntil { autoTimes() == autos && userTimes() == listOf(time(7, 17)) && scheduled() == (autos + time(7, 17)).sorted() }

        settings.requireView().findViewById<View>(R.id.reminders_bedtime_row).performClick()
        settings.pickTime(13, 0)
        // The earlier automatic reminders are gone from the table and from AlarmManager.
        autos = listOf(time(10, 0), time(11, 30), time(13, 0))
        idleUntil { autoTimes() == autos && userTimes() == listOf(time(7, 17)) && scheduled() == (autos + time(7, 17)).sorted() }

        // A new interval from the picker rebuilds them the same way: every 60 minutes up to 13:00.
        settings.requireView().findViewById<View>(R.id.reminders_interval_row).performClick()
        idle()
        val picker = (settings.childFragmentManager.fragments.last() as DialogFragment).dialog as AlertDialog
        // List position 2 is the interval that the next line's expected times show to be 60
        // minutes.
        picker.listView.performItemClick(null, 2, 2L)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        autos = listOf(time(10, 0), time(11, 0), time(12, 0), time(13, 0))
        idleUntil { autoTimes() == autos && userTimes() == listOf(time(7, 17)) && scheduled() == (autos + time(7, 17)).sorted() }
    }

    @Test
    fun receiverNotifiesForADueReminderOnlyOnTheChosenChannel() {
        runBlocking {
            // The alarms are inserted through the repository without any UI: one that is on at
            // 07:17, and one that is off at 08:41.
            repository.insert(AlarmModel(timeOfDay = time(7, 17), days = everyDay(), createdByUser = true))
            repository.insert(AlarmModel(timeOfDay = time(8, 41), days = everyDay(), isOn = false, createdByUser = true))
        }
        fire(time(8, 41))
        // A notification that must not appear cannot be waited for. So this runs the looper for 20
        // steps of 100 ms and sleeps 20 ms of real time after each one, giving background work
        // time to finish before the empty check.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        assertTrue(notifications().isEmpty())

        fire(time(7, 17))
        idleUntil { notifications().size == 1 }
        val notification = notifications()[0]
        // With the default reminder mode, the notification goes on the sound-and-vibration
        // channel, and tapping it opens the splash screen.
        assertEquals("channel_id_sound_vibration", notification.channelId)
        assertEquals(context.getString(R.string.ph_notif_subtitle), notification.extras.getCharSequence("android.title").toString())
        assertEquals(PHSplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)

        runBlocking { context.dataStore.edit { it[PreferenceKeys.reminderMode] = AlarmMode.SILENT.value } }
        fire(time(7, 17))
        // Once the mode is silent, firing again leaves one notification, now on the silent
        // channel. The new notification takes the place of the old one rather than adding a
        // second.
        idleUntil { notifications().singleOrNull()?.channelId == "channel_id_silent" }
    }

    @Test
    fun automaticRemindersSwitchedOffPostNoNotificationButTheUsersDo() {
        val settings = openReminders().page(1)
        // Clicking the switch disables the automatic reminders, and that is stored before any
        // alarm fires.
        val auto = settings.requireView().findViewById<View>(R.id.reminders_auto_switch)
        auto.performClick()
        idleUntil { runBlocking { context.dataStore.data.first()[PreferenceKeys.autoRemindersEnabled] } == false }
        runBlocking {
            // Without createdByUser these two count as automatic. The third is a user reminder at
            // the same time, 11:30.
            repository.insert(AlarmModel(timeOfDay = time(10, 0), days = everyDay()))
            repository.insert(AlarmModel(timeOfDay = time(11, 30), days = everyDay()))
            repository.insert(AlarmModel(timeOfDay = time(11, 30), days = everyDay(), createdByUser = true))
        }

        fire(time(10, 0))
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // An automatic reminder posts nothing while automatic reminders are disabled.
        assertTrue(notifications().isEmpty())
        // The user's reminder at an automatic reminder's time still notifies.
        fire(time(11, 30))
        idleUntil { notifications().size == 1 }

        // Clears the earlier notification so the count below refers only to the next firing.
        context.getSystemService(NotificationManager::class.java).cancelAll()
        // Turns the automatic reminders back on; after that the 10:00 reminder notifies again.
        auto.performClick()
        idleUntil { runBlocking { context.dataStore.data.first()[PreferenceKeys.autoRemindersEnabled] } == true }
        fire(time(10, 0))
        idleUntil { notifications().size == 1 }
    }

    @Test
    fun bootReceiverSchedulesTheRemindersAgain() {
        runBlocking { repository.insert(AlarmModel(timeOfDay = time(7, 17), days = everyDay(), createdByUser = true)) }
        // Inserting through the repository stores the alarm but does not schedule it, so any alarm
        // seen afterwards was set by the boot receiver.
        assertTrue(scheduled().isEmpty())

        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Wake-up 10:00, bedtime 22:00, every 90 minutes: nine automatic reminders, and the user's.
        val autos = (0..8).map { time(10, 0) + TimeUnit.MINUTES.toMillis(90L * it) }
        idleUntil { autoTimes() == autos && scheduled() == (autos + time(7, 17)).sorted() }

        // A rebuild that fails on the database is shown as a toast, not a crash of its thread.
        val crashes = mutableListOf<Throwable>()
        // Any exception left uncaught on a background thread is captured in a list instead of
        // ending the test.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        // With the database closed, the rebuild started by the next boot broadcast fails.
        GlobalContext.get().get<AppDatabase>().close()
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Waits until either a toast appears or a crash is captured.
        idleUntil { ShadowToast.getTextOfLatestToast() != null || crashes.isNotEmpty() }
        // The previous handler is put back before the assertion, so that other tests do not
        // inherit the test's handler.
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertTrue(crashes.isEmpty())
    }
}
