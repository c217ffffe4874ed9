/*
 * While the fragment's view is at least CREATED, runs transform on the latest values of both flows
 * whenever either emits, once both have emitted. The results are discarded.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

suspend inline fun <reified T1, reified T2, R> Fragment.combineOnCreated(
    flow: Flow<T1>,
    flow2: Flow<T2>,
    crossinline transform: suspend (a: T1, b: T2) -> R
) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.combine(flow2) { a: T1, b: T2 ->
            transform(a, b)
        }.collect()
    }
}
