/*
 * The three-flow form of combineOnCreated: while the fragment's view is at least CREATED,
 * transform gets the latest value of each flow whenever any of them emits, once all three have
 * emitted. Its results are discarded.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend inline fun <reified T1, reified T2, reified T3, R> Fragment.combineOnCreated(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    crossinline transform: suspend (a: T1, b: T2, c: T3) -> R
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        combine(flow, flow2, flow3) { a: T1, b: T2, c: T3 ->
            transform(a, b, c)
        }.collect()
    }
}
