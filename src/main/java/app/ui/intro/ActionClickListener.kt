/*
 * Dispatches a click on the integer kind, casting target to whatever that branch needs. 0 moves a
 * NonSwipeableViewPager back one page, 1 opens GenderDialogFragment for a SettingsFragment with
 * the stored gender as selected_idx, and any other value passes a copy of a ViewWeeklyReminder's
 * alarmModel to its onChangeTimeClicked callback.
 */
package app.ui.intro

import android.view.View
import androidx.core.os.bundleOf
import app.dialog.GenderDialogFragment
import com.ixdelio.water.reminder.ui.custom.NonSwipeableViewPager
import com.ixdelio.water.reminder.ui.settings.SettingsFragment
import com.ixdelio.water.reminder.ui.views.ViewWeeklyReminder

class ActionClickListener(val target: Any, val kind: Int)
    : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> { // Go back
                // target must match kind; a mismatch makes this cast throw ClassCastException.
                val vp = target as NonSwipeableViewPager
                vp.currentItem = vp.currentItem - 1
            }
            1 -> { // Open change-gender dialog
                val fragment = target as SettingsFragment
                // newInstance needs a public no-argument constructor on GenderDialogFragment.
                GenderDialogFragment::class.java.newInstance().apply {
                    arguments = (
                        bundleOf(
                            "selected_idx" to fragment.getViewModel().userPreferences.gender
                        )
                    )
                    show(fragment.childFragmentManager, null)
                }
            }
            else -> { // Pass a copy of the alarm to the listener
                val vwr = target as ViewWeeklyReminder
                // Nothing happens when no callback is set.
                vwr.onChangeTimeClicked?.invoke(vwr.alarmModel.copy())
            }
        }
    }
}
