/*
 * Records one drink with its id, time, amount, name and type, defaulting to 300 of water taken
 * now.
 */
package com.ixdelio.water.reminder.data.model

import units.getAmount

/**
 * Both id and time default to the current millisecond, so two records built with defaults in the
 * same millisecond share an id.
 */
data class DrinkingTime(
   val id: Long = System.currentTimeMillis(),
   val time: Long = System.currentTimeMillis(),
   val amount: Int = 300,
   val name: String = "water",
   val type: String = DrinkType.WATER.value
) {
   // Amount converted to the given water unit
   fun getAmount(waterUnits: Int): Int {
      return this.amount.getAmount(waterUnits).toInt()
   }
}
