/*
 * Handles alarm broadcasts. It reads the alarm time carried in the intent and, when there is one,
 * passes that time with a lazily built AlarmHelper to a coroutine on the IO dispatcher.
 */
package com.ixdelio.water.reminder.alarm;

import alarm.AlarmHelper;
import alarm.SendNotificationContinuation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AlarmBroadcastReceiver extends BroadcastReceiver {
    /**
     * Built on first use, so broadcasts without a time never create the helper.
     */
    public final Lazy alarmHelper = LazyKt.lazy(AlarmHelperFactory.INSTANCE);

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A null intent and a missing extra both give 0, and 0 means "no alarm", so such
        // broadcasts are ignored.
        long timestamp = intent != null ? intent.getLongExtra("key_extra_time", 0L) : 0L;
        if (timestamp != 0L) {
            AlarmHelper helper = (AlarmHelper) alarmHelper.getValue();
            // Sends the notification for this alarm time off the main thread
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendNotificationContinuation(helper, timestamp));
        }
    }
}
