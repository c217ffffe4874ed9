/*
 * Builds an AlarmHelper when a lazy holder first asks for one.
 */
package com.ixdelio.water.reminder.alarm;

import alarm.AlarmHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer handed to lazy(). Each invoke() builds a new AlarmHelper, so any sharing comes only
 * from the Lazy that holds the result.
 */
public final class AlarmHelperFactory extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0, so the single shared instance can be passed to lazy().
     */
    public static final AlarmHelperFactory INSTANCE = new AlarmHelperFactory(0);

    public AlarmHelperFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new AlarmHelper();
    }
}
