/*
 * Exposes the lazily built Koin module that DataModuleDefinition fills.
 */
package app.di;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public final class DataModule {
    public static final Module dataModule = ModuleDSLKt.module(false, DataModuleDefinition.INSTANCE);
}
