// Stand-in for the PremiumHelper SDK's PremiumHelperConfiguration and its Builder (a private artifact no
// registry here serves). The Builder keeps the field names that app/config/PremiumBootstrap writes.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import com.zipoapps.premiumhelper.configuration.Configuration;
import com.zipoapps.premiumhelper.ui.rate.RateDialogConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelperConfiguration {
    private final Class<?> mainActivityClass;
    private final Class<?> introActivityClass;
    private final Map<String, String> configMap;

    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> introActivityClass, Object pushMessageListener,
            int rateDialogLayout, int[] startLikeProActivityLayout, Integer startLikeProTextNoTrial,
            Integer startLikeProTextTrial, int[] relaunchPremiumActivityLayout, int[] relaunchOneTimeActivityLayout,
            boolean isDebugMode, boolean adManagerTestAds, boolean useTestLayouts,
            RateDialogConfiguration.RateBarDialogStyle rateBarDialogStyle, Bundle debugData, Map<String, String> configMap) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
        this.configMap = configMap;
    }

    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<?> getIntroActivityClass() {
        return introActivityClass;
    }

    public Map<String, String> getConfigMap() {
        return configMap;
    }

    public static final class Builder {
        /** configMap: the values of the Configuration params, as strings. */
        public final HashMap<String, String> b = new HashMap<>();
        /** rateDialogLayout */
        public int c;
        /** startLikeProActivityLayout, relaunchPremiumActivityLayout, relaunchOneTimeActivityLayout */
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        /** mainActivityClass, introActivityClass */
        public Class<?> i;
        public Class<?> j;
        /** adManagerTestAds, useTestLayouts */
        public boolean k;
        public boolean l;
        /** rateBarDialogStyle */
        public RateDialogConfiguration.RateBarDialogStyle m;
        /** debugData */
        public final Bundle n = new Bundle();

        public Builder(boolean isDebugMode) {
        }

        public <T> void set(Configuration.ConfigParam<T> param, T value) {
            b.put(param.getKey(), String.valueOf(value));
        }
    }
}
