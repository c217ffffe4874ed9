/*
 * Converts the weight picker's value so the adapter always holds kilograms.
 */
package app.ui.intro

import android.widget.NumberPicker
import kotlin.math.roundToInt

/** Keeps the adapter's weight in kilograms; a pound value is converted back. */
class WeightChangeListener(val adapter: SetupPagerAdapter) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // unitSystem 0 is read as kilograms. Otherwise the value is pounds: 154 / 2.20462 = 69.85,
        // which rounds to 70 kg.
        adapter.weightKg = if (adapter.unitSystem == 0) newVal else (newVal / 2.20462f).roundToInt()
    }
}
