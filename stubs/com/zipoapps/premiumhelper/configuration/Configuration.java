// Stand-in for the PremiumHelper SDK's Configuration (com.zipoapps.premiumhelper, a private artifact no
// registry here serves): the named config parameters and their values as PremiumBootstrap configures them.
package com.zipoapps.premiumhelper.configuration;

import com.zipoapps.premiumhelper.ui.rate.RateHelper;

import java.util.Map;

public final class Configuration {

    public abstract static class ConfigParam<T> {
        private final String key;
        final T defaultValue;

        ConfigParam(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public static final class BooleanParam extends ConfigParam<Boolean> {
            BooleanParam(String key, Boolean defaultValue) {
                super(key, defaultValue);
            }
        }

        public static final class StringParam extends ConfigParam<String> {
            StringParam(String key, String defaultValue) {
                super(key, defaultValue);
            }
        }

        public static final class LongParam extends ConfigParam<Long> {
            LongParam(String key, Long defaultValue) {
                super(key, defaultValue);
            }
        }

        public static final class EnumParam<E extends Enum<E>> extends ConfigParam<E> {
            private final Class<E> type;

            EnumParam(String key, Class<E> type, E defaultValue) {
                super(key, defaultValue);
                this.type = type;
            }
        }
    }

    public enum RateDialogType { STARS, THUMBSUP }

    public enum CappingType { SESSION }

    public static final ConfigParam.StringParam MAIN_SKU = new ConfigParam.StringParam("main_sku", "");
    public static final ConfigParam.StringParam ONETIME_OFFER = new ConfigParam.StringParam("onetime_offer_sku", "");
    public static final ConfigParam.StringParam ONETIME_OFFER_STRIKETHROUGH = new ConfigParam.StringParam("onetime_offer_strikethrough_sku", "");
    public static final ConfigParam.StringParam AD_UNIT_ADMOB_BANNER = new ConfigParam.StringParam("ad_unit_admob_banner", "");
    public static final ConfigParam.StringParam AD_UNIT_ADMOB_INTERSTITIAL = new ConfigParam.StringParam("ad_unit_admob_interstitial", "");
    public static final ConfigParam.StringParam AD_UNIT_ADMOB_NATIVE = new ConfigParam.StringParam("ad_unit_admob_native", "");
    public static final ConfigParam.StringParam AD_UNIT_ADMOB_REWARDED = new ConfigParam.StringParam("ad_unit_admob_rewarded", "");
    public static final ConfigParam.StringParam AD_UNIT_ADMOB_BANNER_EXIT = new ConfigParam.StringParam("ad_unit_admob_banner_exit", "");
    public static final ConfigParam.StringParam AD_UNIT_ADMOB_NATIVE_EXIT = new ConfigParam.StringParam("ad_unit_admob_native_exit", "");
    public static final ConfigParam.StringParam ADS_PROVIDER = new ConfigParam.StringParam("ads_provider", "ADMOB");
    public static final ConfigParam.StringParam AD_UNIT_APPLOVIN_MREC_BANNER = new ConfigParam.StringParam("ad_unit_applovin_mrec_banner", "");
    public static final ConfigParam.LongParam RATE_US_SESSION_START = new ConfigParam.LongParam("rateus_session_start", 1L);
    public static final ConfigParam.EnumParam<RateHelper.RateMode> RATE_US_MODE =
            new ConfigParam.EnumParam<>("rate_us_mode", RateHelper.RateMode.class, RateHelper.RateMode.VALIDATE_INTENT);
    public static final ConfigParam.StringParam RATE_US_TYPE = new ConfigParam.StringParam("rate_us_type", "");
    public static final ConfigParam.BooleanParam RATE_US_ON_EXIT = new ConfigParam.BooleanParam("rate_us_on_exit", true);
    public static final ConfigParam.StringParam SUPPORT_EMAIL = new ConfigParam.StringParam("support_email", "");
    public static final ConfigParam.StringParam SUPPORT_EMAIL_VIP = new ConfigParam.StringParam("support_email_vip", "");
    public static final ConfigParam.StringParam TERMS_URL = new ConfigParam.StringParam("terms_url", "");
    public static final ConfigParam.StringParam PRIVACY_URL = new ConfigParam.StringParam("privacy_url", "");
    public static final ConfigParam.BooleanParam SHOW_AD_ON_APP_EXIT = new ConfigParam.BooleanParam("show_ad_on_app_exit", false);
    public static final ConfigParam.BooleanParam PREVENT_AD_FRAUD = new ConfigParam.BooleanParam("prevent_ad_fraud", false);
    public static final ConfigParam.LongParam HAPPY_MOMENT_CAPPING_SECONDS = new ConfigParam.LongParam("happy_moment_capping_seconds", 0L);
    public static final ConfigParam.EnumParam<CappingType> HAPPY_MOMENT_CAPPING_TYPE =
            new ConfigParam.EnumParam<>("happy_moment_capping_type", CappingType.class, CappingType.SESSION);
    public static final ConfigParam.LongParam INTERSTITIAL_CAPPING_SECONDS = new ConfigParam.LongParam("interstitial_capping_seconds", 0L);
    public static final ConfigParam.EnumParam<CappingType> INTERSTITIAL_CAPPING_TYPE =
            new ConfigParam.EnumParam<>("interstitial_capping_type", CappingType.class, CappingType.SESSION);

    private final Map<String, String> values;

    public Configuration(Map<String, String> values) {
        this.values = values;
    }

    public Boolean getBoolean(ConfigParam.BooleanParam param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : Boolean.valueOf(value);
    }

    public String getString(ConfigParam.StringParam param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : value;
    }

    public long getLong(ConfigParam.LongParam param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : Long.parseLong(value);
    }

    public <E extends Enum<E>> E getEnum(ConfigParam.EnumParam<E> param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : Enum.valueOf(param.type, value);
    }
}
