/*
 * Holds the home screen's state: the loaded days, the user preferences and the index of the
 * selected day, which is kept in a StateFlow. Each edit copies the selected day with a changed
 * list of entries. It passes that copy to DailyRepository.update in viewModelScope. Preference
 * writes go through PreferencesRepository in the same way.
 */
package com.ixdelio.water.reminder.ui.home

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import app.config.dataStore
import app.reminder.preferences.toUserPreferences

import app.reminder.preferences.DailyRepository
import app.reminder.preferences.PreferencesRepository

import com.ixdelio.water.reminder.data.model.DailyModel
import com.ixdelio.water.reminder.data.model.DrinkingTime
import com.ixdelio.water.reminder.data.model.UserPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeViewModel(
    val dailyRepository: DailyRepository,
    val preferencesRepository: PreferencesRepository
): BaseViewModel<HomeViewModel.UiEvent>() {

    /**
     * This class never assigns these fields. While dailyModels is null, edits that need it return
     * without saving.
     */
    var dailyModels: List<DailyModel>? = null
    var userPreferences: UserPreferences? = null

    /**
     * This runs in its own IO scope, not in viewModelScope, so it is not cancelled when the view
     * model is cleared.
     */
    init { CoroutineScope(Dispatchers.IO).launch { dailyRepository.loadMissingDays() } }
    var index = 0

    val preferencesFlow =
        preferencesRepository.context.dataStore.data.catch { emit(emptyPreferences()) }
            .map { it.toUserPreferences() }

    val selectedIndex = MutableStateFlow(0)

    fun addDrinkingTime(item: DrinkingTime) {
        val currentDay = dailyModels?.getOrNull(selectedIndex.value) ?: return
        val updatedList = currentDay.drinkingTimes.toMutableList().apply {
            // Index 0 puts the new entry at the front of the day's list.
            add(0, item)
        }
        saveDailyModel(currentDay.copy(drinkingTimes = updatedList))
    }

    // Days are newest first, so the previous (older) day is the next index.
    fun showPreviousDay() {
        // No bounds check is made here. If the index leaves the list, getOrNull yields null, so
        // addDrinkingTime returns without saving.
        selectedIndex.value += 1
    }

    fun showNextDay() {
        selectedIndex.value -= 1
    }

    fun saveDailyModel(daily: DailyModel) {
        viewModelScope.launch {
            dailyRepository.update(daily)
        }
    }

    fun putPreference(key: Preferences.Key<String>, value: Any?) {
        // The value must be a String. The cast happens before the coroutine starts.
        val text = value as String
        viewModelScope.launch {
            preferencesRepository.savePreference(key, text)
        }
    }

    sealed class UiEvent {
        data class ShowToast(val message: String? = null): UiEvent()
    }
}
