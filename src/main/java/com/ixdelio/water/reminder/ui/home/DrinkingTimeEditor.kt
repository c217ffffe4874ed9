/*
 * Applies an edited hour, minute and amount to one drinking entry of the day selected on the home
 * screen. It then saves the updated day and redraws the drinks list.
 */
package com.ixdelio.water.reminder.ui.home

import com.ixdelio.water.reminder.data.model.DrinkingTime

import java.util.Calendar
import kotlin.math.roundToInt
import utils.convertWater

class DrinkingTimeEditor(
    val fragment: HomeFragment,
    val time: DrinkingTime
) : (Int, Int, Int) -> Unit {

    override fun invoke(hour: Int, minute: Int, amount: Int) {
        val viewModel = fragment.viewModel
        val models = viewModel.dailyModels ?: return
        // If the models are not loaded yet, or the selected index is outside the list, the edit is
        // dropped without saving.
        val daily = models.getOrNull(viewModel.selectedIndex.value) ?: return

        val updatedTimes = daily.drinkingTimes.map { item ->
            if (item.id != time.id) return@map item
            // The calendar starts from the entry's own timestamp, so only the hour and minute
            // change and the date stays the same.
            val calendar = Calendar.getInstance().apply {
                timeInMillis = item.time
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            val pref = viewModel.userPreferences
            // Amounts entered in fluid ounces are stored in millilitres
            // The dialog shows whole ounces, so an unchanged ounce value keeps the stored millilitres.
            val value = if ((pref?.waterUnits ?: 0) == 0) amount
                else if (amount == convertWater(item.amount.toFloat(), 1).toInt()) item.amount
                else (amount * 29.57353f).roundToInt()
            item.copy(time = calendar.timeInMillis, amount = value)
        }

        viewModel.saveDailyModel(daily.copy(drinkingTimes = updatedTimes))
        // saveDailyModel only launches a coroutine, so this redraw does not wait for the update to
        // be stored.
        fragment.requireBinding().homeDrinksRv.adapter?.notifyDataSetChanged()
    }
}
