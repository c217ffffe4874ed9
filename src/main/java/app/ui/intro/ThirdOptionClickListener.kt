/*
 * Selects gender option index 2 through SetupPagerAdapter.updateSelection.
 */
package app.ui.intro

import android.view.View

/** The third gender option (other). kind is the case number its creator passes. */
class ThirdOptionClickListener(val adapter: SetupPagerAdapter, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        SetupPagerAdapter.updateSelection(adapter, 2)
    }
}
