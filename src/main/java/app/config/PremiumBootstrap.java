/*
 * Sets up the premium and advertising helper library at application start. It fills a
 * PremiumHelperConfiguration.Builder with activity classes, layouts, rating settings, ad unit IDs
 * read from resources, capping values and legal links, mostly as string entries under RatingConfig
 * keys. It then checks those entries in a fixed order, builds the configuration and creates the
 * helper under a lock. Control runs straight down in that order. Shared state is limited to the
 * library's static instance and the companion object used as the lock.
 */
package app.config;

import com.zipoapps.premiumhelper.rating.RateDialogs;

import android.app.Application;
import android.os.Bundle;

import com.ixdelio.water.reminder.ui.MainActivity;
import com.ixdelio.water.reminder.ui.intro.IntroActivity;
import com.zipoapps.ads.config.AdManagerConfiguration;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.performance.StartupPerformanceTracker;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.config.RatingConfig;
import com.zipoapps.premiumhelper.rating.CustomRateConfig;
import com.zipoapps.premiumhelper.rating.RateSupportInfo;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;

public final class PremiumBootstrap {

    /**
     * Builds the premium configuration from app resources, repeats the builder's validation and
     * creates one PremiumHelper per Application on its first good call. Every validation failure
     * throws before any instance exists. Later calls still rebuild and validate the configuration
     * but leave the existing instance alone.
     */
    public static void initPremiumHelper(Application application) {

        Intrinsics.checkNotNullParameter(application, "application");
        // The companion is fetched up front so it can serve as the monitor for the synchronized
        // creation block at the end.
        PremiumHelper.Companion companion = PremiumHelper.Companion;

        PremiumHelperConfiguration.Builder builder = new PremiumHelperConfiguration.Builder(false);

        // IntroActivity and MainActivity are the two activity classes handed over. MainActivity is
        // the one the later null check requires, and without it initialization throws.
        builder.j = IntroActivity.class;
        builder.i = MainActivity.class;

        // The default SKU text comes from resources. The later check rejects an empty value, so
        // this resource must hold non-empty text.
        String defaultSku = application.getString(2132017528);
        Intrinsics.checkNotNullExpressionValue(defaultSku, "getString(...)");

        String defaultSkuKey = RatingConfig.DEFAULT_SKU.getKey();
        builder.b.put(defaultSkuKey, defaultSku);

        // Each of the three layout arrays gets one layout. The checks further down reject an empty
        // array for any of them whenever builder.l is false.
        int[] layoutArray = new int[] {2131558436};
        builder.d = layoutArray;

        int[] layoutArray2 = new int[] {2131558431};
        builder.g = layoutArray2;

        int[] layoutArray3 = new int[] {2131558432};
        builder.h = layoutArray3;

        // The dialog type and mode are fixed constants here. The null checks cannot fail for them.
        RatingConfig.RateDialogType rateDialogType = RatingConfig.RateDialogType.STARS;
        Intrinsics.checkNotNullParameter(rateDialogType, "dialogType");

        RateDialogs.RateMode rateDialogMode = RateDialogs.RateMode.VALIDATE_INTENT;
        Intrinsics.checkNotNullParameter(rateDialogMode, "dialogMode");

        // One resource ID is given, and the remaining five constructor slots are left null.
        CustomRateConfig customRateConfig = new CustomRateConfig(2131100486, null, null, null, null, null);

        String rateSupportEmailValue = application.getString(2132017557);
        Intrinsics.checkNotNullExpressionValue(rateSupportEmailValue, "getString(...)");

        String rateSupportAddressValue = application.getString(2132017558);
        Intrinsics.checkNotNullExpressionValue(rateSupportAddressValue, "getString(...)");

        RateSupportInfo rateSupportInfo;
        // The type is STARS, not THUMBSUP, so this branch runs, and a blank email or blank second
        // support string throws IllegalStateException. A value of only spaces counts as blank. The
        // throw happens before the helper is created.
        if (rateDialogType != RatingConfig.RateDialogType.THUMBSUP) {
            if (StringsKt.isBlank(rateSupportEmailValue) || StringsKt.isBlank(rateSupportAddressValue)) {
                throw new IllegalStateException(("Support emails are mandatory when rate type is : " + rateDialogType.name()).toString());
            }
            rateSupportInfo = new RateSupportInfo(rateSupportEmailValue, rateSupportAddressValue);
        } else {
            rateSupportInfo = null;
        }

        // Type and mode are stored by enum name, so any reader of these entries must match the
        // exact constant names.
        String rateDialogKey = RatingConfig.RATE_DIALOG_TYPE.getKey();
        String rateDialogTypeName = rateDialogType.name();
        builder.b.put(rateDialogKey, rateDialogTypeName);

        builder.m = customRateConfig;

        String rateDialogModeKey = RatingConfig.RATE_MODE.getKey();
        String rateDialogModeName = rateDialogMode.name();
        builder.b.put(rateDialogModeKey, rateDialogModeName);

        // With the STARS type this is non-null, so both support strings are set.
        if (rateSupportInfo != null) {
            builder.set(RatingConfig.RATE_SUPPORT_EMAIL, rateSupportInfo.getEmail());
            builder.set(RatingConfig.RATE_SUPPORT_ADDRESS, rateSupportInfo.getAddress());
        }

        // Rate frequency is stored as the text "3", not as a number.
        String rateFrequencyKey = RatingConfig.RATE_FREQUENCY.getKey();
        String rateFrequencyValue = String.valueOf(3);
        builder.b.put(rateFrequencyKey, rateFrequencyValue);

        // Each builder call returns a builder, which is reassigned so the calls chain step by
        // step.
        AdManagerConfiguration.Builder adConfigBuilder = new AdManagerConfiguration.Builder();

        String bannerAdUnitId = application.getString(2132017513);
        Intrinsics.checkNotNullExpressionValue(bannerAdUnitId, "getString(...)");
        adConfigBuilder = adConfigBuilder.bannerAd(bannerAdUnitId);

        String interstitialAdUnitId = application.getString(2132017526);
        Intrinsics.checkNotNullExpressionValue(interstitialAdUnitId, "getString(...)");
        adConfigBuilder = adConfigBuilder.interstitialAd(interstitialAdUnitId);

        String rewardedAdUnitId = application.getString(2132017545);
        Intrinsics.checkNotNullExpressionValue(rewardedAdUnitId, "getString(...)");
        adConfigBuilder = adConfigBuilder.rewardedAd(rewardedAdUnitId);

        String nativeAdUnitId = application.getString(2132017529);
        Intrinsics.checkNotNullExpressionValue(nativeAdUnitId, "getString(...)");
        adConfigBuilder = adConfigBuilder.nativeAd(nativeAdUnitId);

        String exitBannerAdUnitId = application.getString(2132017518);
        Intrinsics.checkNotNullExpressionValue(exitBannerAdUnitId, "getString(...)");
        adConfigBuilder = adConfigBuilder.exitBannerAd(exitBannerAdUnitId);

        AdManagerConfiguration adsConfig = adConfigBuilder.exitNativeAd(application.getString(2132017519)).build();

        Intrinsics.checkNotNullParameter(adsConfig, "admobConfiguration");

        // Ad unit IDs are read back from the built ad configuration and stored under their
        // RatingConfig keys. A null result becomes an empty string, which the validation treats
        // like a missing value.
        String bannerAdKey = RatingConfig.BANNER_AD.getKey();
        String bannerAdUnitId2 = adsConfig.getBanner();
        String bannerAdValue = bannerAdUnitId2 != null ? bannerAdUnitId2 : "";
        builder.b.put(bannerAdKey, bannerAdValue);

        String interstitialAdKey = RatingConfig.INTERSTITIAL_AD.getKey();
        String interstitialAdUnitId2 = adsConfig.getInterstitial();
        builder.b.put(interstitialAdKey, interstitialAdUnitId2);

        String nativeAdKey = RatingConfig.NATIVE_AD.getKey();
        String nativeAdUnitId2 = adsConfig.getNative();
        String nativeAdValue = nativeAdUnitId2 != null ? nativeAdUnitId2 : "";
        builder.b.put(nativeAdKey, nativeAdValue);

        String rewardedAdKey = RatingConfig.REWARDED_AD.getKey();
        String rewardedAdUnitId2 = adsConfig.getRewarded();
        String rewardedAdValue = rewardedAdUnitId2 != null ? rewardedAdUnitId2 : "";
        builder.b.put(rewardedAdKey, rewardedAdValue);

        String exitBannerAdKey = RatingConfig.EXIT_BANNER_AD.getKey();
        String exitBannerAdUnitId2 = adsConfig.getExit_banner();
        String exitBannerAdValue = exitBannerAdUnitId2 != null ? exitBannerAdUnitId2 : "";
        builder.b.put(exitBannerAdKey, exitBannerAdValue);

        String exitNativeAdKey = RatingConfig.EXIT_NATIVE_AD.getKey();
        String exitNativeAdUnitId2 = adsConfig.getExit_native();
        String exitNativeAdValue = exitNativeAdUnitId2 != null ? exitNativeAdUnitId2 : "";
        builder.b.put(exitNativeAdKey, exitNativeAdValue);

        // Test advertising IDs go into the builder's Bundle as a string array under
        // "test_advertising_ids", but only when the list is non-null.
        List<String> adTestIds = adsConfig.getTestAdvertisingIds();
        Bundle extras = builder.n;
        if (adTestIds != null) {
            String[] adTestIdsArray = adTestIds.toArray(new String[0]);
            extras.putStringArray("test_advertising_ids", adTestIdsArray);
        }

        builder.set(RatingConfig.BOOTSTRAP_FLAG, Boolean.TRUE);

        // Onboarding is switched off by storing the text "false".
        String onboardingEnabledKey = RatingConfig.ONBOARDING_ENABLED.getKey();
        String onboardingEnabledValue = String.valueOf(false);
        builder.b.put(onboardingEnabledKey, onboardingEnabledValue);

        // The SESSION event is used with a cap of 30 for onboarding and is reused for the flow cap
        // of 120.
        RatingConfig.CapEvent onboardingCapEvent = RatingConfig.CapEvent.SESSION;
        Intrinsics.checkNotNullParameter(onboardingCapEvent, "type");
        long onboardingCapValue = 30L;
        builder.set(RatingConfig.ONBOARDING_CAP_VALUE, onboardingCapValue);
        builder.set(RatingConfig.ONBOARDING_CAP_EVENT, onboardingCapEvent);

        boolean newOnboardingFlow = false;
        // This value is later passed in the enableLaunchScreenRelaunch position of the
        // configuration constructor.
        builder.k = newOnboardingFlow;

        long flowCapValue = 120L;
        builder.set(RatingConfig.FLOW_CAP_VALUE, flowCapValue);
        builder.set(RatingConfig.FLOW_CAP_EVENT, onboardingCapEvent);

        // The terms and privacy links come from resources. The checks below throw if either is
        // empty.
        String termsAndConditionsUrl = application.getString(2132017561);
        Intrinsics.checkNotNullExpressionValue(termsAndConditionsUrl, "getString(...)");
        String termsAndConditionsKey = RatingConfig.TERMS_AND_CONDITIONS_URL.getKey();
        builder.b.put(termsAndConditionsKey, termsAndConditionsUrl);

        String privacyUrl = application.getString(2132017539);
        Intrinsics.checkNotNullExpressionValue(privacyUrl, "getString(...)");
        String privacyUrlKey = RatingConfig.PRIVACY_URL.getKey();
        builder.b.put(privacyUrlKey, privacyUrl);

        // Validation starts here. The order of the checks decides which message appears when
        // several settings are missing at once.
        if (builder.i == null) {
            throw new IllegalArgumentException("PremiumHelper: Please configure mainActivityClass.");
        }

        if (!builder.l) {
            if (builder.d.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for StartLikePro activity.");
            }
        }
        if (!builder.l) {
            if (builder.g.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchPremium activity.");
            }
        }
        if (!builder.l) {
            if (builder.h.length == 0) {
                throw new IllegalArgumentException("PremiumHelper: Please configure layout for RelaunchOneTime activity.");
            }
        }
        String opt = builder.b.get(RatingConfig.DEFAULT_SKU.getKey());
        if (opt == null || opt.length() == 0) {
            throw new IllegalArgumentException("PremiumHelper: Please configure default name for main offer SKU.");
        }

        // These two gates pass when ONE_TIME and ONETIME_OFFER_STRIKETHROUGH are each either unset
        // (null) or non-empty. This method sets neither, so both read as null and pass. A present
        // but empty value skips everything and reaches the final throw.
        String opt2 = builder.b.get(RatingConfig.ONE_TIME.getKey());
        if (opt2 == null || opt2.length() != 0) {
            String opt3 = builder.b.get(RatingConfig.ONETIME_OFFER_STRIKETHROUGH.getKey());
            if (opt3 == null || opt3.length() != 0) {
                String oneTimeSku = builder.b.get(RatingConfig.ONE_TIME.getKey());
                // The strikethrough SKU is required only when ONE_TIME is non-empty.
                if (oneTimeSku != null && oneTimeSku.length() > 0) {
                    String opt4 = builder.b.get(RatingConfig.ONETIME_OFFER_STRIKETHROUGH.getKey());
                    if (opt4 == null || opt4.length() == 0) {
                        throw new IllegalArgumentException("PremiumHelper: You must configure both ONE_TIME and ONETIME_OFFER_STRIKETHROUGH sku to show one-time relaunch view.");
                    }
                }
                // The one-time layout is checked again only when a ONE_TIME entry exists.
                if (!builder.l && builder.b.get(RatingConfig.ONE_TIME.getKey()) != null && builder.h.length == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure relaunchOneTimeActivityLayout to show one-time relaunch view.");
                }
                // At least one of banner and interstitial must be non-empty. A banner of "" with a
                // null or empty interstitial throws.
                String opt6 = builder.b.get(RatingConfig.BANNER_AD.getKey());
                if (opt6 == null || opt6.length() == 0) {
                    String opt7 = builder.b.get(RatingConfig.INTERSTITIAL_AD.getKey());
                    if (opt7 == null || opt7.length() == 0) {
                        throw new IllegalArgumentException("Please provide ads configuration.");
                    }
                }
                String opt8 = builder.b.get(RatingConfig.TERMS_AND_CONDITIONS_URL.getKey());
                if (opt8 == null || opt8.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure Terms and Conditions url");
                }
                String opt9 = builder.b.get(RatingConfig.PRIVACY_URL.getKey());
                if (opt9 == null || opt9.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: You must configure Privacy url");
                }
                String opt10 = builder.b.get(RatingConfig.RATE_DIALOG_TYPE.getKey());
                if (opt10 == null || opt10.length() == 0) {
                    throw new IllegalArgumentException("PremiumHelper: RateDialog is not configured");
                }
                // This check runs only when AD_NETWORK equals the compared literal. This method
                // never sets AD_NETWORK.
                if (Intrinsics.areEqual(builder.b.get(RatingConfig.AD_NETWORK.getKey()), "APPLOVIN")) {
                    String opt11 = builder.b.get(RatingConfig.APPLOVIN_MREC_UNIT_ID.getKey());
                    if (opt11 == null || opt11.length() == 0) {
                        throw new IllegalArgumentException("PremiumHelper: AppLovin MREC unit ID is not defined");
                    }
                }
                Class<?> mainActivityClass = builder.i;
                // The null check near the start of validation already guarantees this value.
                Intrinsics.checkNotNull(mainActivityClass);
                Class<?> introActivityClass = builder.j;
                // builder.c is passed through unchanged, because this method never assigns it.
                int productSelectionActivityThemeResId = builder.c;
                int[] startLikeProActivityLayout = builder.d;
                int[] relaunchPremiumActivityLayout = builder.g;
                int[] relaunchOneTimeActivityLayout = builder.h;
                boolean enableLaunchScreenRelaunch = builder.k;
                CustomRateConfig rateDialogConfig = builder.m;
                Bundle extra = builder.n;
                HashMap<String, String> configurationMap = builder.b;
                boolean isDebug = builder.l;
                // The null and false arguments fill constructor slots this method does not
                // configure.
                PremiumHelperConfiguration config = new PremiumHelperConfiguration(mainActivityClass, introActivityClass, null, productSelectionActivityThemeResId, startLikeProActivityLayout, null, null, relaunchPremiumActivityLayout, relaunchOneTimeActivityLayout, false, enableLaunchScreenRelaunch, isDebug, rateDialogConfig, extra, configurationMap);
                // Double-checked creation of the single PremiumHelper instance
                if (!PremiumHelper.isInitialized(application)) {
                    // The second isInitialized check inside the lock stops two threads that both
                    // passed the first check from creating two instances.
                    synchronized (companion) {
                        if (!PremiumHelper.isInitialized(application)) {
                            // A startup timestamp is recorded only when the performance tracker
                            // has startup data.
                            StartupPerformanceTracker.StartupData startupData = StartupPerformanceTracker.Companion.getInstance().getStartupData();
                            if (startupData != null) {
                                startupData.setPhStartTimestamp(System.currentTimeMillis());
                            }
                            PremiumHelper premiumHelper = new PremiumHelper(application, config);
                            // The static instance is assigned before init(), so any access to
                            // PremiumHelper.instance during init finds this object.
                            PremiumHelper.instance = premiumHelper;
                            premiumHelper.init();
                        }
                        Unit unit = Unit.INSTANCE;
                    }
                }
                return;
            }
        }
        // Reached only when ONE_TIME or ONETIME_OFFER_STRIKETHROUGH is present as an empty string.
        throw new IllegalArgumentException("PremiumHelper: ONE_TIME and ONETIME_OFFER_STRIKETHROUGH cannot be empty");
    }

}
