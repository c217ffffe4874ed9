/*
 * Typed DataStore Preferences keys for user profile, targets, units, drink lists, schedule and
 * reminder settings. Each key ties a stored name to one value type. Readers and writers must use
 * the same key object, or at least the same name and type. The string names are what is persisted,
 * so renaming one leaves previously saved values unreachable under the new name.
 */
package app.config;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

public final class PreferenceKeys {

    public static final Preferences.Key<Integer> currentWeather = PreferencesKeys.intKey("current_weather");

    public static final Preferences.Key<Integer> gender = PreferencesKeys.intKey("gender");

    public static final Preferences.Key<Integer> currentSport = PreferencesKeys.intKey("current_sport");

    /**
     * Stored as a single string, so any structured schedule must be encoded by the caller.
     */
    public static final Preferences.Key<String> schedule = PreferencesKeys.stringKey("schedule");

    public static final Preferences.Key<Double> weight = PreferencesKeys.doubleKey("weight");

    public static final Preferences.Key<Integer> units = PreferencesKeys.intKey("units");

    public static final Preferences.Key<Float> dailyTarget = PreferencesKeys.floatKey("daily_target");

    public static final Preferences.Key<Boolean> introShown = PreferencesKeys.booleanKey("intro_shown");

    public static final Preferences.Key<Integer> waterUnits = PreferencesKeys.intKey("water_units");

    public static final Preferences.Key<Integer> firstDayOfWeek = PreferencesKeys.intKey("first_day_of_the_week");

    /**
     * Lists live in plain string entries here and in drinkAmountList. The helpers' Gson JSON
     * output is one form that fits, and reading it back needs the matching decoder.
     */
    public static final Preferences.Key<String> beverageList = PreferencesKeys.stringKey("beverage_list");

    public static final Preferences.Key<String> drinkAmountList = PreferencesKeys.stringKey("drink_amount_list");

    /**
     * Wake-up and bedtime times are each split into separate hour and minute integers, so updating
     * one time means writing two keys.
     */
    public static final Preferences.Key<Integer> wakeUpHour = PreferencesKeys.intKey("wake_up_hour");

    public static final Preferences.Key<Integer> wakeUpMinute = PreferencesKeys.intKey("wake_up_minute");

    public static final Preferences.Key<Integer> bedtimeHour = PreferencesKeys.intKey("bedtime_hour");

    public static final Preferences.Key<Integer> bedtimeMinute = PreferencesKeys.intKey("bedtime_minute");

    /**
     * The interval, the reminder mode and the automatic-reminders switch are stored independently.
     * Nothing in this class ties them together.
     */
    public static final Preferences.Key<Integer> alarmInterval = PreferencesKeys.intKey("alarm_interval");

    public static final Preferences.Key<Integer> reminderMode = PreferencesKeys.intKey("reminder_mode");

    public static final Preferences.Key<Boolean> autoRemindersEnabled = PreferencesKeys.booleanKey("auto_reminders_enabled");

}
