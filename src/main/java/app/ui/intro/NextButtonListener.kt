/*
 * Advances the onboarding pager one page per tap and, on the last page, runs the completion task.
 */
package app.ui.intro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ixdelio.water.reminder.ui.custom.NonSwipeableViewPager
import com.ixdelio.water.reminder.ui.intro.IntroActivity
import kotlinx.coroutines.launch

/** Next: moves one page on, and on the last page finishes the onboarding. */
class NextButtonListener(
    val viewPager: NonSwipeableViewPager,
    val activity: IntroActivity,
    val adapter: SetupPagerAdapter
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The last index is count - 1: with 4 pages, taps on pages 0–2 advance and a tap on page 3
        // completes.
        if (viewPager.currentItem < adapter.count - 1) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            // complete() suspends, so it runs in the activity's lifecycleScope and is cancelled if
            // the activity is destroyed first.
            activity.lifecycleScope.launch {
                IntroActivity.IntroCompletionTask(activity, adapter).complete()
            }
        }
    }
}
