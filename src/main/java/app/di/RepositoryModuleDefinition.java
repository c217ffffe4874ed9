/*
 * Registers DailyRepository, PreferencesRepository and AlarmRepository as root-scope singletons in
 * a Koin module. Each is described by a BeanDefinition with no qualifier, wrapped in a
 * SingleInstanceFactory and indexed under its class, so later lookups by that class find it. The
 * view model definitions resolve DailyRepository and PreferencesRepository from here, so this
 * module must be loaded alongside ViewModelModule.
 */
package app.di;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;

import org.koin.core.definition.Kind;

import org.koin.core.instance.SingleInstanceFactory;

import org.koin.core.module.Module;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.registry.ScopeRegistry;

import app.reminder.preferences.AlarmRepository;

import app.reminder.preferences.DailyRepository;

import app.reminder.preferences.PreferencesRepository;

public final class RepositoryModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Stateless shared instance given to Koin's module builder, which calls invoke with the new
     * module.
     */
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition(1);

    public RepositoryModuleDefinition(int arity) {
        super(arity);
    }

    /**
     * Only records recipes; the repository constructors run later, on the first request for each
     * type.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Singleton;
        KClass<?> dailyRepositoryClass = Reflection.getOrCreateKotlinClass(DailyRepository.class);
        DailyRepositoryDefinition dailyRepositoryDefinition = DailyRepositoryDefinition.INSTANCE;
        // The root scope qualifier makes the repositories visible from every scope, including the
        // scopes view models are requested from.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // No qualifier and an empty secondary-type list, so only a request for DailyRepository
        // matches.
        BeanDefinition dailyRepositoryBean = new BeanDefinition<>(rootScopeQualifier, dailyRepositoryClass, null, dailyRepositoryDefinition, kind, CollectionsKt.emptyList());
        // One instance per Koin application, created on the first get and reused afterwards.
        SingleInstanceFactory dailyRepositoryFactory = new SingleInstanceFactory<>(dailyRepositoryBean);
        // Indexing is what makes the factory reachable; skipping it would leave DailyRepository
        // unresolvable.
        module.indexPrimaryType(dailyRepositoryFactory);
        // modules created at start also build their singletons eagerly
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            module.getEagerInstances().add(dailyRepositoryFactory);
        }
        // PreferencesRepository follows the same steps, sharing the kind and scope qualifier.
        KClass<?> preferencesRepositoryClass = Reflection.getOrCreateKotlinClass(PreferencesRepository.class);
        PreferencesRepositoryDefinition preferencesRepositoryDefinition = PreferencesRepositoryDefinition.INSTANCE;
        BeanDefinition preferencesRepositoryBean = new BeanDefinition<>(rootScopeQualifier, preferencesRepositoryClass, null, preferencesRepositoryDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory preferencesRepositoryFactory = new SingleInstanceFactory<>(preferencesRepositoryBean);
        module.indexPrimaryType(preferencesRepositoryFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(preferencesRepositoryFactory);
        }
        // AlarmRepository completes the set and is registered the same way.
        KClass<?> alarmRepositoryClass = Reflection.getOrCreateKotlinClass(AlarmRepository.class);
        AlarmRepositoryDefinition alarmRepositoryDefinition = AlarmRepositoryDefinition.INSTANCE;
        BeanDefinition alarmRepositoryBean = new BeanDefinition<>(rootScopeQualifier, alarmRepositoryClass, null, alarmRepositoryDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory alarmRepositoryFactory = new SingleInstanceFactory<>(alarmRepositoryBean);
        module.indexPrimaryType(alarmRepositoryFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(alarmRepositoryFactory);
        }
        return Unit.INSTANCE;
    }
}
