// Stand-in for the PremiumHelper SDK's Preferences (a private artifact no registry here serves): its own
// SharedPreferences, holding the intro-complete flag ("intro_complete") and the rate answer ("rate_intent").
package com.zipoapps.premiumhelper;

import android.content.Context;
import android.content.SharedPreferences;

public final class Preferences {
    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE);
    }

    public boolean isIntroComplete() {
        return preferences.getBoolean("intro_complete", false);
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
