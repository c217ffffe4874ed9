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
public final class StatsViewModelDefinition extends Lambda<RemindersViewModel> implements Function2<Scope, ParametersHolder, RemindersViewModel> {
    public static final StatsViewModelDefinition INSTANCE = new StatsViewModelDefinition(2);

    public StatsViewModelDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final RemindersViewModel invoke(Scope $this$viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs both dataModule (AlarmHelper) and repositoryModule (AlarmRepository,
        // PreferencesRepository) loaded, or resolution throws.
        return new RemindersViewModel((PreferencesRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null), (AlarmRepository) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AlarmRepository.class), null, null), (AlarmHelper) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AlarmHelper.class), null, null));
    }
}
