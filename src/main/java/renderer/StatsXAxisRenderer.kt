/*
 * Draws the chart's x-axis labels as the base renderer does, but chooses each label's colour per
 * day. For every axis entry it converts the value to pixels, skips labels outside the content area
 * with a one-pixel margin, and looks up that day's bar. A bar with y at or above 100 gets the goal
 * colour. context must be set before the chart draws.
 */
package renderer

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ixdelio.water.reminder.R
import kotlin.math.roundToInt

/**
 * X-axis labels of the stats chart: the label of a day whose bar reached the target is drawn in the
 * goal colour. The first entry stands at x = dayOffset, so a label at x belongs to
 * entries[x - dayOffset].
 */
class StatsXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    lateinit var context: Context
    var entries: List<BarEntry> = emptyList()
    var dayOffset = 0

    override fun drawLabels(c: Canvas, pos: Float) {
        val axisColor = mAxisLabelPaint.color
        val position = FloatArray(2)
        for (value in mXAxis.mEntries) {
            position[0] = value
            position[1] = 0f
            mTrans.pointValuesToPixel(position)
            if (position[0] < mViewPortHandler.contentLeft() - 1 || position[0] > mViewPortHandler.contentRight() + 1) continue
            // For example, with dayOffset 1 the label at x = 3.0 reads entries[2]. An index
            // outside entries gives null and the plain axis colour.
            val entry = entries.getOrNull(value.roundToInt() - dayOffset)
            mAxisLabelPaint.color = if (entry != null && entry.y >= 100f) {
                ContextCompat.getColor(context, R.color.stats_goal_reached)
            } else {
                axisColor
            }
            drawLabel(c, mXAxis.valueFormatter.getAxisLabel(value, mXAxis), position[0], pos)
        }
        // The paint is shared with the rest of the base renderer, so the colour saved on entry is
        // restored after the loop.
        mAxisLabelPaint.color = axisColor
    }
}
