/*
 * Koin calls invoke to build AlarmRepository around the AlarmDao resolved from the same scope.
 * Resolving this definition also creates that DAO, and the database it comes from, if they do not
 * exist yet.
 */
package app.di;

import app.data.dao.AlarmDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.AlarmRepository;

/**
 * Builds AlarmRepository over the AlarmDao singleton, so it depends on dataModule being loaded
 * alongside repositoryModule.
 */
public final class AlarmRepositoryDefinition extends Lambda<AlarmRepository> implements Function2<Scope, ParametersHolder, AlarmRepository> {
    /**
     * The one function object to register, and Lambda's arity 2 matches invoke.
     */
    public static final AlarmRepositoryDefinition INSTANCE = new AlarmRepositoryDefinition(2);

    public AlarmRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AlarmRepository invoke(Scope scope, ParametersHolder it) {
        // Null arguments throw before the DAO is looked up.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup is unqualified and by the exact class AlarmDao.
        return new AlarmRepository((AlarmDao) scope.get(Reflection.getOrCreateKotlinClass(AlarmDao.class), null, null));
    }
}
