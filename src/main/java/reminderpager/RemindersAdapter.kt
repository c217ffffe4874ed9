/*
 * Binds the mixed list of reminder rows from RemindersViewModel. Header items become a text row,
 * and reminder items become a ViewWeeklyReminder whose callbacks forward edits, deletions and time
 * changes to the view model. The view type is the item's ItemType ordinal, which
 * onCreateViewHolder maps back to a layout. DiffUtil matches reminders by id, so an edited
 * reminder updates in place.
 */
package reminderpager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemType
import com.ixdelio.water.reminder.R
import com.ixdelio.water.reminder.data.model.ItemReminder
import com.ixdelio.water.reminder.data.model.ItemReminderHeader
import com.ixdelio.water.reminder.data.model.ItemReminderModel
import com.ixdelio.water.reminder.ui.views.ViewWeeklyReminder
import reminders.RemindersViewModel

/**
 * Rows of the reminders list: headers, and one ViewWeeklyReminder per reminder wired to the view model.
 */
class RemindersAdapter(
    private val viewModel: RemindersViewModel,
    private val fragmentManager: FragmentManager
) : ListAdapter<ItemReminder, RemindersAdapter.Holder>(Diff()) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int): Int = getItem(position).itemType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        // Every type other than HEADER gets the weekly reminder layout. onBindViewHolder casts
        // each layout's root to TextView or ViewWeeklyReminder, so the roots must be those views.
        val layout = if (viewType == ItemType.HEADER.ordinal) R.layout.item_reminder_header else R.layout.item_weekly_reminder
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is ItemReminderHeader -> (holder.itemView as TextView).setText(item.textStringId)
            is ItemReminderModel -> (holder.itemView as ViewWeeklyReminder).apply {
                // Callbacks are assigned again on every bind because holders are recycled. The
                // time callback reads hours and minutes from the model the view hands it, not from
                // the bound item.
                bind(item.model)
                setViewEnabled(item.isViewEnabled)
                onReminderChanged = { viewModel.reminderChanged(it) }
                onDeleteClicked = { viewModel.deleteReminder(it) }
                onChangeTimeClicked = { model ->
                    showTimePicker(fragmentManager, model.getHours(), model.getMinutes()) { hour, minute ->
                        viewModel.changeReminderTime(model, hour, minute)
                    }
                }
            }
        }
    }

    private class Diff : DiffUtil.ItemCallback<ItemReminder>() {
        /**
         * Two reminders with the same id count as the same row even when their time changed, so
         * DiffUtil shows an update. Headers and mixed pairs fall back to equality.
         */
        override fun areItemsTheSame(oldItem: ItemReminder, newItem: ItemReminder): Boolean =
            if (oldItem is ItemReminderModel && newItem is ItemReminderModel) oldItem.model.id == newItem.model.id else oldItem == newItem

        override fun areContentsTheSame(oldItem: ItemReminder, newItem: ItemReminder): Boolean = oldItem == newItem
    }
}
