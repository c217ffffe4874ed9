/*
 * Resets reminder alarms whenever a broadcast arrives. It calls resetAlarms on an AlarmHelper that
 * ReminderManagerFactory creates lazily, and it handles every intent received the same way.
 */
package com.ixdelio.water.reminder.utils;

import alarm.AlarmHelper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class OnBootReceiver extends BroadcastReceiver {
    public final Lazy reminderManager = LazyKt.lazy(ReminderManagerFactory.INSTANCE);

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((AlarmHelper) this.reminderManager.getValue()).resetAlarms();
    }
}
