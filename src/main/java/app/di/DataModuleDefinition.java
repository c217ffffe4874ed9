/*
 * Fills a Koin module with four root-scope singletons: the Room AppDatabase, DailyDao, AlarmDao
 * and AlarmHelper. Each type goes through the same three steps: wrap its creation lambda in a
 * BeanDefinition with no qualifier and no secondary types, wrap that in a SingleInstanceFactory,
 * then index it under its class. DataModule hands this object to Koin's module builder, which
 * calls invoke with the new module as receiver.
 */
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

public final class DataModuleDefinition extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * Shared stateless instance; arity 1 matches the single Module argument.
     */
    public static final DataModuleDefinition INSTANCE = new DataModuleDefinition(1);

    public DataModuleDefinition(int arity) {
        super(arity);
    }

    /**
     * Only records how to build each object, so no database, DAO or helper is created while the
     * module is built.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Kind kind = Kind.Singleton;
        KClass<?> databaseClass = Reflection.getOrCreateKotlinClass(AppDatabase.class);
        DatabaseDefinition databaseDefinition = DatabaseDefinition.INSTANCE;
        // The root scope qualifier makes every definition here resolvable from any scope.
        Qualifier rootScopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Because there is no qualifier and the secondary-type list is empty, only a request for
        // AppDatabase itself matches this bean.
        BeanDefinition databaseBean = new BeanDefinition<>(rootScopeQualifier, databaseClass, null, databaseDefinition, kind, CollectionsKt.emptyList());
        // Builds the database on the first request and hands back that same object on every later
        // one.
        SingleInstanceFactory databaseFactory = new SingleInstanceFactory<>(databaseBean);
        // Indexing makes the factory reachable; without it a get for AppDatabase would find no
        // definition.
        module.indexPrimaryType(databaseFactory);
        // modules created at start also build their singletons eagerly
        boolean createdAtStart = module.get_createdAtStart();
        if (createdAtStart) {
            module.getEagerInstances().add(databaseFactory);
        }
        // DailyDao reuses the kind and root scope qualifier computed above.
        KClass<?> dailyDaoClass = Reflection.getOrCreateKotlinClass(DailyDao.class);
        DailyDaoDefinition dailyDaoDefinition = DailyDaoDefinition.INSTANCE;
        BeanDefinition dailyDaoBean = new BeanDefinition<>(rootScopeQualifier, dailyDaoClass, null, dailyDaoDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory dailyDaoFactory = new SingleInstanceFactory<>(dailyDaoBean);
        module.indexPrimaryType(dailyDaoFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(dailyDaoFactory);
        }
        // Each DAO type gets its own cached instance.
        KClass<?> alarmDaoClass = Reflection.getOrCreateKotlinClass(AlarmDao.class);
        AlarmDaoDefinition alarmDaoDefinition = AlarmDaoDefinition.INSTANCE;
        BeanDefinition alarmDaoBean = new BeanDefinition<>(rootScopeQualifier, alarmDaoClass, null, alarmDaoDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory alarmDaoFactory = new SingleInstanceFactory<>(alarmDaoBean);
        module.indexPrimaryType(alarmDaoFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(alarmDaoFactory);
        }
        KClass<?> alarmHelperClass = Reflection.getOrCreateKotlinClass(AlarmHelper.class);
        AlarmHelperDefinition alarmHelperDefinition = AlarmHelperDefinition.INSTANCE;
        BeanDefinition alarmHelperBean = new BeanDefinition<>(rootScopeQualifier, alarmHelperClass, null, alarmHelperDefinition, kind, CollectionsKt.emptyList());
        SingleInstanceFactory alarmHelperFactory = new SingleInstanceFactory<>(alarmHelperBean);
        module.indexPrimaryType(alarmHelperFactory);
        if (createdAtStart) {
            module.getEagerInstances().add(alarmHelperFactory);
        }
        return Unit.INSTANCE;
    }
}
