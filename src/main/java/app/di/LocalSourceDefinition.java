package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.PreferencesRepository;

/**
 * Builds PreferencesRepository from the Android context alone. One instance is shared by every
 * view model that asks for it.
 */
public final class LocalSourceDefinition extends Lambda<PreferencesRepository> implements Function2<Scope, ParametersHolder, PreferencesRepository> {
    public static final LocalSourceDefinition INSTANCE = new LocalSourceDefinition(2);

    public LocalSourceDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final PreferencesRepository invoke(Scope Single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(Single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Requires androidContext to have been registered when Koin started.
        return new PreferencesRepository(ModuleExtKt.androidContext(Single));
    }
}
