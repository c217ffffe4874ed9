/*
 * A single shared no-argument function that builds a new AlarmHelper on each call; it serves as
 * the initializer for lazy alarm-helper fields.
 */
package com.ixdelio.water.reminder.utils;

import alarm.AlarmHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ReminderManagerFactory extends Lambda implements Function0 {
    public static final ReminderManagerFactory INSTANCE = new ReminderManagerFactory(0);

    public ReminderManagerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AlarmHelper();
    }
}
