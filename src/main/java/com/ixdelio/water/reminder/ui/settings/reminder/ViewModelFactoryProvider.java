/*
 * Supplies a view model factory on demand for RemindersFragment's lazy view model, using the owner
 * producer and Koin scope stored at construction.
 */
package com.ixdelio.water.reminder.ui.settings.reminder;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

import reminders.RemindersViewModel;

/**
 * Builds Koin's RemindersViewModel factory lazily, resolving from the fragment's Koin scope.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 ownerProducer;
    public final Scope scope;

    public ViewModelFactoryProvider(FragmentProvider fragmentProvider, Scope koinScope) {
        super(0);
        this.ownerProducer = fragmentProvider;
        this.scope = koinScope;
    }

    @Override
    public final Object invoke() {
        // Each invocation builds a new factory for the RemindersViewModel Kotlin class, bound to
        // the scope captured in the constructor.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(RemindersViewModel.class), this.scope, null, null);
    }
}
