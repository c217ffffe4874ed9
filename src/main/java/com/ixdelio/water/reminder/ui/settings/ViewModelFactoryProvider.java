/*
 * Supplies the ViewModelProvider factory for SettingsViewModel from the Koin scope captured at
 * construction. Each invoke builds a new KoinViewModelFactory.
 */
package com.ixdelio.water.reminder.ui.settings;

import kotlin.jvm.functions.Function0;

import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Gives the Koin factory that builds SettingsViewModel in the Koin scope captured at construction.
 * No qualifier is passed.
 */
public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;
    public final Scope scope;

    public ViewModelFactoryProvider(FragmentProvider fragmentProvider, Scope scope) {
        super(0);
        this.fragmentProvider = fragmentProvider;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        // The two nulls leave the qualifier and the parameters unset, so Koin resolves the plain
        // SettingsViewModel definition.
        return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), scope, null, null);
    }
}
