/*
 * Supplies the ViewModelStore for a lazily created view model by calling the owner producer and
 * reading that owner's store when invoked.
 */
package com.ixdelio.water.reminder.ui.settings.reminder;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.ownerProducer = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // The produced object must implement ViewModelStoreOwner, or the cast throws
        // ClassCastException.
        return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    }
}
