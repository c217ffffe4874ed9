package app.config;

/**
 * Each key's string is its stored name, so two keys must not share one. Value types differ by key:
 * weight is Double and dailyTarget is Float. Reads and writes must use the type declared here.
 */
public final class PreferenceKeys {

    public static final c0.d_2.a_2<Integer> currentWeather = new c0.d_2.a_2<>("current_weather");

    public static final c0.d_2.a_2<Integer> gender = new c0.d_2.a_2<>("gender");

    public static final c0.d_2.a_2<Integer> currentSport = new c0.d_2.a_2<>("current_sport");

    public static final c0.d_2.a_2<String> schedule = new c0.d_2.a_2<>("schedule");

    public static final c0.d_2.a_2<Double> weight = new c0.d_2.a_2<>("weight");

    public static final c0.d_2.a_2<Integer> units = new c0.d_2.a_2<>("units");

    public static final c0.d_2.a_2<Float> dailyTarget = new c0.d_2.a_2<>("daily_target");

    public static final c0.d_2.a_2<Boolean> introShown = new c0.d_2.a_2<>("intro_shown");

    public static final c0.d_2.a_2<Integer> waterUnits = new c0.d_2.a_2<>("water_units");

    public static final c0.d_2.a_2<Integer> firstDayOfWeek = new c0.d_2.a_2<>("first_day_of_the_week");

    public static final c0.d_2.a_2<String> beverageList = new c0.d_2.a_2<>("beverage_list");

    public static final c0.d_2.a_2<String> drinkAmountList = new c0.d_2.a_2<>("drink_amount_list");

    public static final c0.d_2.a_2<Integer> wakeUpHour = new c0.d_2.a_2<>("wake_up_hour");

    public static final c0.d_2.a_2<Integer> wakeUpMinute = new c0.d_2.a_2<>("wake_up_minute");

    public static final c0.d_2.a_2<Integer> bedtimeHour = new c0.d_2.a_2<>("bedtime_hour");

    public static final c0.d_2.a_2<Integer> bedtimeMinute = new c0.d_2.a_2<>("bedtime_minute");

    public static final c0.d_2.a_2<Integer> alarmInterval = new c0.d_2.a_2<>("alarm_interval");

    public static final c0.d_2.a_2<Integer> reminderMode = new c0.d_2.a_2<>("reminder_mode");

    public static final c0.d_2.a_2<Boolean> autoRemindersEnabled = new c0.d_2.a_2<>("auto_reminders_enabled");

}
