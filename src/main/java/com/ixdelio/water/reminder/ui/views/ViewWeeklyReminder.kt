/*
 * A view that shows and edits one weekly reminder: its start time, its days of the week and its on
 * switch. The constructor inflates the layout, builds the binding from checked child views and
 * maps each day label to a Calendar day constant. bind must run before any day click, because
 * clicks edit alarmModel.days in place and then report a copy through onReminderChanged.
 */
package com.ixdelio.water.reminder.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.obridor.ReminderClickListener
import app.ui.intro.ActionClickListener
import app.ui.widgets.WeeklyReminderCheckedListener
import com.google.android.material.switchmaterial.SwitchMaterial
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.data.model.AlarmModel
import databinding.ViewWeeklyReminderBinding
import java.util.Calendar

class ViewWeeklyReminder(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), View.OnClickListener {

    companion object {
        const val NO_VALUE = 0
    }

    /**
     * Set only by bind; a day click before bind throws, because onClick reads this property.
     */
    lateinit var alarmModel: AlarmModel
    var onReminderChanged: ((AlarmModel) -> Unit)? = null
    var onDeleteClicked: ((AlarmModel) -> Unit)? = null
    var onChangeTimeClicked: ((AlarmModel) -> Unit)? = null
    private val dayViews = ArrayList<TextView>()

    /**
     * Keys run from Calendar.SUNDAY to Calendar.SATURDAY, the same values that are stored in
     * alarmModel.days.
     */
    private val dayViewsById = HashMap<Int, TextView>()

    private val binding: ViewWeeklyReminderBinding

    init {
        // With no parent the root's layout attributes are dropped, so addView below gives it
        // FrameLayout's default layout parameters.
        val view = LayoutInflater.from(context).inflate(R.layout.view_weekly_reminder, null, false)
        // These two lookups only check that the views exist; a missing one throws.
        findRequiredView<ConstraintLayout>(view, R.id.layout_start_time)
        findRequiredView<ConstraintLayout>(view, R.id.layout_days)
        val imageDelete = findRequiredView<ImageView>(view, R.id.image_delete)
        val layerEnabled = findRequiredView<View>(view, R.id.layer_enabled)
        val toggle = findRequiredView<SwitchMaterial>(view, R.id.toggle)
        val textSunday = findRequiredView<TextView>(view, R.id.text_sunday)
        val textMonday = findRequiredView<TextView>(view, R.id.text_monday)
        val textTuesday = findRequiredView<TextView>(view, R.id.text_tuesday)
        val textWednesday = findRequiredView<TextView>(view, R.id.text_wednesday)
        val textThursday = findRequiredView<TextView>(view, R.id.text_thursday)
        val textFriday = findRequiredView<TextView>(view, R.id.text_friday)
        val textSaturday = findRequiredView<TextView>(view, R.id.text_saturday)
        val textStartTime = findRequiredView<TextView>(view, R.id.text_start_time)

        // The cast fails if the layout's root is not a ConstraintLayout.
        binding = ViewWeeklyReminderBinding(
            view as ConstraintLayout,
            imageDelete,
            layerEnabled,
            toggle,
            textSunday,
            textMonday,
            textTuesday,
            textWednesday,
            textThursday,
            textFriday,
            textSaturday,
            textStartTime
        )
        addView(view)

        dayViews.add(textSunday)
        dayViews.add(textMonday)
        dayViews.add(textTuesday)
        dayViews.add(textWednesday)
        dayViews.add(textThursday)
        dayViews.add(textFriday)
        dayViews.add(textSaturday)

        for (tv in dayViews) {
            tv.setOnClickListener(this)
            // Calendar.SUNDAY is 1, so Sunday at index 0 gets key 1 and Saturday at index 6 gets
            // key 7.
            dayViewsById[Calendar.SUNDAY + dayViews.indexOf(tv)] = tv
        }

        // The delete menu, the time and the switch pass copies of the model to the callbacks.
        binding.imgDelete.setOnClickListener(ReminderClickListener(this, 2))
        binding.textStartTime.setOnClickListener(ActionClickListener(this, 2))
        binding.toggle.setOnCheckedChangeListener(WeeklyReminderCheckedListener(this))
    }

    // Shows the model: its time, its days and whether it is on.
    fun bind(model: AlarmModel) {
        alarmModel = model
        binding.textStartTime.text = model.getAlarmTimeString()
        // A day label is activated when its Calendar value is in model.days; for example, days [2,
        // 4] light Monday and Wednesday.
        for (item in dayViewsById) {
            item.value.isActivated = model.days.contains(item.key)
        }
        // Changing isChecked here fires the toggle's change listener when the value differs.
        binding.toggle.isChecked = model.isOn
    }

    override fun onClick(view: View?) {
        if (view != null) {
            // Activation flips first; the branch below then adds or removes the day to match the
            // new state.
            view.isActivated = !view.isActivated
            var day: Int? = null
            for (item in dayViewsById) {
                if (item.value.id == view.id) {
                    day = item.key
                    break
                }
            }
            // Only the day labels are given this view as their click listener, so any other view
            // that reaches here throws.
            if (day == null) {
                throw RuntimeException("No such view in the list")
            }
            if (view.isActivated) {
                // The contains checks keep each day in the list at most once.
                if (!alarmModel.days.contains(day)) {
                    alarmModel.days.add(day)
                }
            } else {
                if (alarmModel.days.contains(day)) {
                    alarmModel.days.remove(day)
                }
            }
            // The view's own model has already been changed by the time the copy is sent.
            onReminderChanged?.invoke(alarmModel.copy())
        }
    }

    fun setViewEnabled(enabled: Boolean) {
        // The layer is shown while the view is disabled and hidden while it is enabled.
        binding.layerEnabled.isVisible = enabled.not()
    }

    // Looks up a child view and fails the same way a generated binding does when it is missing.
    private fun <T : View> findRequiredView(root: View, id: Int): T =
        root.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
}
