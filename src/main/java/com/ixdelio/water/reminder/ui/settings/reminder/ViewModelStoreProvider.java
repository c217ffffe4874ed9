package com.ixdelio.water.reminder.ui.settings.reminder;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import runtime.LambdaBase;

/**
 * Supplies the owner's ViewModelStore on demand rather than at construction.
 */
public final class ViewModelStoreProvider extends LambdaBase implements NoArgFunction {
    public final NoArgFunction ownerProducer;

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // For an androidx Fragment this throws while the fragment is detached, so invoke it only
        // once the fragment is attached.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        return viewModelStore;
    }
}
