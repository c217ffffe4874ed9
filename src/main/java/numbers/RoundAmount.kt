package numbers

import kotlin.math.roundToInt

/** An amount rounded to the nearest whole unit, e.g. 67.628 oz to 68. */
fun roundAmount(value: Float): Number = value.roundToInt()
