/*
 * Stores the unit picker's value as the adapter's unit system.
 */
package app.ui.intro

import android.widget.NumberPicker

/** Switches kg/lb and rebuilds the pages so the weight picker takes the new bounds. */
class UnitChangeListener(val adapter: SetupPagerAdapter) : NumberPicker.OnValueChangeListener {

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        adapter.unitSystem = newVal
        // The weight page's picker range depends on unitSystem, so the pages are rebuilt to apply
        // it.
        adapter.notifyDataSetChanged()
    }
}
