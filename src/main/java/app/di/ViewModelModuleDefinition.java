/*
 * Registers five view models in a Koin module as root-scope factory definitions: settings, home,
 * reminders, intro and stats. Unlike the data and repository modules, each uses
 * FactoryInstanceFactory, so every request runs the definition lambda again and returns a fresh
 * instance. The settings, home and stats lambdas resolve repository singletons at creation time,
 * so RepositoryModule must be loaded for them.
 */
package app.di;

import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import app.ui.intro.IntroViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.definition.Kind;

import org.koin.core.instance.FactoryInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import reminders.RemindersViewModel;

import stats.StatsViewModel;

public final class ViewModelModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Shared instance passed to Koin's module builder; it keeps no state between invocations.
     */
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition(1);

    public ViewModelModuleDefinition(int arity) {
        super(arity);
    }

    /**
     * Registration order does not affect lookup, since each lambda runs only when its type is
     * requested.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // Factory kind: no caching, and one new view model per request.
        Kind kind = Kind.Factory;
        KClass<?> settingsViewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        SettingsViewModelDefinition settingsViewModelDefinition = SettingsViewModelDefinition.INSTANCE;
        // The root scope qualifier makes these definitions resolvable from any scope that asks for
        // them.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No qualifier and no secondary types, so this bean answers only to SettingsViewModel.
        BeanDefinition settingsViewModelBean = new BeanDefinition<>(rootScopeQualifier, settingsViewModelClass, null, settingsViewModelDefinition, kind, CollectionsKt.emptyList());
        // Unlike in the singleton modules, nothing is added to the eager list here.
        module.indexPrimaryType(new FactoryInstanceFactory<>(settingsViewModelBean));
        KClass<?> homeViewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        BeanDefinition homeViewModelBean = new BeanDefinition<>(rootScopeQualifier, homeViewModelClass, null, homeViewModelDefinition, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(homeViewModelBean));
        // RemindersViewModel and IntroViewModel are registered with the same steps.
        KClass<?> remindersViewModelClass = Reflection.getOrCreateKotlinClass(RemindersViewModel.class);
        RemindersViewModelDefinition remindersViewModelDefinition = RemindersViewModelDefinition.INSTANCE;
        BeanDefinition remindersViewModelBean = new BeanDefinition<>(rootScopeQualifier, remindersViewModelClass, null, remindersViewModelDefinition, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(remindersViewModelBean));
        KClass<?> introViewModelClass = Reflection.getOrCreateKotlinClass(IntroViewModel.class);
        IntroViewModelDefinition introViewModelDefinition = IntroViewModelDefinition.INSTANCE;
        BeanDefinition introViewModelBean = new BeanDefinition<>(rootScopeQualifier, introViewModelClass, null, introViewModelDefinition, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(introViewModelBean));
        // StatsViewModelDefinition reads an Integer parameter, so StatsViewModel must be requested
        // with parameters.
        KClass<?> statsViewModelClass = Reflection.getOrCreateKotlinClass(StatsViewModel.class);
        StatsViewModelDefinition statsViewModelDefinition = StatsViewModelDefinition.INSTANCE;
        BeanDefinition statsViewModelBean = new BeanDefinition<>(rootScopeQualifier, statsViewModelClass, null, statsViewModelDefinition, kind, CollectionsKt.emptyList());
        module.indexPrimaryType(new FactoryInstanceFactory<>(statsViewModelBean));
        return Unit.INSTANCE;
    }
}
