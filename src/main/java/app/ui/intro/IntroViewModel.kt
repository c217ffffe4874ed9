/*
 * Writes onboarding answers to the preferences repository, one launched coroutine per save.
 */
package app.ui.intro

import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reminder.preferences.PreferencesRepository
import kotlinx.coroutines.launch

/**
 * Stores the onboarding answers; each save runs in viewModelScope. A null answer (nothing chosen)
 * is not written.
 */
class IntroViewModel(val repository: PreferencesRepository) : ViewModel() {

    fun savePreference(key: Preferences.Key<Int>, value: Int?) {
        // A missing choice leaves the stored value untouched instead of writing a placeholder.
        if (value == null) return
        // viewModelScope is cancelled when the view model is cleared, so a save still suspended at
        // that point may never reach storage.
        viewModelScope.launch { repository.savePreference(key, value) }
    }

    fun savePreference(key: Preferences.Key<Double>, value: Double) {
        viewModelScope.launch { repository.savePreference(key, value) }
    }

    fun savePreference(key: Preferences.Key<Float>, value: Float) {
        viewModelScope.launch { repository.savePreference(key, value) }
    }

    fun savePreference(key: Preferences.Key<Boolean>, value: Boolean) {
        viewModelScope.launch { repository.savePreference(key, value) }
    }
}
