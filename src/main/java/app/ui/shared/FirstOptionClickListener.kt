/*
 * Selects gender option index 0 in the setup adapter.
 */
package app.ui.shared

import android.view.View
import app.ui.intro.SetupPagerAdapter

/** The first gender option (male). kind is the case number its creator passes. */
class FirstOptionClickListener(val adapter: SetupPagerAdapter, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // Index 0 is the first option.
        SetupPagerAdapter.updateSelection(adapter, 0)
    }
}
