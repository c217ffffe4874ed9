/*
 * Koin calls invoke to build RemindersViewModel from three dependencies resolved in argument order
 * from the requesting scope: PreferencesRepository, AlarmRepository, then AlarmHelper. Resolving
 * AlarmRepository in turn creates AlarmDao and the database if they do not exist yet.
 */
package app.di;

import alarm.AlarmHelper;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import reminders.RemindersViewModel;

import app.reminder.preferences.AlarmRepository;

import app.reminder.preferences.PreferencesRepository;

/**
 * Produces a new RemindersViewModel per request from preferences, the alarm repository and the
 * AlarmHelper singleton.
 */
public final class RemindersViewModelDefinition extends Lambda<RemindersViewModel> implements Function2<Scope, ParametersHolder, RemindersViewModel> {
    /**
     * The object to register, and Lambda's arity 2 matches invoke.
     */
    public static final RemindersViewModelDefinition INSTANCE = new RemindersViewModelDefinition(2);

    public RemindersViewModelDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final RemindersViewModel invoke(Scope scope, ParametersHolder it) {
        // Both arguments must be non-null, but the parameters holder is otherwise unused, so
        // parameters passed at the call site have no effect.
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs both dataModule (AlarmHelper) and repositoryModule (AlarmRepository,
        // PreferencesRepository) loaded, or resolution throws.
        return new RemindersViewModel((PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null), (AlarmRepository) scope.get(Reflection.getOrCreateKotlinClass(AlarmRepository.class), null, null), (AlarmHelper) scope.get(Reflection.getOrCreateKotlinClass(AlarmHelper.class), null, null));
    }
}
