/*
 * Creates a new SettingsViewModel for each request, wired to the DailyRepository and
 * PreferencesRepository singletons resolved from the requesting scope.
 */
package app.di;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.DailyRepository;

import app.reminder.preferences.PreferencesRepository;

public final class SettingsViewModelDefinition extends Lambda<SettingsViewModel> implements Function2<Scope, ParametersHolder, SettingsViewModel> {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition(2);

    public SettingsViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * The ParametersHolder is checked for null but never read, so callers need pass no parameters.
     * Both repository lookups use no qualifier and no parameters, and they throw if
     * RepositoryModule is missing.
     */
    @Override // kotlin.jvm.functions.Function2
    public final SettingsViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Constructor argument order is the daily repository first, then the preferences
        // repository.
        return new SettingsViewModel((DailyRepository) scope.get(Reflection.getOrCreateKotlinClass(DailyRepository.class), null, null), (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
