/*
 * Saves a new alarm interval, then resets alarms through the view model's helper.
 */
package reminders

class ChangeAlarmIntervalTask(
    private val viewModel: RemindersViewModel,
    private val interval: Int
) {
    suspend fun run() {
        app.reminder.preferences.Alarm().setAlarmInterval(interval)
        viewModel.alarmHelper.resetAlarms()
    }
}
