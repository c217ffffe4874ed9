/*
 * Shows and edits the reminder preferences held by the parent fragment's RemindersViewModel, which
 * this page shares with the reminders list. Each row opens a dialog seeded from the current
 * preferencesView value and passes the user's choice to a view model change method. The view model
 * then emits new preferences, and the collector at the end of onViewCreated writes them into the
 * value texts and the switch. The page never sets its own labels from a dialog result directly.
 */
package reminderpager

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.config.BeverageUtilsKt
import app.dialog.ItemPickerDialog
import app.dialog.SoundModeDialog
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixdelio.water.reminder.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminders.RemindersViewModel
import utils.collectOnCreated

/**
 * The reminder settings: wake-up time, bedtime, interval, sound mode and automatic reminders.
 */
class ReminderSettingsPage : Fragment(R.layout.page_reminder_settings) {

    /**
     * Order matters: the picker selects and returns an index into INTERVALS, so labels and values
     * stay matched by position.
     */
    companion object {
        // The intervals offered, in minutes.
        val INTERVALS = intArrayOf(30, 45, 60, 90, 120, 180)
    }

    private val viewModel: RemindersViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wakeUp = view.findViewById<TextView>(R.id.reminders_wake_up_value)
        val bedtime = view.findViewById<TextView>(R.id.reminders_bedtime_value)
        val interval = view.findViewById<TextView>(R.id.reminders_interval_value)
        val soundMode = view.findViewById<TextView>(R.id.reminders_sound_mode_value)
        val auto = view.findViewById<SwitchMaterial>(R.id.reminders_auto_switch)

        view.findViewById<View>(R.id.reminders_wake_up_row).setOnClickListener {
            val prefs = viewModel.preferencesView.value
            showTimePicker(childFragmentManager, prefs.wakeUpHour, prefs.wakeUpMinute) { hour, minute ->
                viewModel.changeWakeUpTime(hour, minute)
            }
        }
        view.findViewById<View>(R.id.reminders_bedtime_row).setOnClickListener {
            val prefs = viewModel.preferencesView.value
            showTimePicker(childFragmentManager, prefs.bedtimeHour, prefs.bedtimeMinute) { hour, minute ->
                viewModel.changeBedtime(hour, minute)
            }
        }
        view.findViewById<View>(R.id.reminders_interval_row).setOnClickListener {
            val page = this@ReminderSettingsPage
            ItemPickerDialog().apply {
                title = page.getString(R.string.reminders_interval)
                items = INTERVALS.map { BeverageUtilsKt.formatMinutes(it, page.requireContext()) }.toTypedArray()
                // indexOf gives -1 when the stored interval is not one of INTERVALS, for example
                // 75 minutes.
                selectedItem = INTERVALS.indexOf(viewModel.preferencesView.value.alarmInterval)
                // getOrNull drops an index outside INTERVALS instead of throwing, so only a listed
                // interval reaches the view model.
                onApply = { index -> INTERVALS.getOrNull(index)?.let { viewModel.changeAlarmInterval(it) } }
            }.show(childFragmentManager, null)
        }
        view.findViewById<View>(R.id.reminders_sound_mode_row).setOnClickListener {
            SoundModeDialog().apply {
                arguments = bundleOf("selected_idx" to viewModel.preferencesView.value.reminderMode.value)
                onApply = { mode -> viewModel.changeSoundMode(mode) }
            }.show(childFragmentManager, null)
        }
        // The guard is needed because the collector below sets isChecked from the preferences,
        // which fires this listener too. Without it, every update would be sent back to the view
        // model as a change.
        auto.setOnCheckedChangeListener { _, checked ->
            if (checked != viewModel.preferencesView.value.autoRemindersEnabled) {
                viewModel.changeAutoReminders(checked)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            collectOnCreated(viewModel.preferencesView) { prefs ->
                wakeUp.text = prefs.wakeUpTimeToString()
                bedtime.text = prefs.bedtimeToString()
                interval.text = BeverageUtilsKt.formatMinutes(prefs.alarmInterval, requireContext())
                // The mode value serves as an index here and also as the sound dialog's
                // selected_idx, so both stay in step.
                soundMode.setText(SoundModeDialog.MODE_NAMES[prefs.reminderMode.value])
                auto.isChecked = prefs.autoRemindersEnabled
            }
        }
    }
}
