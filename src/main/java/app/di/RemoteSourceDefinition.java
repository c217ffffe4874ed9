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
public final class RemoteSourceDefinition extends Lambda<AlarmRepository> implements Function2<Scope, ParametersHolder, AlarmRepository> {
    public static final RemoteSourceDefinition INSTANCE = new RemoteSourceDefinition(2);

    public RemoteSourceDefinition(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function2
    public final AlarmRepository invoke(Scope Single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(Single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup is unqualified and by the exact class AlarmDao.
        return new AlarmRepository((AlarmDao) Single.get(Reflection.getOrCreateKotlinClass(AlarmDao.class), null, null));
    }
}
