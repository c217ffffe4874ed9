package com.ixdelio.water.reminder.utils;

import alarm.AlarmHelper;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * INSTANCE is shared, but each invoke builds a new AlarmHelper.
 */
public final class ReminderManagerFactory extends LambdaBase implements NoArgFunction {
    public static final ReminderManagerFactory INSTANCE = new ReminderManagerFactory(0);

    public ReminderManagerFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AlarmHelper();
    }
}
