/*
 * Koin calls invoke to get AlarmHelper, which is constructed directly without resolving anything,
 * so no other definition has to exist first.
 */
package app.di;

import alarm.AlarmHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

/**
 * Builds AlarmHelper with no dependencies. It is registered as a singleton, so every consumer
 * shares this one instance.
 */
public final class AlarmHelperDefinition extends Lambda<AlarmHelper> implements Function2<Scope, ParametersHolder, AlarmHelper> {
    /**
     * The object to register, and the arity 2 matches invoke's two arguments.
     */
    public static final AlarmHelperDefinition INSTANCE = new AlarmHelperDefinition(2);

    public AlarmHelperDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AlarmHelper invoke(Scope scope, ParametersHolder it) {
        // A null scope throws NullPointerException before construction.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is checked but never read.
        Intrinsics.checkNotNullParameter(it, "it");
        return new AlarmHelper();
    }
}
