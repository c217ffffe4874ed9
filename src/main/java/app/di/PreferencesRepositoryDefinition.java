/*
 * Koin calls invoke to build PreferencesRepository from the context Koin was started with. It
 * resolves no other definition, so it can be created before any DAO or database exists.
 */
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
public final class PreferencesRepositoryDefinition extends Lambda<PreferencesRepository> implements Function2<Scope, ParametersHolder, PreferencesRepository> {
    /**
     * The single function object to register, and the arity 2 matches invoke's two arguments.
     */
    public static final PreferencesRepositoryDefinition INSTANCE = new PreferencesRepositoryDefinition(2);

    public PreferencesRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final PreferencesRepository invoke(Scope scope, ParametersHolder it) {
        // Null arguments throw NullPointerException before the context is read.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Requires androidContext to have been registered when Koin started.
        return new PreferencesRepository(ModuleExtKt.androidContext(scope));
    }
}
