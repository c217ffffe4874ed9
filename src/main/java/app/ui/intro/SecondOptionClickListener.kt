/*
 * Selects gender option index 1 in the setup adapter.
 */
package app.ui.intro

import android.view.View

/** The second gender option (female). */
class SecondOptionClickListener(val adapter: SetupPagerAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        SetupPagerAdapter.updateSelection(adapter, 1)
    }
}
