/*
 * Creates a HomeViewModel for each request, passing the DailyRepository and PreferencesRepository
 * resolved from the calling scope.
 */
package app.di;

import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.DailyRepository;

import app.reminder.preferences.PreferencesRepository;

public final class HomeViewModelDefinition extends Lambda<HomeViewModel> implements Function2<Scope, ParametersHolder, HomeViewModel> {
    public static final HomeViewModelDefinition INSTANCE = new HomeViewModelDefinition(2);

    public HomeViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * Both repositories are root-scope singletons from RepositoryModuleDefinition, so every
     * HomeViewModel shares the same two instances. The ParametersHolder goes unused, and scope.get
     * throws rather than returning null if the repository module is not loaded.
     */
    @Override // kotlin.jvm.functions.Function2
    public final HomeViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        return new HomeViewModel((DailyRepository) scope.get(Reflection.getOrCreateKotlinClass(DailyRepository.class), null, null), (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
