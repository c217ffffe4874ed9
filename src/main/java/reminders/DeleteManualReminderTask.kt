/*
 * Deletes a user-made reminder through the view model's repository; on success the alarm helper
 * learns of it, otherwise the exception's message, if any, is shown as a toast.
 */
package reminders

import com.ixdelio.water.reminder.data.Result
import com.ixdelio.water.reminder.data.model.AlarmModel

class DeleteManualReminderTask(
    private val viewModel: RemindersViewModel,
    private val model: AlarmModel
) {
    suspend fun run() {
        when (val result = viewModel.repositoryAlarm.delete(model)) {
            is Result.Success -> {
                viewModel.alarmHelper.manualReminderDeleted(model)
            }
            else -> {
                result.exceptionOrNull()?.message?.let { message ->
                    viewModel.emit(RemindersViewModel.UiEvent.ShowToast(message))
                }
            }
        }
    }
}
