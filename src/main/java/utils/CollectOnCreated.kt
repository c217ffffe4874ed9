/*
 * Collects flow into collector while the fragment's view is at least CREATED and stops when the
 * view is destroyed. Call it only while a view exists.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> Fragment.collectOnCreated(flow: Flow<T>, collector: FlowCollector<T>) {
    viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        flow.collect(collector)
    }
}
