package com.ixdelio.water.reminder.utils

import com.google.gson.Gson
import com.ixdelio.water.reminder.data.model.Beverage
import com.ixdelio.water.reminder.data.model.BeverageSize

/**
 * The size list stored as JSON (drink_amount_list), read back.
 */
fun fromStringToList(json: String): List<BeverageSize> =
    Gson().fromJson(json, BeverageSizeListType().type)

/**
 * The beverage list stored as JSON (beverage_list), read back.
 */
fun fromStringToListBeverage(json: String): List<Beverage> =
    Gson().fromJson(json, BeverageListType().type)
