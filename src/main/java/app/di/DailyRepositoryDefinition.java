/*
 * Koin calls invoke to build DailyRepository from two inputs: the context Koin was started with
 * and the DailyDao from the same scope. Resolving it therefore also pulls in DailyDao and the
 * database behind it.
 */
package app.di;

import app.data.dao.DailyDao;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

import app.reminder.preferences.DailyRepository;

/**
 * Builds DailyRepository as a root-scope singleton from the Android context and the DailyDao
 * singleton.
 */
public final class DailyRepositoryDefinition extends Lambda<DailyRepository> implements Function2<Scope, ParametersHolder, DailyRepository> {
    /**
     * One shared function object, and the arity 2 mirrors invoke's scope and parameters.
     */
    public static final DailyRepositoryDefinition INSTANCE = new DailyRepositoryDefinition(2);

    public DailyRepositoryDefinition(int arity) {
        super(arity);
    }

    @Override // kotlin.jvm.functions.Function2
    public final DailyRepository invoke(Scope scope, ParametersHolder it) {
        // Both arguments are checked for null before either dependency is resolved, and the
        // parameters themselves are never read.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // androidContext throws if Koin was started without an Android context. DailyDao must come
        // from a loaded dataModule.
        return new DailyRepository(ModuleExtKt.androidContext(scope), (DailyDao) scope.get(Reflection.getOrCreateKotlinClass(DailyDao.class), null, null));
    }
}
