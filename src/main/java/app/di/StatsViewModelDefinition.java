/*
 * Creates a StatsViewModel from four inputs: the Android application, an integer period type taken
 * from the request parameters, and the shared DailyRepository and PreferencesRepository.
 */
package app.di;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.DailyRepository;

import app.reminder.preferences.PreferencesRepository;

import stats.StatsViewModel;

public final class StatsViewModelDefinition extends Lambda<StatsViewModel> implements Function2<Scope, ParametersHolder, StatsViewModel> {
    public static final StatsViewModelDefinition INSTANCE = new StatsViewModelDefinition(2);

    public StatsViewModelDefinition(int arity) {
        super(arity);
    }

    /**
     * Unlike the other view model definitions, this one reads its parameters. A request made with
     * parametersOf(7) yields a periodType of 7, while a request with no parameters fails before
     * any repository is resolved.
     */
    @Override // kotlin.jvm.functions.Function2
    public final StatsViewModel invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
        // Requested element type is Integer; the value is then read through Number.intValue.
        KClass integerClass = Reflection.getOrCreateKotlinClass(Integer.class);
        // first injected parameter; throws when it was not passed
        int periodType = ((Number) parameters.elementAt(0, integerClass)).intValue();
        // The application is the first constructor argument. androidApplication(scope) needs Koin
        // started with an Android context.
        return new StatsViewModel(ModuleExtKt.androidApplication(scope), periodType, (DailyRepository) scope.get(Reflection.getOrCreateKotlinClass(DailyRepository.class), null, null), (PreferencesRepository) scope.get(Reflection.getOrCreateKotlinClass(PreferencesRepository.class), null, null));
    }
}
