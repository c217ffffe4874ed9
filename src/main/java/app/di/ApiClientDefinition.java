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
public final class ApiClientDefinition extends Lambda<AlarmHelper> implements Function2<Scope, ParametersHolder, AlarmHelper> {
    public static final ApiClientDefinition INSTANCE = new ApiClientDefinition(2);

    public ApiClientDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AlarmHelper invoke(Scope Single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(Single, "$this$single");
        // The parameters holder is checked but never read.
        Intrinsics.checkNotNullParameter(it, "it");
        return new AlarmHelper();
    }
}
