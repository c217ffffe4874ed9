/*
 * Provides lifecycle-bound flow collection plus the unit labels and water conversion used by
 * settings. Both collectors start collecting each time the owner reaches STARTED and cancel when
 * it drops below. Unit 0 means metric everywhere here; for example, convertWater(2000f, 1) gives
 * about 67.63 fl oz.
 */
package utils

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixdelio.water.reminder.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects the flow into collector while owner is at least STARTED. */
fun <T> Flow<T>.collectIn(owner: LifecycleOwner, collector: FlowCollector<T>) {
    owner.lifecycleScope.launch {
        // repeatOnLifecycle suspends until the owner is destroyed. The launched coroutine stays
        // alive throughout, while collection itself stops whenever the owner is below STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect(collector) }
    }
}

/** Hands each event to action while owner is at least STARTED. */
fun <E> Flow<E>.collectEventsIn(owner: LifecycleOwner, action: suspend (E) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) { collect { action(it) } }
    }
}

/** Unit 0 is kilograms, any other pounds. */
fun weightUnitLabel(units: Int, context: Context): String =
    context.getString(if (units == 0) R.string.kg_abbv else R.string.lb_abbv)

/** Unit 0 is millilitres, any other fluid ounces. */
fun waterUnitLabel(units: Int, context: Context): String =
    context.getString(if (units == 0) R.string.ml_text else R.string.oz2_text)

/** Millilitres in the given water unit: unchanged for unit 0, fluid ounces otherwise. */
fun convertWater(targetMl: Float, units: Int): Float =
    if (units == 0) targetMl else targetMl * 0.033814024f
