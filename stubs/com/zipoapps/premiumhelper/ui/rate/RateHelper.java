// Stand-in for the PremiumHelper SDK's RateHelper (a private artifact no registry here serves): a plain
// five-star rate dialog. 4-5 stars store "rate_intent" = "positive" and open the app's store page; 1-3 stars
// store "negative" and offer an e-mail to the configured support address.
package com.zipoapps.premiumhelper.ui.rate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.zipoapps.premiumhelper.Preferences;
import com.zipoapps.premiumhelper.configuration.Configuration;

public final class RateHelper {

    public enum RateMode { NONE, ALL, VALIDATE_INTENT }

    public interface OnRateFlowCompleteListener {
        void onRateFlowComplete(boolean rated);
    }

    private final Configuration configuration;
    private final Preferences preferences;

    public RateHelper(Configuration configuration, Preferences preferences) {
        this.configuration = configuration;
        this.preferences = preferences;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public void showRateDialog(Activity activity, OnRateFlowCompleteListener listener) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1f);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        boolean[] rated = {false};
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("How do you like it?")
                .setView(frame)
                .setPositiveButton("Rate", (dialog, which) -> {
                    rated[0] = ratingBar.getRating() >= 4f;
                    preferences.put("rate_intent", rated[0] ? "positive" : "negative");
                    if (rated[0]) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } else {
                        Uri mail = Uri.parse("mailto:" + configuration.getString(Configuration.SUPPORT_EMAIL));
                        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, mail), null));
                    }
                })
                .setNegativeButton("Later", null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onRateFlowComplete(rated[0]);
                    }
                })
                .show();
    }
}
