package app.config

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The app's one preferences file. Every reader and writer goes through this delegate: a second
 * delegate on the same file fails at run time.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
