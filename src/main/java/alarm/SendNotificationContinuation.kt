/*
 * Holds one alarm time so a coroutine launch can pass it to
 * AlarmHelper.sendNotificationIfMeetsRequirements; the scope argument is not used.
 */
package alarm

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body AlarmBroadcastReceiver launches: sends the notification for one alarm time.
 */
class SendNotificationContinuation(
    private val helper: AlarmHelper,
    private val time: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        helper.sendNotificationIfMeetsRequirements(time)
    }
}
