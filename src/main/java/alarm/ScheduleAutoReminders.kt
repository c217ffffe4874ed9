/*
 * Resets reminders: cancels pending alarm intents and deletes stored alarms, then schedules fresh
 * default alarms followed by the user's alarms.
 */
package alarm

suspend fun AlarmHelper.scheduleAutoReminders() {
    cancelAlarmIntents()
    deleteAllAlarms()
    val autoAlarms = createDefaultAlarms()
    autoAlarms.forEach {
        AlarmScheduler().scheduleAlarm(context, it)
    }
    // Add custom alarms
    val timesToAvoid = alarmRepository.getTimesOfDay()
    val currentAlarms = alarmRepository.alarmDao.getUserAlarms()
    currentAlarms.forEach {
        // Skips any user alarm whose time of day getTimesOfDay already returns.
        if (!timesToAvoid.contains(it.timeOfDay)) {
            AlarmScheduler().scheduleAlarm(context, it)
        }
    }
}
