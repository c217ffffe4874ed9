/*
 * Builds the single AppDatabase instance with Room, using the Android application as context and
 * reading the database file name from a string resource.
 */
package app.di;

import androidx.room.Room;

import com.ixdelio.water.reminder.R;

import com.ixdelio.water.reminder.data.room.AppDatabase;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;

import org.koin.core.parameter.ParametersHolder;

import org.koin.core.scope.Scope;

public final class DatabaseDefinition extends Lambda<AppDatabase> implements Function2<Scope, ParametersHolder, AppDatabase> {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition(2);

    public DatabaseDefinition(int arity) {
        super(arity);
    }

    /**
     * Called by the singleton factory on first request. androidApplication fails if Koin was
     * started without an Android context. The ParametersHolder is ignored.
     */
    @Override // kotlin.jvm.functions.Function2
    public final AppDatabase invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return Room.databaseBuilder(ModuleExtKt.androidApplication(scope), AppDatabase.class, ModuleExtKt.androidApplication(scope).getString(R.string.database_name)).build();
    }
}
