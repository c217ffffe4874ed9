// Stand-in for the PremiumHelper SDK's PremiumHelper singleton (com.zipoapps.premiumhelper, an ads, billing
// and rating service in a private artifact no registry here serves). Nothing can be bought: hasActivePurchase()
// is false unless a test's own call sets it. Paywall, rate, consent, exit, links and share are plain versions.
package com.zipoapps.premiumhelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.zipoapps.premiumhelper.config.RatingConfig;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;
import com.zipoapps.premiumhelper.core.ConfigStore;
import com.zipoapps.premiumhelper.rating.RateDialogs;

public final class PremiumHelper {
    public static final Companion Companion = new Companion();
    /** Set by PremiumBootstrap.initPremiumHelper once per Application. */
    public static volatile PremiumHelper instance;

    private final Application application;
    private final PremiumHelperConfiguration appConfiguration;
    private final RatingConfig configuration;
    private ConfigStore preferences;
    /** The rate dialogs (MainActivity reads repository.rateDialogs); set by init(). */
    public RateDialogs rateDialogs;
    private boolean activePurchase;
    private long lastHappyMoment = -1;

    public PremiumHelper(Application application, PremiumHelperConfiguration appConfiguration) {
        this.application = application;
        this.appConfiguration = appConfiguration;
        this.configuration = new RatingConfig(appConfiguration.getConfigurationMap());
    }

    /** True once this Application has its instance; a new Application (the next test) starts again. */
    public static boolean isInitialized(Application application) {
        PremiumHelper helper = instance;
        return helper != null && helper.application == application;
    }

    public static PremiumHelper getInstance() {
        PremiumHelper helper = instance;
        if (helper == null) {
            throw new IllegalStateException("PremiumHelper is not initialized: the Application must call PremiumBootstrap.initPremiumHelper");
        }
        return helper;
    }

    public void init() {
        preferences = new ConfigStore(application);
        rateDialogs = new RateDialogs(configuration, preferences);
    }

    public PremiumHelperConfiguration getAppConfiguration() {
        return appConfiguration;
    }

    public ConfigStore getPreferences() {
        return preferences;
    }

    public boolean hasActivePurchase() {
        return activePurchase;
    }

    /** For tests only: nothing in the app calls it. */
    public void setActivePurchaseForTest(boolean activePurchase) {
        this.activePurchase = activePurchase;
    }

    public void showPremiumOffering(Activity activity, String source, int theme) {
        new AlertDialog.Builder(activity)
                .setTitle("Premium")
                .setMessage("Premium can't be bought in this version of the app.\n\nOpened from: " + source)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showRateDialog(Activity activity, RateDialogs.Listener listener) {
        rateDialogs.showRateDialog(activity, listener);
    }

    /** Shows the rate dialog after delayMs if it was never answered, at most once per FLOW_CAP_VALUE seconds. */
    public void onHappyMoment(AppCompatActivity activity, int delayMs) {
        long now = SystemClock.elapsedRealtime();
        long cappingMs = configuration.getLong(RatingConfig.FLOW_CAP_VALUE) * 1000;
        if (lastHappyMoment >= 0 && now - lastHappyMoment < cappingMs) {
            return;
        }
        lastHappyMoment = now;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!activity.isFinishing() && preferences.getString("rate_intent", "").isEmpty()) {
                rateDialogs.showRateDialog(activity, null);
            }
        }, delayMs);
    }

    /** Exit handling on back from the main screen: there is no exit ad, so back may always proceed. */
    public boolean onMainActivityBackPressed(Activity activity) {
        return true;
    }

    public boolean isConsentAvailable() {
        return true;
    }

    public void showConsentDialog(AppCompatActivity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Personalized ads")
                .setMessage("Allow ads to be personalized for you?")
                .setPositiveButton("Allow", (dialog, which) -> preferences.put("consent_personalized_ads", true))
                .setNegativeButton("Don't allow", (dialog, which) -> preferences.put("consent_personalized_ads", false))
                .show();
    }

    public void showPrivacyPolicy(Activity activity) {
        openUrl(activity, configuration.getString(RatingConfig.PRIVACY_URL));
    }

    public void showTermsAndConditions(Activity activity) {
        openUrl(activity, configuration.getString(RatingConfig.TERMS_AND_CONDITIONS_URL));
    }

    private static void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareMyApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, null));
    }

    public static final class Companion {
        public PremiumHelper getInstance() {
            return PremiumHelper.getInstance();
        }
    }
}
