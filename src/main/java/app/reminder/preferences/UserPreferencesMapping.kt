/*
 * Builds a UserPreferences from a DataStore snapshot, one field per key. Each field falls back to
 * a freshly built default instance. Two keys carry other names here: units fills weightUnits and
 * currentWeather fills lastWeather. The two lists are decoded from JSON strings and copied into
 * mutable lists.
 */
package app.reminder.preferences

import androidx.datastore.preferences.core.Preferences
import app.config.PreferenceKeys
import com.ixdelio.water.reminder.data.model.UserPreferences
import com.ixdelio.water.reminder.utils.fromStringToList
import com.ixdelio.water.reminder.utils.fromStringToListBeverage

/**
 * The stored preferences as UserPreferences; a key never saved keeps the UserPreferences default.
 * The beverage and size lists are stored as JSON.
 */
fun Preferences.toUserPreferences(): UserPreferences {
    // Built once per call and used only as the source of fallback values.
    val defaults = UserPreferences()
    // Gson throws on malformed list JSON, and this function doesn't catch it, so a corrupt stored
    // list fails the whole mapping.
    return UserPreferences(
        gender = this[PreferenceKeys.gender] ?: defaults.gender,
        lastWeather = this[PreferenceKeys.currentWeather] ?: defaults.lastWeather,
        lastSport = this[PreferenceKeys.currentSport] ?: defaults.lastSport,
        schedule = this[PreferenceKeys.schedule] ?: defaults.schedule,
        weight = this[PreferenceKeys.weight] ?: defaults.weight,
        weightUnits = this[PreferenceKeys.units] ?: defaults.weightUnits,
        dailyTarget = this[PreferenceKeys.dailyTarget] ?: defaults.dailyTarget,
        waterUnits = this[PreferenceKeys.waterUnits] ?: defaults.waterUnits,
        introShown = this[PreferenceKeys.introShown] ?: defaults.introShown,
        firstDayOfWeek = this[PreferenceKeys.firstDayOfWeek] ?: defaults.firstDayOfWeek,
        beverageList = this[PreferenceKeys.beverageList]?.let { fromStringToListBeverage(it).toMutableList() } ?: defaults.beverageList,
        beverageSizeList = this[PreferenceKeys.drinkAmountList]?.let { fromStringToList(it).toMutableList() } ?: defaults.beverageSizeList
    )
}
