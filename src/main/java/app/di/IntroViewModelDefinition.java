/*
 * Koin calls invoke to build IntroViewModel, passing it the PreferencesRepository found in the
 * requesting scope. That repository is the shared instance, so every IntroViewModel reads and
 * writes through the same object.
 */
package app.di;

import app.ui.intro.IntroViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.PreferencesRepository;

/**
 * Produces a new IntroViewModel per request. It depends only on PreferencesRepository.
 */
public final class IntroViewModelDefinition extends Lambda<IntroViewModel> implements Function2<Scope, ParametersHolder, IntroViewModel> {
    /**
     * The object registered as the viewModel definition, and the arity 2 matches invoke.
     */
    public static final IntroViewModelDefinition INSTANCE = new IntroViewModelDefinition(2);

    public IntroViewModelDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final IntroViewModel invoke(Scope scope, ParametersHolder it) {
        // Null arguments throw NullPointerException before the repository is resolved.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Any parameters passed in are ignored. PreferencesRepository is resolved unqualified from
        // the calling scope.
        return new IntroViewModel((PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
