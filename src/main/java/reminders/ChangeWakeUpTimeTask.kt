/*
 * Saves a new wake-up hour and minute, then resets alarms through the view model's helper.
 */
package reminders

class ChangeWakeUpTimeTask(
    private val viewModel: RemindersViewModel,
    private val hour: Int,
    private val minute: Int
) {
    suspend fun run() {
        app.reminder.preferences.Alarm().setWakeUpTime(hour, minute)
        viewModel.alarmHelper.resetAlarms()
    }
}
