package app.ui.beverage;

import com.ixdelio.water.reminder.ui.home.HomeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

/**
 * Builds Koin's HomeViewModel factory lazily, resolving from the given Koin scope.
 */
public final class HomeViewModelProvider extends Lambda implements Function0 {
    public final Function0 factory;
    public final Scope qualifier;

    public HomeViewModelProvider(Function0 ownerProducer, Scope qualifier) {
        super(0);
        this.factory = ownerProducer;
        this.qualifier = qualifier;
    }

    @Override
    public final Object invoke() {
        Scope qualifier = this.qualifier;
        KClass kClass = Reflection.getOrCreateKotlinClass(HomeViewModel.class);
        return new KoinViewModelFactory(kClass, qualifier, null, null);
    }
}
