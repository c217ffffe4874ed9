package com.ixdelio.water.reminder.ui.settings.reminder;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.NoArgFunction;

import reminders.RemindersViewModel;

import runtime.ClassRefs;
import runtime.LambdaBase;

import scope.KoinScopeHolder;

import support.ViewModelResolver;

/**
 * Builds the RemindersViewModel factory lazily. The owner is fetched from ownerProducer on each
 * invoke, so it reflects the fragment at that moment.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements NoArgFunction {
    public final NoArgFunction ownerProducer;
    public final KoinScopeHolder scope;

    public ViewModelFactoryProvider(FragmentProvider fragmentProvider, KoinScopeHolder koinScopeHolder) {
        super(0);
        this.ownerProducer = fragmentProvider;
        this.scope = koinScopeHolder;
    }

    @Override
    public final Object invoke() {
        // ownerProducer must yield a ViewModelStoreOwner, or this cast throws.
        return ViewModelResolver.createFactory((ViewModelStoreOwner) this.ownerProducer.invoke(), ClassRefs.of(RemindersViewModel.class), null, this.scope);
    }
}
