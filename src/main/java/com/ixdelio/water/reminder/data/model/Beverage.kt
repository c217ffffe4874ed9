/*
 * Describes a drink choice by label, icon and DrinkType, with a fixed preset list in the
 * companion.
 */
package com.ixdelio.water.reminder.data.model

import androidx.annotation.DrawableRes
import com.ixdelio.water.reminder.R

data class Beverage(
    val name: String,
    @DrawableRes
    val drawableRes: Int,
    val drinkType:DrinkType,
    val isCustom : Boolean = false

) {
    companion object {
        /**
         * Six presets; each name is the decimal text of a string resource id rather than the
         * resolved text. Juice maps to DrinkType.SODA, and the last entry uses CUSTOM with the
         * edit icon while isCustom stays false.
         */
        val beverageList = listOf(
            Beverage(name = R.string.water.toString(), drawableRes = R.drawable.bottle, drinkType = DrinkType.WATER),
            Beverage(name = R.string.coffee.toString(), drawableRes = R.drawable.espresso, drinkType = DrinkType.COFFEE),
            Beverage(name = R.string.tea.toString(), drawableRes = R.drawable.teapot, drinkType = DrinkType.TEA),
            Beverage(name = R.string.juice.toString(), drawableRes = R.drawable.orange, drinkType = DrinkType.SODA),
            Beverage(name = R.string.beer.toString(), drawableRes = R.drawable.beer, drinkType = DrinkType.BEER),
            Beverage(name = R.string.custom.toString(), drawableRes = R.drawable.edit, drinkType = DrinkType.CUSTOM)
        )
    }

}
