package alarm

suspend fun AlarmHelper.sendNotificationIfMeetsRequirements(time: Long) {
    // While automatic reminders are switched off only the user's own reminders at this time count.
    val autoRemindersEnabled = app.reminder.preferences.Alarm().isAutoRemindersEnabled()
    val alarms = alarmRepository.alarmDao.getAlarmsByTimeOfDay(time).filter { it.createdByUser || autoRemindersEnabled }
    // Every alarm stored for this time that is due produces its own notification, so several can
    // appear at once.
    if (alarms.isEmpty()) {
        return
    } else if (alarms.size == 1) {
        if (isAlarmDueAt(time, alarms[0])) {
            showNotification()
        }
    } else {
        alarms.forEach { alarm ->
            if (isAlarmDueAt(time, alarm)) {
                showNotification()
            }
        }
    }
}
