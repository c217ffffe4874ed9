/*
 * Saves a new bedtime hour and minute, then resets alarms through the view model's helper.
 */
package reminders

class ChangeBedtimeTask(
    private val viewModel: RemindersViewModel,
    private val hour: Int,
    private val minute: Int
) {
    suspend fun run() {
        app.reminder.preferences.Alarm().setBedtime(hour, minute)
        viewModel.alarmHelper.resetAlarms()
    }
}
