/*
 * Reads and writes the app's reminder settings in a Preferences DataStore, reached through the
 * aliased preferencesStore extension on the held Context. The inner Alarm class offers two kinds
 * of read. Its flow maps every stored snapshot to an AlarmPreferences wrapped in Result. Its
 * suspend getters each take one snapshot and fill absent keys with defaults: wake-up 10:00,
 * bedtime 22:00, a 90-minute interval, mode 0 and auto reminders on. Every write goes through
 * savePreference, one DataStore edit per key.
 */
package app.reminder.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.config.PreferenceKeys
import app.config.dataStore as preferencesStore
import com.ixdelio.water.reminder.data.Result
import com.ixdelio.water.reminder.data.model.AlarmMode
import com.ixdelio.water.reminder.data.model.AlarmPreferences
import com.ixdelio.water.reminder.data.model.UserPreferences
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.emptyPreferences
import org.koin.core.context.GlobalContext

class PreferencesRepository(val context: Context) {
    
    /**
     * Alarm-related preferences access
     */
    inner class Alarm {
        /**
         * The mapping runs again on each DataStore emission. Because catch comes after map, an
         * exception thrown while reading or mapping turns into one Result.Error, and the flow then
         * completes.
         */
        val alarmPreferencesFlow: Flow<Result<AlarmPreferences>> = context.preferencesStore.data
            .map { preferences ->
                Result.Success(
                    AlarmPreferences(
                        wakeUpHour = preferences[PreferenceKeys.wakeUpHour] ?: 10,
                        wakeUpMinute = preferences[PreferenceKeys.wakeUpMinute] ?: 0,
                        bedtimeHour = preferences[PreferenceKeys.bedtimeHour] ?: 22,
                        bedtimeMinute = preferences[PreferenceKeys.bedtimeMinute] ?: 0,
                        alarmInterval = preferences[PreferenceKeys.alarmInterval] ?: 90,
                        reminderMode = AlarmMode.fromValue(preferences[PreferenceKeys.reminderMode] ?: 0),
                        autoRemindersEnabled = preferences[PreferenceKeys.autoRemindersEnabled] ?: true
                    )
                )
            }
            .catch<Result<AlarmPreferences>> { throwable ->
                emit(Result.Error(throwable))
            }
        
        /**
         * Get the alarm interval in minutes
         */
        suspend fun getAlarmInterval(): Int {
            // first() suspends until the current snapshot arrives and then stops collecting, so
            // this reads the value once rather than observing it.
            val preferences = context.preferencesStore.data.first()
            return preferences[PreferenceKeys.alarmInterval] ?: 90
        }
        
        /**
         * Get the number of minutes between wake up time and bedtime
         */
        suspend fun getAwakeTimeInMinutes(): Int {
            // The bedtime getter returns 0 only when bedtime is stored as 00:00. That case becomes
            // 23:59 (86,340,000 ms), so with a 10:00 wake-up the span is 839 minutes.
            val bedtimeMillis = getBedtimeInMillis().takeIf { it != 0L } ?: 
                (TimeUnit.HOURS.toMillis(23) + TimeUnit.MINUTES.toMillis(59))
            
            // This is a second, separate snapshot read, taken after the one for bedtime.
            val wakeUpTimeMillis = getWakeUpTimeInMillis()
            // For example, wake-up 07:30 and bedtime 22:00 give 79,200,000 − 27,000,000 =
            // 52,200,000 ms, which is 870 minutes. A bedtime earlier than the wake-up time, other
            // than midnight, gives a negative count.
            return TimeUnit.MILLISECONDS.toMinutes(bedtimeMillis - wakeUpTimeMillis).toInt()
        }
        
        /**
         * Get bedtime in milliseconds (from midnight)
         */
        suspend fun getBedtimeInMillis(): Long {
            val preferences = context.preferencesStore.data.first()
            val hours = preferences[PreferenceKeys.bedtimeHour] ?: 22
            val minutes = preferences[PreferenceKeys.bedtimeMinute] ?: 0
            
            // For example, 22:15 gives 79,200,000 + 900,000 = 80,100,000 ms. The stored hour and
            // minute are used as they are, with no range check.
            return TimeUnit.HOURS.toMillis(hours.toLong()) + 
                   TimeUnit.MINUTES.toMillis(minutes.toLong())
        }
        
        /**
         * Get wake up time in milliseconds (from midnight)
         */
        suspend fun getWakeUpTimeInMillis(): Long {
            val preferences = context.preferencesStore.data.first()
            val hours = preferences[PreferenceKeys.wakeUpHour] ?: 10
            val minutes = preferences[PreferenceKeys.wakeUpMinute] ?: 0
            
            // The same conversion as for bedtime: 10:00 gives 36,000,000 ms.
            return TimeUnit.HOURS.toMillis(hours.toLong()) + 
                   TimeUnit.MINUTES.toMillis(minutes.toLong())
        }
        
        /**
         * Check if alarm sound is enabled in settings
         */
        suspend fun isAlarmSoundEnabled(): Boolean {
            val preferences = context.preferencesStore.data.first()
            val mode = AlarmMode.fromValue(preferences[PreferenceKeys.reminderMode] ?: 0)
            // The stored int first goes through AlarmMode.fromValue. Sound counts as on for
            // exactly these two modes, and any other mode gives false.
            return mode == AlarmMode.SOUND_AND_VIBRATION || mode == AlarmMode.SOUND_ONLY
        }
        
        /**
         * Check if alarm vibration is enabled in settings
         */
        suspend fun isAlarmVibrationEnabled(): Boolean {
            val preferences = context.preferencesStore.data.first()
            val mode = AlarmMode.fromValue(preferences[PreferenceKeys.reminderMode] ?: 0)
            // Vibration counts as on for both-mode and vibration-only; every other mode gives
            // false.
            return mode == AlarmMode.SOUND_AND_VIBRATION || mode == AlarmMode.VIBRATION_ONLY
        }
        
        /**
         * Check if automatic reminders are switched on in settings
         */
        suspend fun isAutoRemindersEnabled(): Boolean {
            val preferences = context.preferencesStore.data.first()
            // An absent key counts as enabled, matching the default in alarmPreferencesFlow.
            return preferences[PreferenceKeys.autoRemindersEnabled] ?: true
        }

        /**
         * Save bedtime preferences
         */
        suspend fun setBedtime(hours: Int, minutes: Int) {
            // These are two separate edits, each committed on its own. A collector of the flow may
            // therefore see the new hour paired with the old minute in between.
            savePreference(PreferenceKeys.bedtimeHour, hours)
            savePreference(PreferenceKeys.bedtimeMinute, minutes)
        }
        
        /**
         * Save wake up time preferences
         */
        suspend fun setWakeUpTime(hours: Int, minutes: Int) {
            // This is split into two edits in the same way as setBedtime.
            savePreference(PreferenceKeys.wakeUpHour, hours)
            savePreference(PreferenceKeys.wakeUpMinute, minutes)
        }

        /**
         * Save the reminder interval in minutes
         */
        suspend fun setAlarmInterval(interval: Int) {
            // The value is stored without validation. The default of 90 applies only while the key
            // is absent.
            savePreference(PreferenceKeys.alarmInterval, interval)
        }
    }

    /**
     * Save a preference
     */
    suspend fun <T> savePreference(key: Preferences.Key<T>, value: T) {
        // edit applies the change as an atomic read-modify-write and suspends until it is
        // persisted. A write failure surfaces as an exception from this call.
        context.preferencesStore.edit { preferences ->
            preferences[key] = value
        }
    }

    /**
     * The stored reminder settings, as the reminders screen shows them.
     */
    val remindersFlow: Flow<Result<AlarmPreferences>> get() = Alarm().alarmPreferencesFlow

    /**
     * The stored profile and settings; a failed read gives the defaults.
     */
    val userPreferencesFlow: Flow<UserPreferences> = context.preferencesStore.data
        .catch { exception -> if (exception is IOException) emit(emptyPreferences()) else throw exception }
        .map { it.toUserPreferences() }
}

/**
 * The reminder settings of the app's PreferencesRepository (from Koin).
 */
fun Alarm(): PreferencesRepository.Alarm = GlobalContext.get().get<PreferencesRepository>().Alarm()

