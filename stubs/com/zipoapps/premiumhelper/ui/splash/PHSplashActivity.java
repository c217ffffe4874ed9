// Stand-in for the PremiumHelper SDK's PHSplashActivity (a private artifact no registry here serves): the
// launcher, also opened by the reminder notification. It opens the configured intro activity until the intro
// is complete, else the configured main activity, and finishes.
package com.zipoapps.premiumhelper.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.configuration.appconfig.PremiumHelperConfiguration;

public class PHSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PremiumHelper premiumHelper = PremiumHelper.getInstance();
        PremiumHelperConfiguration configuration = premiumHelper.getAppConfiguration();
        Class<?> next = configuration.getIntroActivityClass() != null && !premiumHelper.getPreferences().isIntroComplete()
                ? configuration.getIntroActivityClass() : configuration.getMainActivityClass();
        startActivity(new Intent(this, next));
        finish();
    }
}
