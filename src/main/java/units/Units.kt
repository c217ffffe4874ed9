package units

import kotlin.math.roundToInt

/**
 * An amount stored in ml, in the given water unit: unchanged for ml (0), US fl oz otherwise.
 */
fun Int.getAmount(waterUnits: Int): Number = if (waterUnits == 0) this else (this * 0.033814024f).roundToInt()
