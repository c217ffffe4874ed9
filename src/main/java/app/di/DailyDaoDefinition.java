/*
 * Koin calls invoke to produce DailyDao by taking AppDatabase from the resolving scope and asking
 * it for the DAO. DailyDao and AlarmDao therefore come from the same database object.
 */
package app.di;

import com.ixdelio.water.reminder.data.room.AppDatabase;

import app.data.dao.DailyDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

/**
 * Supplies DailyDao from the shared AppDatabase singleton rather than opening a database of its
 * own.
 */
public final class DailyDaoDefinition extends Lambda<DailyDao> implements Function2<Scope, ParametersHolder, DailyDao> {
    /**
     * Register this single instance; the arity 2 given to Lambda is the number of invoke's
     * arguments.
     */
    public static final DailyDaoDefinition INSTANCE = new DailyDaoDefinition(2);

    public DailyDaoDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DailyDao invoke(Scope scope, ParametersHolder it) {
        // A null scope or parameters holder throws NullPointerException naming the checked
        // argument.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolves AppDatabase with no qualifier, so it must stay registered unqualified in the
        // same Koin graph.
        return ((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).dailyDao();
    }
}
