package reminders

import com.ixdelio.water.reminder.data.Result
import com.ixdelio.water.reminder.data.model.AlarmModel

class ManualReminderTimeChangedTask(
    private val viewModel: RemindersViewModel,
    private val model: AlarmModel,
    private val oldTime: Long
) {
    /**
     * The helper gets the old time, passed separately from the model, only after the update
     * succeeds. Failures without a message stay silent.
     */
    suspend fun run() {
        when (val result = viewModel.repositoryAlarm.update(model)) {
            is Result.Success -> {
                viewModel.alarmHelper.manualAlarmTimeChanged(oldTime, model)
            }
            else -> {
                result.exceptionOrNull()?.message?.let { message ->
                    viewModel.emit(RemindersViewModel.UiEvent.ShowToast(message))
                }
            }
        }
    }
}
