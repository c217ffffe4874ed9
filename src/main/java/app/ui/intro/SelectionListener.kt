/*
 * The callbacks an onboarding page uses to save an answer and to unlock the Next button.
 */
package app.ui.intro

import androidx.datastore.preferences.core.Preferences

/** What the onboarding pages report back to their screen. */
interface SelectionListener {
    fun savePreference(key: Preferences.Key<Int>, value: Int?)

    fun enableNextButton()
}
