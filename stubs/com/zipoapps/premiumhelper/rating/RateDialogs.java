// Stand-in for the PremiumHelper SDK's rate dialogs (a private artifact no registry here serves), named as
// MainActivity calls it (rating.RateDialogs): a plain five-star rate dialog. 4-5 stars store "rate_intent" =
// "positive" and open the app's store page; 1-3 stars store "negative" and offer an e-mail to the configured
// support address.
package com.zipoapps.premiumhelper.rating;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.config.RatingConfig;
import com.zipoapps.premiumhelper.core.ConfigStore;

public final class RateDialogs {

    public enum RateMode { NONE, ALL, VALIDATE_INTENT }

    /** Told when the rate dialog closes (dialogs.RateDialogListener). */
    public interface Listener {
        void onRateDialogClosed(boolean rated);
    }

    public final RatingConfig config;
    public final ConfigStore store;

    public RateDialogs(RatingConfig config, ConfigStore store) {
        this.config = config;
        this.store = store;
    }

    /** Shows the rate dialog of the PremiumHelper instance. */
    public static void show(Activity activity, Listener listener) {
        PremiumHelper.getInstance().showRateDialog(activity, listener);
    }

    public void showRateDialog(Activity activity, Listener listener) {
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
                    store.put("rate_intent", rated[0] ? "positive" : "negative");
                    if (rated[0]) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    } else {
                        Uri mail = Uri.parse("mailto:" + config.getString(RatingConfig.RATE_SUPPORT_EMAIL));
                        activity.startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, mail), null));
                    }
                })
                .setNegativeButton("Later", null)
                .setOnDismissListener(dialog -> {
                    if (listener != null) {
                        listener.onRateDialogClosed(rated[0]);
                    }
                })
                .show();
    }
}
