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

/**
 * Declares five view models as Factory beans in the root scope. Koin caches none of them.
 */
public final class ViewModelModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final ViewModelModuleDefinition INSTANCE = new ViewModelModuleDefinition(1);

    public ViewModelModuleDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // With the Factory kind, every resolution runs the definition again and returns a new
        // object, unlike the singletons in the data and repository modules.
        Kind kind = Kind.Factory;
        KClass<?> settingsViewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
        SettingsViewModelDefinition settingsViewModelDefinition = SettingsViewModelDefinition.INSTANCE;
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeQualifier, settingsViewModelClass, null, settingsViewModelDefinition, kind, CollectionsKt.emptyList());
        // There is no eager list here, because createdAtStart is not consulted for factories.
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition));
        KClass<?> homeViewModelClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        HomeViewModelDefinition homeViewModelDefinition = HomeViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(rootScopeQualifier, homeViewModelClass, null, homeViewModelDefinition, kind, CollectionsKt.emptyList());
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition2));
        // RemindersViewModel is built by StatsViewModelDefinition, so the bound class and the
        // definition must stay paired.
        KClass<?> remindersViewModelClass = Reflection.getOrCreateKotlinClass(RemindersViewModel.class);
        StatsViewModelDefinition statsViewModelDefinition = StatsViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(rootScopeQualifier, remindersViewModelClass, null, statsViewModelDefinition, kind, CollectionsKt.emptyList());
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition3));
        // IntroViewModel is built by ReportViewModelDefinition, a pairing that must also stay in
        // step.
        KClass<?> introViewModelClass = Reflection.getOrCreateKotlinClass(IntroViewModel.class);
        ReportViewModelDefinition reportViewModelDefinition = ReportViewModelDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(rootScopeQualifier, introViewModelClass, null, reportViewModelDefinition, kind, CollectionsKt.emptyList());
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition4));
        // StatsViewModel is built by ReminderManagerDefinition, which reads an Integer parameter,
        // so it must be requested with parameters.
        KClass<?> statsViewModelClass = Reflection.getOrCreateKotlinClass(StatsViewModel.class);
        ReminderManagerDefinition reminderManagerDefinition = ReminderManagerDefinition.INSTANCE;
        BeanDefinition beanDefinition5 = new BeanDefinition<>(rootScopeQualifier, statsViewModelClass, null, reminderManagerDefinition, kind, CollectionsKt.emptyList());
        $this$module.indexPrimaryType(new FactoryInstanceFactory<>(beanDefinition5));
        return Unit.INSTANCE;
    }
}
