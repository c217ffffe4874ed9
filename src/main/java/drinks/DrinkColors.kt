package drinks

import android.util.Pair
import app.obridor.ThemeGradients

/** Gradient of coffee in Home's progress (ThemeGradients.brownGradient). */
val coffeeColors: Pair<Int, Int> get() = ThemeGradients.brownGradient

/** Gradient of every other drink (ThemeGradients.blueGradient). */
val waterColors: Pair<Int, Int> get() = ThemeGradients.blueGradient
