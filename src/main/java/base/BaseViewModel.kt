/*
 * Gives each view model a one-shot event stream that its screen collects.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Base of the app's view models: a one-shot event stream for the screen. */
abstract class BaseViewModel<E> : ViewModel() {
    /**
     * BUFFERED lets sends finish without a collector until the buffer fills. receiveAsFlow then
     * hands each event to one collector only.
     */
    private val eventChannel = Channel<E>(Channel.BUFFERED)

    @JvmField
    val events: Flow<E> = eventChannel.receiveAsFlow()

    /**
     * Fire-and-forget: the send is launched in viewModelScope, so callers need not suspend; emit
     * is the variant for code already in a coroutine.
     */
    fun sendEvent(event: E) {
        viewModelScope.launch { eventChannel.send(event) }
    }

    suspend fun emit(event: E) {
        eventChannel.send(event)
    }
}
