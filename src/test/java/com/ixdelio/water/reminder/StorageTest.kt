/*
 * Exercises the storage layer without any screen. Each test takes a repository from Koin's global
 * context, writes through it, and reads back through the repository's flows or its DAO. Days are
 * keyed by date strings and reminders by a generated id; settings live in the app's DataStore,
 * which the @Before step empties. Some DAO calls run inside withContext(Dispatchers.IO), off the
 * test thread, which Robolectric runs as the main thread.
 */
package com.ixdelio.water.reminder

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.config.BeverageUtilsKt.formatDate
import app.config.PreferenceKeys
import app.config.dataStore
import app.reminder.preferences.Alarm
import app.reminder.preferences.AlarmRepository
import app.reminder.preferences.DailyRepository
import app.reminder.preferences.PreferencesRepository
import com.ixdelio.water.reminder.data.Result
import com.ixdelio.water.reminder.data.model.AlarmMode
import com.ixdelio.water.reminder.data.model.AlarmModel
import com.ixdelio.water.reminder.data.model.Beverage
import com.ixdelio.water.reminder.data.model.DailyModel
import com.ixdelio.water.reminder.data.model.DrinkingTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** Storage through the repositories and DAOs as the App's Koin graph builds them. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /**
     * A getter, so each use reads the Koin context of the current test's application.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun clearSettings() = runBlocking<Unit> {
        // The DataStore delegate outlives one test's application, so each test starts from an empty file.
        ApplicationProvider.getApplicationContext<Context>().dataStore.edit { it.clear() }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Returns the day key as formatDate gives it, so it compares directly with the dates stored in
     * DailyModel.
     */
    private fun daysAgo(days: Int) =
        formatDate(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -days) }.timeInMillis)

    @Test
    fun dayWithDrinksIsSavedAndReadBack() = runBlocking {
        val repository = koin.get<DailyRepository>()
        val water = DrinkingTime(1L, 1000L, 250, "water", "water")
        val coffee = DrinkingTime(2L, 2000L, 150, "coffee", "coffee")
        val day = DailyModel("2026-03-02", 2000f, 70.5, listOf(water), 1, 1)
        repository.update(day)
        // Saving the same date again replaces the day instead of adding a row.
        repository.update(day.copy(drinkingTimes = listOf(coffee, water)))
        repository.update(DailyModel("2026-03-04", 2100f, 71.0, emptyList(), 0, 2))

        // getDailyModels lists the newest date first, and the replaced day still counts once.
        assertEquals(listOf("2026-03-04", "2026-03-02"), repository.dao.getDailyModels().first().map { it.date })
        // The range leaves out the later day, so exactly the replaced day comes back, with its
        // drinks in the order saved: coffee, then water.
        val saved = repository.observeDailiesBetween("2026-03-01", "2026-03-03").first().single()
        assertEquals(day.copy(drinkingTimes = listOf(coffee, water)), saved)
        // Both ends count: a range from the first saved date to the second returns both days.
        val range = withContext(Dispatchers.IO) { repository.dao.getDailiesBetween("2026-03-02", "2026-03-04") }
        assertEquals(2, range.size)
    }

    @Test
    fun missingDaysAreFilledInUpToToday() = runBlocking {
        val repository = koin.get<DailyRepository>()
        val preferences = koin.get<PreferencesRepository>()
        // The filled days take their target and weight from these preferences, not from the stored
        // day.
        preferences.savePreference(PreferenceKeys.dailyTarget, 2600f)
        preferences.savePreference(PreferenceKeys.weight, 72.0)
        // The newest stored day is three days back: the two days between and today are added.
        val old = DailyModel(daysAgo(3), 2000f, 70.0, listOf(DrinkingTime(5L, 5L, 300, "water", "water")), 1, 1)
        repository.update(old)
        withContext(Dispatchers.IO) { repository.loadMissingDays() }
        val days = repository.dao.getDailyModels().first()
        // Newest first: today, the two filled days, then the stored day.
        assertEquals(listOf(daysAgo(0), daysAgo(1), daysAgo(2), daysAgo(3)), days.map { it.date })
        assertEquals(listOf(2600f, 2600f, 2600f, 2000f), days.map { it.target })
        assertEquals(72.0, days[1].weight, 0.0)
        // The stored day is left as it was, with its own 2000f target and its drink.
        assertEquals(old, days[3])
    }

    @Test
    fun remindersAreStoredObservedAndOnlyAutomaticOnesDeleted() = runBlocking {
        val repository = koin.get<AlarmRepository>()
        // An hour in milliseconds, the unit of timeOfDay in these reminders.
        val hour = 3_600_000L
        // Id 0 is given for a new row, and the saved id is read back later. This reminder differs
        // from the automatic ones below only in its last flag, which the user and non-user queries
        // tell apart.
        val mine = AlarmModel(0, 8 * hour, mutableListOf(Calendar.MONDAY), true, true)
        assertTrue(repository.insert(mine) is Result.Success)
        // Days 1 to 7 are Calendar.SUNDAY to Calendar.SATURDAY, every day of the week.
        val auto = arrayListOf(10 * hour, 12 * hour).map { AlarmModel(0, it, mutableListOf(1, 2, 3, 4, 5, 6, 7), true, false) }
        assertTrue(repository.addAll(ArrayList(auto)) is Result.Success)

        val all = repository.alarmDao.observeAll().first()
        // Sorted, so the check does not depend on the order of observeAll.
        assertEquals(listOf(8 * hour, 10 * hour, 12 * hour), all.map { it.timeOfDay }.sorted())
        // getTimesOfDay gives only the automatic reminders' times, without the user's 8 h.
        assertEquals(listOf(10 * hour, 12 * hour), repository.getTimesOfDay())
        val atTen = withContext(Dispatchers.IO) { repository.alarmDao.getAlarmsByTimeOfDay(10 * hour) }.single()
        assertEquals(mutableListOf(1, 2, 3, 4, 5, 6, 7), atTen.days)
        assertTrue(repository.update(atTen.copy(isOn = false)) is Result.Success)
        // getNonUserAlarms is a flow; its first list shows that the switch-off was saved.
        assertEquals(false, repository.alarmDao.getNonUserAlarms().first { it.id == atTen.id }.isOn)

        repository.alarmDao.deleteNonUserAlarms()
        val left = repository.alarmDao.observeAll().first()
        // The user's reminder survives unchanged, apart from the id it was given on insert.
        assertEquals(listOf(mine.copy(id = left.single().id)), left)
        assertTrue(repository.delete(left.single()) is Result.Success)
        assertTrue(repository.alarmDao.getUserAlarms().isEmpty())
    }

    @Test
    fun settingsAreSavedAndReadBack() = runBlocking {
        val repository = koin.get<PreferencesRepository>()
        // Nothing saved yet: the reminder defaults are 10:00 to 22:00 every 90 minutes.
        val defaults = (Alarm().alarmPreferencesFlow.first() as Result.Success).data
        assertEquals(listOf(10, 0, 22, 0, 90), with(defaults) { listOf(wakeUpHour, wakeUpMinute, bedtimeHour, bedtimeMinute, alarmInterval) })
        // 720 minutes is the time from 10:00 to 22:00.
        assertEquals(720, Alarm().getAwakeTimeInMinutes())
        assertEquals(Beverage.beverageList, repository.userPreferencesFlow.first().beverageList)

        // Each new Alarm still sees earlier saves, so its values come from the DataStore rather
        // than from the instance.
        Alarm().setWakeUpTime(7, 30)
        Alarm().setBedtime(23, 15)
        Alarm().setAlarmInterval(60)
        repository.savePreference(PreferenceKeys.reminderMode, AlarmMode.VIBRATION_ONLY.value)
        repository.savePreference(PreferenceKeys.autoRemindersEnabled, false)
        repository.savePreference(PreferenceKeys.gender, 1)
        repository.savePreference(PreferenceKeys.waterUnits, 1)
        repository.savePreference(PreferenceKeys.introShown, true)
        // The beverage list is saved as JSON and read back below as the first two defaults.
        repository.savePreference(PreferenceKeys.beverageList, app.config.BeverageUtilsKt.beveragesToJson(Beverage.beverageList.take(2)))

        val alarm = (repository.remindersFlow.first() as Result.Success).data
        assertEquals(listOf(7, 30, 23, 15, 60), with(alarm) { listOf(wakeUpHour, wakeUpMinute, bedtimeHour, bedtimeMinute, alarmInterval) })
        assertEquals(AlarmMode.VIBRATION_ONLY, alarm.reminderMode)
        assertEquals(false, alarm.autoRemindersEnabled)
        // 945 minutes is the time from 7:30 to 23:15, that is 15 h 45 min.
        assertEquals(945, Alarm().getAwakeTimeInMinutes())
        // VIBRATION_ONLY turns sound off and vibration on.
        assertEquals(listOf(false, true), listOf(Alarm().isAlarmSoundEnabled(), Alarm().isAlarmVibrationEnabled()))
        val user = repository.userPreferencesFlow.first()
        assertEquals(listOf(1, 1, true), listOf(user.gender, user.waterUnits, user.introShown))
        assertEquals(Beverage.beverageList.take(2), user.beverageList)
    }
}
