/*
 * Holds the settings screen's state: it exposes the preferences flow from PreferencesRepository
 * and keeps the last preferences the fragment received in a mutable field. Writes go through
 * updatePreference, which starts a coroutine in the view model's scope for each change. UiEvent
 * defines the two events the fragment reacts to, a navigation request and a toast carrying a
 * message.
 */
package com.ixdelio.water.reminder.ui.settings;

import actions.UpdatePreferenceAction;

import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.ViewModelKt;

import base.BaseViewModel;

import com.ixdelio.water.reminder.data.model.UserPreferences;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

import app.reminder.preferences.DailyRepository;
import app.reminder.preferences.PreferencesRepository;

public final class SettingsViewModel extends BaseViewModel<SettingsViewModel.UiEvent> {
    public final DailyRepository dailyRepository;
    public final PreferencesRepository preferencesRepository;

    public final Flow<UserPreferences> preferencesState;
    /**
     * Starts as a default UserPreferences and is replaced by the fragment on each flow emission;
     * the methods shown here never change it.
     */
    public UserPreferences userPreferences;

    public SettingsViewModel(DailyRepository dailyRepository, PreferencesRepository preferencesRepository) {
        Intrinsics.checkNotNullParameter(dailyRepository, "dailyRepository");
        Intrinsics.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        this.dailyRepository = dailyRepository;
        this.preferencesRepository = preferencesRepository;
        // The repository's preferences flow: a failed read gives the defaults.
        preferencesState = preferencesRepository.getUserPreferencesFlow();
        this.userPreferences = new UserPreferences();
    }

    public final void updatePreference(Preferences.Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // The value must be a Number or null; anything else throws ClassCastException before any
        // coroutine is launched.
        Number number = (Number) value;
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePreferenceAction(this, key, number));
    }

    public abstract static class UiEvent {

        public static final class Navigate extends UiEvent {
            /**
             * Navigate has one shared instance and keeps identity equality.
             */
            public static final Navigate INSTANCE = new Navigate();
        }

        public static final class ShowToast extends UiEvent {
            public final String message;

            public ShowToast(String message) {
                this.message = message;
            }

            /**
             * Two ShowToast events are equal when their messages are equal, both null included;
             * hashCode returns 0 for a null message to match.
             */
            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ShowToast)) {
                    return false;
                }
                if (!Intrinsics.areEqual(message, ((ShowToast) obj).message)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return message == null ? 0 : message.hashCode();
            }

            @Override
            public final String toString() {
                return "ShowToast(message=" + message + ")";
            }
        }
    }
}
