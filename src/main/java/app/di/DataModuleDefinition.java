package app.di;

import com.ixdelio.water.reminder.data.room.AppDatabase;

import alarm.AlarmHelper;

import app.data.dao.AlarmDao;

import app.data.dao.DailyDao;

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

/**
 * Registers four data-layer singletons in the root scope: AppDatabase, DailyDao, AlarmDao and
 * AlarmHelper.
 */
public final class DataModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final DataModuleDefinition INSTANCE = new DataModuleDefinition(1);

    public DataModuleDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        // Every definition below shares this Singleton kind, so each type is created once and then
        // cached by its SingleInstanceFactory.
        Kind kind = Kind.Singleton;
        KClass<?> databaseClass = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        // The root scope qualifier makes these beans live for the whole Koin application, not per
        // screen.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // With no qualifier and no secondary types, the bean is indexed by AppDatabase alone. A
        // second unqualified AppDatabase definition would collide with it.
        BeanDefinition beanDefinition = new BeanDefinition<>(rootScopeQualifier, databaseClass, null, databaseDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory = new SingleInstanceFactory<>(beanDefinition);
        $this$module.indexPrimaryType(singleInstanceFactory);
        // modules created at start also build their singletons eagerly
        boolean createdAtStart = $this$module.get_createdAtStart();
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory);
        }
        // The DAO is declared after the database, but AppDatabase is only fetched when the DAO is
        // first requested. Declaration order therefore does not drive creation.
        KClass<?> dailyDaoClass = Reflection.getOrCreateKotlinClass(DailyDao.class);
        ReminderDaoDefinition reminderDaoDefinition = ReminderDaoDefinition.INSTANCE;
        BeanDefinition beanDefinition2 = new BeanDefinition<>(rootScopeQualifier, dailyDaoClass, null, reminderDaoDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory2 = new SingleInstanceFactory<>(beanDefinition2);
        $this$module.indexPrimaryType(singleInstanceFactory2);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory2);
        }
        KClass<?> alarmDaoClass = Reflection.getOrCreateKotlinClass(AlarmDao.class);
        WaterDaoDefinition waterDaoDefinition = WaterDaoDefinition.INSTANCE;
        BeanDefinition beanDefinition3 = new BeanDefinition<>(rootScopeQualifier, alarmDaoClass, null, waterDaoDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory3 = new SingleInstanceFactory<>(beanDefinition3);
        $this$module.indexPrimaryType(singleInstanceFactory3);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory3);
        }
        // AlarmHelper needs nothing from the database, yet it is bound here so that
        // RemindersViewModel can resolve it.
        KClass<?> alarmHelperClass = Reflection.getOrCreateKotlinClass(AlarmHelper.class);
        ApiClientDefinition apiClientDefinition = ApiClientDefinition.INSTANCE;
        BeanDefinition beanDefinition4 = new BeanDefinition<>(rootScopeQualifier, alarmHelperClass, null, apiClientDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory singleInstanceFactory4 = new SingleInstanceFactory<>(beanDefinition4);
        $this$module.indexPrimaryType(singleInstanceFactory4);
        if (createdAtStart) {
            $this$module.getEagerInstances().add(singleInstanceFactory4);
        }
        return Unit.INSTANCE;
    }
}
