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

/**
 * Registers DailyRepository, PreferencesRepository and AlarmRepository as root-scope singletons.
 * Their DAOs come from dataModule.
 */
public final class RepositoryModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final RepositoryModuleDefinition INSTANCE = new RepositoryModuleDefinition(1);

    public RepositoryModuleDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // The Singleton kind means each repository is created once and cached, so state held in
        // one is visible to every consumer.
        Kind kind = Kind.Singleton;
        KClass<?> dailyRepositoryClass = Reflection.getOrCreateKotlinClass(DailyRepository.class);
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        // The root scope lets these instances outlive any single screen.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // The null qualifier and empty secondary types mean the bean resolves only by its exact
        // class.
        BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeQualifier, dailyRepositoryClass, null, repositoryDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        // modules created at start also build their singletons eagerly
        boolean createdAtStart = $this$module.get_createdAtStart();
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory);
        }
        // PreferencesRepository is bound here and pulled in by every view model that takes
        // preferences.
        KClass<?> preferencesRepositoryClass = Reflection.getOrCreateKotlinClass(PreferencesRepository.class);
        LocalSourceDefinition localSourceDefinition = LocalSourceDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(rootScopeQualifier, preferencesRepositoryClass, null, localSourceDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory<>(beanDefinition2);
        $this$module.indexPrimaryType(singleInstanceFactory2);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory2);
        }
        // AlarmRepository must be loaded before any RemindersViewModel is created, because that
        // factory resolves it.
        KClass<?> alarmRepositoryClass = Reflection.getOrCreateKotlinClass(AlarmRepository.class);
        RemoteSourceDefinition remoteSourceDefinition = RemoteSourceDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(rootScopeQualifier, alarmRepositoryClass, null, remoteSourceDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory3 = new SingleInstanceFactory<>(beanDefinition3);
        $this$module.indexPrimaryType(singleInstanceFactory3);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory3);
        }
        return Unit.INSTANCE;
    }
}
