/*
 * Lists the reminders of the parent fragment's RemindersViewModel and adds new ones. The add
 * button opens the time picker at the current hour and minute and passes the chosen time to
 * createReminder. Both collectors run in the view lifecycle scope, so they stop when the view is
 * destroyed.
 */
package reminderpager

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixdelio.water.reminder.R
import java.util.Calendar
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import reminders.RemindersViewModel
import utils.collectOnCreated

/**
 * The user's reminders and the automatic ones; the button adds a reminder at a picked time.
 */
class RemindersListPage : Fragment(R.layout.page_reminders_list) {

    private val viewModel: RemindersViewModel by viewModel(ownerProducer = { requireParentFragment() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.reminders_list)
        val adapter = RemindersAdapter(viewModel, childFragmentManager)
        list.adapter = adapter
        view.findViewById<View>(R.id.reminders_add).setOnClickListener {
            val now = Calendar.getInstance()
            showTimePicker(childFragmentManager, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)) { hour, minute ->
                viewModel.createReminder(hour, minute)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectOnCreated(viewModel.remindersView) { items ->
                adapter.submitList(items) {
                    if (viewModel.scrollToIndex >= 0) {
                        list.scrollToPosition(viewModel.scrollToIndex)
                        viewModel.scrollToIndex = -1
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            collectOnCreated(viewModel.events) { event ->
                if (event is RemindersViewModel.UiEvent.ShowToast) {
                    Toast.makeText(requireContext(), event.text, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
