/*
 * Exposes the Koin module that RepositoryModuleDefinition fills with repository singletons.
 */
package app.di;

import org.koin.core.module.Module;

import org.koin.dsl.ModuleDSLKt;

public final class RepositoryModule {
    public static final Module repositoryModule = ModuleDSLKt.module(false, RepositoryModuleDefinition.INSTANCE);
}
