/*
 * Starts dependency injection and the premium services once per process, before any component
 * runs. The three Koin modules registered here are the only definitions that view models and
 * repositories can be resolved from.
 */
package com.ixdelio.water.reminder

import android.app.Application
import app.config.PremiumBootstrap
import app.di.DataModule
import app.di.RepositoryModule
import app.di.ViewModelModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's start: builds the Koin graph (database, repositories, view models) and the premium
 * services before any screen or receiver runs.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Koin starts first, so the graph is ready for anything the premium setup may request.
        startKoin {
            androidContext(this@App)
            modules(DataModule.dataModule, RepositoryModule.repositoryModule, ViewModelModule.viewModelModule)
        }
        PremiumBootstrap.initPremiumHelper(this)
    }
}
