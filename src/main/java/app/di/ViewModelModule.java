/*
 * Exposes the Koin module that ViewModelModuleDefinition fills with view model factories.
 */
package app.di;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public final class ViewModelModule {
    public static final Module viewModelModule = ModuleDSLKt.module(false, ViewModelModuleDefinition.INSTANCE);
}
