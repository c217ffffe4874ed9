package com.ixdelio.water.reminder.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Function0;

import helpers.ViewModelLoader;

import lang.Lambda;
import lang.Reflection;

import scope.KoinScopeHolder;

/**
 * Loads SettingsViewModel through ViewModelLoader, using the owner from fragmentProvider and the
 * Koin scope captured at construction. No qualifier is passed.
 */
public final class ViewModelResolver extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    public final KoinScopeHolder scopeHolder;

    public ViewModelResolver(FragmentProvider fragmentProvider, KoinScopeHolder scopeHolder) {
        super(0);
        this.fragmentProvider = fragmentProvider;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke() {
        return ViewModelLoader.getViewModel((ViewModelStoreOwner) fragmentProvider.invoke(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, scopeHolder);
    }
}
