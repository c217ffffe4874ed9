// Stand-in for the PremiumHelper SDK's PremiumHelperConfiguration and its Builder (a private artifact no
// registry here serves). The Builder keeps the field names that app/config/PremiumBootstrap writes.
package com.zipoapps.premiumhelper.configuration.appconfig;

import android.os.Bundle;

import com.zipoapps.premiumhelper.config.RatingConfig;
import com.zipoapps.premiumhelper.rating.CustomRateConfig;

import java.util.HashMap;
import java.util.Map;

public final class PremiumHelperConfiguration {
    private final Class<?> mainActivityClass;
    private final Class<?> introActivityClass;
    private final Map<String, String> configurationMap;

    /** Parameter names as PremiumBootstrap names its arguments; the nulls and false it passes are unnamed there. */
    public PremiumHelperConfiguration(Class<?> mainActivityClass, Class<?> introActivityClass, Object unused3,
            int productSelectionActivityThemeResId, int[] startLikeProActivityLayout, Integer unused6,
            Integer unused7, int[] relaunchPremiumActivityLayout, int[] relaunchOneTimeActivityLayout,
            boolean unused10, boolean enableLaunchScreenRelaunch, boolean isDebug,
            CustomRateConfig rateDialogConfig, Bundle extra, Map<String, String> configurationMap) {
        this.mainActivityClass = mainActivityClass;
        this.introActivityClass = introActivityClass;
        this.configurationMap = configurationMap;
    }

    public Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<?> getIntroActivityClass() {
        return introActivityClass;
    }

    public Map<String, String> getConfigurationMap() {
        return configurationMap;
    }

    public static final class Builder {
        /** configurationMap: the values of the RatingConfig params, as strings. */
        public final HashMap<String, String> b = new HashMap<>();
        /** productSelectionActivityThemeResId */
        public int c;
        /** startLikeProActivityLayout, relaunchPremiumActivityLayout, relaunchOneTimeActivityLayout */
        public int[] d = new int[0];
        public int[] g = new int[0];
        public int[] h = new int[0];
        /** mainActivityClass, introActivityClass */
        public Class<?> i;
        public Class<?> j;
        /** enableLaunchScreenRelaunch, isDebug (also skips the layout checks) */
        public boolean k;
        public boolean l;
        /** rateDialogConfig */
        public CustomRateConfig m;
        /** extra */
        public final Bundle n = new Bundle();

        public Builder(boolean unused) {
        }

        public <T> void set(RatingConfig.Param<T> param, T value) {
            b.put(param.getKey(), String.valueOf(value));
        }
    }
}
