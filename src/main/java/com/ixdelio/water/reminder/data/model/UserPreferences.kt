/*
 * Holds user settings: profile, weather and sport choices, schedule, units, daily target, intro
 * flag, week start and beverage lists.
 */
package com.ixdelio.water.reminder.data.model

import java.util.Calendar

/**
 * Each default beverage list is a new mutable copy, so editing one instance's list leaves the
 * shared source lists unchanged.
 */
data class UserPreferences(
   val gender: Int = -1,
   val lastWeather: Int = 0,
   val lastSport: Int = 0,
   val schedule: String = "",
   val weight: Double = 65.0,
   val weightUnits: Int = 0,
   var dailyTarget: Float = 0.0f,
   val waterUnits:Int = DrinkUnit.ML.ordinal,
   val introShown: Boolean = false,
   val firstDayOfWeek: Int = Calendar.SUNDAY,
   val beverageList: MutableList<Beverage> = Beverage.beverageList.toMutableList(),
   val beverageSizeList: MutableList<BeverageSize> = BeverageSize.beverageSizesList.toMutableList()
) {
   /**
    * waterUnits is compared by DrinkUnit ordinal; every value other than ML's ordinal gets the
    * ounce string.
    */
   val waterUnitStringRes: Int get() {
      return if (waterUnits == DrinkUnit.ML.ordinal) com.ixdelio.water.reminder.R.string.ml_text
      else com.ixdelio.water.reminder.R.string.oz2_text
   }
}
