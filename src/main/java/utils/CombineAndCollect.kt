/*
 * Collects three flows together for a lifecycle owner. combine calls action only after each flow
 * has emitted once, and then on every emission with the latest value of all three. Dropping below
 * STARTED cancels the collection, and returning to STARTED begins it again.
 */
package utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** Runs action with the latest values of the three flows while the owner is at least STARTED. */
fun <A, B, C> LifecycleOwner.combineAndCollect(
    flow: Flow<A>,
    flow2: Flow<B>,
    flow3: Flow<C>,
    action: suspend (A, B, C) -> Unit
) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            combine(flow, flow2, flow3) { a, b, c -> action(a, b, c) }.collect()
        }
    }
}
