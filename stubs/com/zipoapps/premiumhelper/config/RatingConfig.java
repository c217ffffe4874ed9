// Stand-in for the PremiumHelper SDK's configuration (com.zipoapps.premiumhelper, a private artifact no registry
// here serves), named as MainActivity calls it (config.RatingConfig): the named config parameters, their keys
// named after the locals PremiumBootstrap stores them under, and their values as PremiumBootstrap configures them.
package com.zipoapps.premiumhelper.config;

import com.zipoapps.premiumhelper.rating.RateDialogs;

import java.util.Map;

/**
 * Typed config parameters read from a map of strings: each getter looks up the parameter's key and
 * returns the parameter's default when that key is absent, otherwise it parses the stored text, so
 * a non-numeric long or an enum name that does not match exactly throws.
 */
public final class RatingConfig {

    public abstract static class Param<T> {
        private final String key;
        final T defaultValue;

        Param(String key, T defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public String getKey() {
            return key;
        }

        public static final class BooleanParam extends Param<Boolean> {
            BooleanParam(String key, Boolean defaultValue) {
                super(key, defaultValue);
            }
        }

        public static final class StringParam extends Param<String> {
            StringParam(String key, String defaultValue) {
                super(key, defaultValue);
            }
        }

        public static final class LongParam extends Param<Long> {
            LongParam(String key, Long defaultValue) {
                super(key, defaultValue);
            }
        }

        public static final class EnumParam<E extends Enum<E>> extends Param<E> {
            private final Class<E> type;

            EnumParam(String key, Class<E> type, E defaultValue) {
                super(key, defaultValue);
                this.type = type;
            }
        }
    }

    public enum RateDialogType { STARS, THUMBSUP }

    public enum CapEvent { SESSION }

    public static final Param.StringParam DEFAULT_SKU = new Param.StringParam("default_sku", "");
    public static final Param.StringParam ONE_TIME = new Param.StringParam("one_time", "");
    public static final Param.StringParam ONETIME_OFFER_STRIKETHROUGH = new Param.StringParam("onetime_offer_strikethrough", "");
    public static final Param.StringParam BANNER_AD = new Param.StringParam("banner_ad", "");
    public static final Param.StringParam INTERSTITIAL_AD = new Param.StringParam("interstitial_ad", "");
    public static final Param.StringParam NATIVE_AD = new Param.StringParam("native_ad", "");
    public static final Param.StringParam REWARDED_AD = new Param.StringParam("rewarded_ad", "");
    public static final Param.StringParam EXIT_BANNER_AD = new Param.StringParam("exit_banner_ad", "");
    public static final Param.StringParam EXIT_NATIVE_AD = new Param.StringParam("exit_native_ad", "");
    /** Compared with "APPLOVIN": then the AppLovin MREC unit id is required. */
    public static final Param.StringParam AD_NETWORK = new Param.StringParam("ad_network", "");
    public static final Param.StringParam APPLOVIN_MREC_UNIT_ID = new Param.StringParam("applovin_mrec_unit_id", "");
    public static final Param.LongParam RATE_FREQUENCY = new Param.LongParam("rate_frequency", 1L);
    public static final Param.EnumParam<RateDialogs.RateMode> RATE_MODE =
            new Param.EnumParam<>("rate_mode", RateDialogs.RateMode.class, RateDialogs.RateMode.VALIDATE_INTENT);
    public static final Param.StringParam RATE_DIALOG_TYPE = new Param.StringParam("rate_dialog_type", "");
    public static final Param.BooleanParam RATE_DIALOG_ENABLED = new Param.BooleanParam("rate_dialog_enabled", true);
    public static final Param.StringParam RATE_SUPPORT_EMAIL = new Param.StringParam("rate_support_email", "");
    public static final Param.StringParam RATE_SUPPORT_ADDRESS = new Param.StringParam("rate_support_address", "");
    public static final Param.StringParam TERMS_AND_CONDITIONS_URL = new Param.StringParam("terms_and_conditions_url", "");
    public static final Param.StringParam PRIVACY_URL = new Param.StringParam("privacy_url", "");
    public static final Param.BooleanParam ONBOARDING_ENABLED = new Param.BooleanParam("onboarding_enabled", false);
    /** A flag PremiumBootstrap sets to true; nothing here reads it. */
    public static final Param.BooleanParam BOOTSTRAP_FLAG = new Param.BooleanParam("bootstrap_flag", false);
    /** The "flow" cap (120 with SESSION): also the least time between two happy moments. */
    public static final Param.LongParam FLOW_CAP_VALUE = new Param.LongParam("flow_cap_value", 0L);
    public static final Param.EnumParam<CapEvent> FLOW_CAP_EVENT =
            new Param.EnumParam<>("flow_cap_event", CapEvent.class, CapEvent.SESSION);
    public static final Param.LongParam ONBOARDING_CAP_VALUE = new Param.LongParam("onboarding_cap_value", 0L);
    public static final Param.EnumParam<CapEvent> ONBOARDING_CAP_EVENT =
            new Param.EnumParam<>("onboarding_cap_event", CapEvent.class, CapEvent.SESSION);

    private final Map<String, String> values;

    public RatingConfig(Map<String, String> values) {
        this.values = values;
    }

    public Boolean getBoolean(Param.BooleanParam param) {
        String value = values.get(param.getKey());
        // Boolean.valueOf gives true only for "true" in any case, so any other stored text reads
        // as false rather than failing.
        return value == null ? param.defaultValue : Boolean.valueOf(value);
    }

    public String getString(Param.StringParam param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : value;
    }

    public long getLong(Param.LongParam param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : Long.parseLong(value);
    }

    public <E extends Enum<E>> E getEnum(Param.EnumParam<E> param) {
        String value = values.get(param.getKey());
        return value == null ? param.defaultValue : Enum.valueOf(param.type, value);
    }
}
