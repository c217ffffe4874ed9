/*
 * Supplies the HomeViewModel lazily. Each invoke calls the stored producer to get the owner, then
 * resolves HomeViewModel for it through ViewModelResolver, passing null and the held
 * KoinScopeHolder.
 */
package app.ui.beverage;

import androidx.lifecycle.l0_2;

import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import core.ViewModelResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import producer.StoreOwnerProducer;

import scope.KoinScopeHolder;

public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final Function0 factory;
    public final KoinScopeHolder qualifier;

    public HomeViewModelProvider(StoreOwnerProducer ownerProducer, KoinScopeHolder qualifier) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.factory = ownerProducer;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        Function0 factory = this.factory;
        KoinScopeHolder qualifier = this.qualifier;
        // The producer runs on every invoke, so the owner is fetched at call time rather than at
        // construction.
        l0_2 owner = (l0_2) factory.invoke();
        KClass kClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        return ViewModelResolver.resolve(owner, kClass, null, qualifier);
    }
}
