package com.ixdelio.water.reminder.ui.settings;

import actions.UpdatePreferenceAction;

import androidx.lifecycle.g0_2;

import base.BaseViewModel;

import builders.Builders;

import com.ixdelio.water.reminder.data.model.UserPreferences;

import flow.CatchingFlow;

import lang.Checks;

import prefs.Preferences;

import repository.DailyRepository;
import repository.PreferencesErrorHandler;
import app.reminder.preferences.PreferencesRepository;

import state.FlowState;

import app.config.PreferencesStoreKt;

/**
 * Settings view model: exposes the stored preferences as a flow and keeps the last preferences the
 * fragment received from it.
 */
public final class SettingsViewModel extends BaseViewModel<SettingsViewModel.UiEvent> {
    public final DailyRepository dailyRepository;
    public final PreferencesRepository preferencesRepository;

    public final FlowState preferencesState;
    public UserPreferences userPreferences;

    public SettingsViewModel(DailyRepository dailyRepository, PreferencesRepository preferencesRepository) {
        Checks.checkNotNullParameter(dailyRepository, "dailyRepository");
        Checks.checkNotNullParameter(preferencesRepository, "preferencesRepository");
        this.dailyRepository = dailyRepository;
        this.preferencesRepository = preferencesRepository;
        // The preferences flow reads from the DataStore tied to the repository's context, wrapped
        // in CatchingFlow with a PreferencesErrorHandler.
        preferencesState = new FlowState(new CatchingFlow(PreferencesStoreKt.getDataStore(preferencesRepository.context).getData(), new PreferencesErrorHandler(3, null)));
        // Default values stay here until the fragment stores the first emitted preferences.
        this.userPreferences = new UserPreferences(0, 0, 0, null, 0.0, 0, 0.0f, 0, false, 0, null, null, 4095, null);
    }

    /**
     * value must be a Number; anything else throws ClassCastException before any work is launched.
     * The method returns once UpdatePreferenceAction is launched, not when the write finishes.
     */
    public final void updatePreference(Preferences.Key key, Object value) {
        Checks.checkNotNullParameter(key, "key");
        Number number = (Number) value;
        Builders.launch(g0_2.a(this), null, new UpdatePreferenceAction(this, key, number, null), 3);
    }

    public abstract static class UiEvent {

        /**
         * Singleton with no data. Callers test for it with instanceof, as the fragment does.
         */
        public static final class Navigate extends UiEvent {
            public static final Navigate INSTANCE = new Navigate();
        }

        public static final class ShowToast extends UiEvent {

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ShowToast)) {
                    return false;
                }
                if (!Checks.areEqual(null, null)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                throw null;
            }

            @Override
            public final String toString() {
                return "ShowToast(message=null)";
            }
        }
    }
}
