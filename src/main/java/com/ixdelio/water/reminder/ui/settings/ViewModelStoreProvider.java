package com.ixdelio.water.reminder.ui.settings;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import lang.Checks;
import lang.Lambda;

/**
 * Returns the ViewModelStore of the provided owner. The owner must implement ViewModelStoreOwner,
 * or the cast fails.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) fragmentProvider.invoke()).getViewModelStore();
        Checks.checkNotNullExpressionValue(store, "ownerProducer().viewModelStore");
        return store;
    }
}
