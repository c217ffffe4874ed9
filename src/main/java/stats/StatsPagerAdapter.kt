/*
 * Creates one stats page per ChartType and stores the pager position as the barChartType ordinal.
 * Page order therefore follows the enum's declaration order.
 */
package stats

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** One StatsPageFragment per ChartType, in ordinal order, told its type by "barChartType". */
class StatsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = ChartType.values().size

    override fun createFragment(position: Int): Fragment = StatsPageFragment().apply {
        arguments = bundleOf("barChartType" to position)
    }
}
