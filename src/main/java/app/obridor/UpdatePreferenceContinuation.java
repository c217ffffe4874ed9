/*
 * Suspend lambda behind a view-model preference update, holding a HomeViewModel, a preferences key
 * and a string value. invoke makes a fresh copy through create with the given continuation and
 * runs that copy's invokeSuspend. invokeSuspend checks the resume result and takes the view
 * model's PreferencesRepository. It then passes a WritePreferenceLambda carrying that repository,
 * key and value to K3.a_2.f, together with a new CoroutineScope over H7.V_2.b, and returns Unit
 * right after that call.
 */
package app.obridor;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.config.PreferencesStoreKt;
import app.reminder.preferences.PreferencesFlowLambda;
import app.reminder.preferences.PreferencesRepository;
import app.reminder.preferences.WritePreferenceLambda;

import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

@DebugMetadata(c = "com.ixdelio.water.reminder.ui.home.HomeViewModel$updatePreference$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdatePreferenceContinuation extends SuspendLambda implements Function2 {
    public final Preferences.Key<Object> key;
    public final Object value;
    public final HomeViewModel viewModel;

    public UpdatePreferenceContinuation(
        final HomeViewModel viewModel,
        final Preferences.Key key,
        final String value,
        final Continuation continuation
    ) {
        // Arity 2 matches Function2, whose two arguments are a scope and a continuation.
        super(2, continuation);

        this.viewModel = viewModel;
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public Continuation<Unit> create(Object o, @NonNull Continuation<?> continuation) {
        // Each run gets its own copy bound to the new continuation. value is stored as Object, but
        // only a String can reach the constructor, so casting it back holds.
        return (Continuation<Unit>) (Continuation) new UpdatePreferenceContinuation(this.viewModel, this.key, (String) this.value, continuation);
    }

    @Nullable
    @Override
    public Object invoke(Object p1, Object p2) {
        return ((UpdatePreferenceContinuation) (Object) create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public Object invokeSuspend(@NonNull Object o) {
        // A failed Result passed in is thrown here, before the repository is touched.
        ResultKt.throwOnFailure(o);

        final PreferencesRepository repository = viewModel.preferencesRepository;

        Context context = repository.context;

        DataStore<Preferences> store = PreferencesStoreKt.getDataStore(context);
        store.getData();

        new PreferencesFlowLambda(3, null);

        Preferences.Key<Object> key = this.key;
        Object val = this.value;

        K3.a_2.f(
            CoroutineScopeKt.CoroutineScope(H7.V_2.b),
            null,
            new WritePreferenceLambda(repository, key, val, null),
            3
        );

        return Unit.INSTANCE;
    }
}
