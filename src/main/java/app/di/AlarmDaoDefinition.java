/*
 * Koin calls invoke with the resolving scope and the call's parameters, and the result is taken
 * from the AppDatabase found in that scope. INSTANCE is the object to register, and the arity 2
 * passed to Lambda matches invoke's two arguments.
 */
package app.di;

import com.ixdelio.water.reminder.data.room.AppDatabase;

import app.data.dao.AlarmDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

/**
 * Supplies AlarmDao from the AppDatabase singleton. It is registered as a singleton too, so one
 * DAO instance is reused.
 */
public final class AlarmDaoDefinition extends Lambda<AlarmDao> implements Function2<Scope, ParametersHolder, AlarmDao> {
    public static final AlarmDaoDefinition INSTANCE = new AlarmDaoDefinition(2);

    public AlarmDaoDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AlarmDao invoke(Scope scope, ParametersHolder it) {
        // A null scope or parameters holder throws NullPointerException with the checked name
        // before any lookup.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // This lookup is unqualified and fails at resolution time if AppDatabase has not been
        // declared.
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).alarmDao();
    }
}
