/*
 * Holds the reminders screen state: alarm preferences from one flow, and a sectioned list built
 * from stored alarms combined with the auto-reminders switch. Both StateFlows are fed by
 * coroutines that init starts and that live as long as viewModelScope. User actions each launch a
 * coroutine that saves a preference or runs a task class. Those tasks call back into this view
 * model for its repository, alarm helper and emit, and failures return as ShowToast events.
 */
package reminders

import alarm.AlarmHelper
import androidx.lifecycle.viewModelScope
import app.config.PreferenceKeys
import app.reminder.preferences.AlarmRepository
import app.reminder.preferences.PreferencesRepository
import base.BaseViewModel
import com.ixdelio.water.reminder.data.Result
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.data.model.AlarmMode
import com.ixdelio.water.reminder.data.model.AlarmModel
import com.ixdelio.water.reminder.data.model.AlarmPreferences
import com.ixdelio.water.reminder.data.model.ItemReminder
import com.ixdelio.water.reminder.data.model.ItemReminderHeader
import com.ixdelio.water.reminder.data.model.ItemReminderModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Calendar

class RemindersViewModel(
    val repositoryPrefs: PreferencesRepository,
    val repositoryAlarm: AlarmRepository,
    val alarmHelper: AlarmHelper
) : BaseViewModel<RemindersViewModel.UiEvent>() {

    /**
     * Events sent through the base class's emit; the tasks send ShowToast with an exception
     * message.
     */
    sealed class UiEvent {
        object Idle : UiEvent()
        object Loading : UiEvent()
        object Empty : UiEvent()
        object Failed : UiEvent()

        data class ShowToast(val text: String) : UiEvent()
    }

    /**
     * Starts with default preferences until the collector gets its first success.
     */
    private val _preferencesState = MutableStateFlow(AlarmPreferences())
    val preferencesView: StateFlow<AlarmPreferences> = _preferencesState

    /**
     * Starts true, so until preferences arrive the list shows the automatic section as enabled.
     */
    private val _autoRemindersState = MutableStateFlow(true)
    private val _remindersState = MutableStateFlow<List<ItemReminder>>(emptyList())
    val remindersView: StateFlow<List<ItemReminder>> = _remindersState

    val remindersFlow = repositoryPrefs.remindersFlow

    /**
     * Index of a newly added list item for the screen to scroll to, or -1 when none has been
     * found.
     */
    var scrollToIndex = -1

    init {
        viewModelScope.launch {
            // Each success updates both the preferences and the auto-reminders switch; see
            // PreferencesCollector.
            app.reminder.preferences.Alarm().alarmPreferencesFlow
                .collect(PreferencesCollector())
        }
        viewModelScope.launch {
            val alarmsFlow = repositoryAlarm.alarmDao.observeAll()
            // A new emission from either the alarms or the switch rebuilds the whole list.
            alarmsFlow.combine(_autoRemindersState) { alarms, enabled ->

                val timeSorted = alarms.sortedWith(AlarmTimeComparator())
                // sortedWith is stable, so user-made alarms move first but keep their time order:
                // user 9:00, auto 8:00, user 7:00 become user 7:00, user 9:00, auto 8:00.
                val sorted = timeSorted.sortedWith(UserCreatedComparator())
                var headerAdded = false
                val modelsList = ArrayList<ItemReminder>()

                sorted.forEachIndexed { index, alarm ->

                    if (index == 0 && alarm.createdByUser) {
                        modelsList.add(ItemReminderHeader(R.string.your_reminders))
                    }

                    // The automatic header goes in once, before the first alarm not made by the
                    // user; its text shows whether auto reminders are on.
                    if (!alarm.createdByUser && headerAdded.not()) {
                        headerAdded = true

                        if (enabled) {
                            modelsList.add(ItemReminderHeader(R.string.automatic_reminders))
                        } else {
                            modelsList.add(ItemReminderHeader(R.string.automatic_reminders_disabled))
                        }
                    }

                    // Each row also carries the switch state.
                    modelsList.add(ItemReminderModel(alarm, enabled))

                }

                val old = _remindersState.value

                // Remember the position of a newly added reminder
                if (old.isNotEmpty() && modelsList.size > old.size) {
                    modelsList.forEach { new ->
                        if (old.contains(new).not()) {
                            scrollToIndex = modelsList.indexOf(new)
                        }
                    }

                }

                _remindersState.value = modelsList

            }.collect()

        }
    }

    // Adds a reminder of the user's at hour:minute, on every day of the week.
    fun createReminder(hour: Int, minute: Int) {
        // Calendar.SUNDAY..SATURDAY is 1..7, so the reminder repeats on all seven days.
        val model = AlarmModel(days = (Calendar.SUNDAY..Calendar.SATURDAY).toMutableList(), createdByUser = true)
        model.setTime(hour, minute)
        viewModelScope.launch { CreateManualReminderTask(this@RemindersViewModel, model).run() }
    }

    // Moves a reminder to hour:minute; the task cancels the alarm of its old time.
    fun changeReminderTime(model: AlarmModel, hour: Int, minute: Int) {
        // Read before setTime changes the model, so the task gets the time it had.
        val oldTime = model.timeOfDay
        model.setTime(hour, minute)
        viewModelScope.launch { ManualReminderTimeChangedTask(this@RemindersViewModel, model, oldTime).run() }
    }

    fun deleteReminder(model: AlarmModel) {
        viewModelScope.launch { DeleteManualReminderTask(this@RemindersViewModel, model).run() }
    }

    // Stores a reminder switched on or off, or with other days.
    fun reminderChanged(model: AlarmModel) {
        viewModelScope.launch { repositoryAlarm.update(model) }
    }

    fun changeWakeUpTime(hour: Int, minute: Int) {
        viewModelScope.launch { ChangeWakeUpTimeTask(this@RemindersViewModel, hour, minute).run() }
    }

    fun changeBedtime(hour: Int, minute: Int) {
        viewModelScope.launch { ChangeBedtimeTask(this@RemindersViewModel, hour, minute).run() }
    }

    fun changeAlarmInterval(interval: Int) {
        viewModelScope.launch { ChangeAlarmIntervalTask(this@RemindersViewModel, interval).run() }
    }

    fun changeSoundMode(mode: AlarmMode) {
        // Stores the mode's value, not the enum itself.
        viewModelScope.launch { repositoryPrefs.savePreference(PreferenceKeys.reminderMode, mode.value) }
    }

    fun changeAutoReminders(enabled: Boolean) {
        viewModelScope.launch { repositoryPrefs.savePreference(PreferenceKeys.autoRemindersEnabled, enabled) }
    }

    private inner class PreferencesCollector : FlowCollector<Result<AlarmPreferences>> {
        override suspend fun emit(value: Result<AlarmPreferences>) {
            // Any non-success result goes to Timber.e with its throwable, or with null if it is
            // not an Error.
            when (value) {
                is Result.Success -> {
                    _preferencesState.value = value.data
                    // Feeds the combine in init, so a change of the switch rebuilds the reminder
                    // rows.
                    _autoRemindersState.value = value.data.autoRemindersEnabled
                }
                else -> Timber.e((value as? Result.Error)?.throwable)
            }
        }
    }

    private class AlarmTimeComparator : Comparator<AlarmModel> {
        override fun compare(o1: AlarmModel, o2: AlarmModel): Int {
            return compareValues(o1.timeOfDay, o2.timeOfDay)
        }
    }

    private class UserCreatedComparator : Comparator<AlarmModel> {
        override fun compare(o1: AlarmModel, o2: AlarmModel): Int {
            // Negated so that true (user-made) becomes false, which sorts before true.
            return compareValues(o1.createdByUser.not(), o2.createdByUser.not())
        }
    }
}
