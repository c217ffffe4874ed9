// Stand-in for the PremiumHelper SDK's store (a private artifact no registry here serves), named as MainActivity
// calls it (core.ConfigStore): its own SharedPreferences, holding the intro-complete flag ("intro_complete") and
// the rate answer ("rate_intent").
package com.zipoapps.premiumhelper.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zipoapps.premiumhelper.config.ConfigReader;

public final class ConfigStore implements ConfigReader {
    private final SharedPreferences preferences;

    public ConfigStore(Context context) {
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

    @Override
    public String get(String key) {
        return preferences.getString(key, null);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return ConfigReader.DefaultImpls.getString(this, key, defaultValue);
    }
}
