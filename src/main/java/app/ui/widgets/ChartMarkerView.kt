/*
 * Shows a chart highlight's value and the chart's maximum, each with a unit label. Each entry's
 * data holds a percentage of maxValue, and refreshContent turns it back into a whole number. When
 * the data is missing, is not a Float or gives NaN, the value reads "unknown" and the entry's
 * details go to Crashlytics as a non-fatal error.
 */
package app.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.annotation.StringRes
import com.github.mikephil.charting.data.Entry
import com.ixdelio.water.reminder.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.highlight.Highlight
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class ChartMarkerView(
    context: Context,
    @StringRes unitRes: Int,
    val maxValue: Float,
) : MarkerView(context, R.layout.stats_marker_view) {

    val unit = context.getString(unitRes)

    val valueText = findViewById<TextView>(R.id.tv_content)
    val totalText = findViewById<TextView>(R.id.tv_max)

    @SuppressLint("SetTextI18n")
    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Data that is null or not a Float becomes null here and takes the "unknown" path.
        val datapoint = e.data as? Float

        // entry data is a percentage of the maximum value
        val value = datapoint?.let { (it / 100.0f * maxValue).takeIf { f -> !f.isNaN() }?.roundToInt() }
        if (value == null) {
            valueText.text = "unknown"
            if (e.data is Float) {
                FirebaseCrashlytics.getInstance().setCustomKey("entry.data", (e.data as Float).toString())
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("entry.data", "not a Float")
            }
            FirebaseCrashlytics.getInstance().setCustomKey("entry.toString", e.toString())
            FirebaseCrashlytics.getInstance().recordException(IllegalArgumentException("CustomMarkerView.refreshContent.e data error"))
        } else {
            valueText.text = "$value $unit"
        }
        val max = maxValue.roundToInt()
        totalText.text = "$max $unit"
        super.refreshContent(e, highlight)
    }
}
