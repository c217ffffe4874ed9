/*
 * Runs one settings write to its end in order: the preference is saved first, and only for the
 * daily target key is today's daily record then looked up by today's formatted date and given the
 * new target.
 */
package actions

import androidx.datastore.preferences.core.Preferences
import app.config.BeverageUtilsKt
import app.config.PreferenceKeys
import com.ixdelio.water.reminder.ui.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The body SettingsViewModel.updatePreference launches: stores value under key; a new daily
 * target also becomes today's stored target. The dialogs that call it close at once and take
 * their view model with them, so the write is not cancelled with it.
 */
class UpdatePreferenceAction(
    private val viewModel: SettingsViewModel,
    private val key: Preferences.Key<*>,
    private val value: Number
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = withContext(NonCancellable) {
        // The key is cast unchecked, so value must already be the type the key stores; nothing
        // here converts it.
        viewModel.preferencesRepository.savePreference(key as Preferences.Key<Any>, value)
        if (key == PreferenceKeys.dailyTarget) {
            val repository = viewModel.dailyRepository
            val today = repository.dao.getDailyByDate(BeverageUtilsKt.formatDate(System.currentTimeMillis()))
            // When no record exists for today, only the preference changes and no record is
            // created.
            if (today != null) {
                repository.update(today.copy(target = value.toFloat()))
            }
        }
    }
}
