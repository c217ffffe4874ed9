package utils

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.config.BeverageUtilsKt
import com.ixdelio.water.reminder.data.model.DrinkingTime
import kotlinx.coroutines.flow.Flow
import java.util.Calendar

// Home's names for helpers the app already holds elsewhere.

/** The day's total in the given water unit (BeverageUtilsKt.totalAmount). */
fun totalAmount(units: Int, list: List<DrinkingTime>): Int = BeverageUtilsKt.totalAmount(units, list)

/** Millilitres in the given water unit (convertWater). */
fun convertAmount(amountMl: Float, units: Int): Number = convertWater(amountMl, units)

/** The ml / oz label of the water unit (waterUnitLabel). */
fun unitName(units: Int, context: Context): String = waterUnitLabel(units, context)

/** The drink type's icon (BeverageUtilsKt.drinkTypeIcon). */
fun drinkIconRes(type: String): Int = BeverageUtilsKt.drinkTypeIcon(type)

/** A "yyyy-MM-dd" date as a Calendar (BeverageUtilsKt.parseDateToCalendar). */
fun toCalendar(date: String): Calendar = BeverageUtilsKt.parseDateToCalendar(date)

/** Hands each value to action while the owner is at least STARTED (collectEventsIn). */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, action: suspend (T) -> Unit) = collectEventsIn(owner, action)
