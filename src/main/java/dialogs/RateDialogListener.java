/*
 * Holds the activity and helper passed at construction. When the rate flow closes, it calls the
 * helper's back-press handling again and closes the activity only if that handling returns true.
 */
package dialogs;

import android.app.Activity;

import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.rating.RateDialogs;

/**
 * Completes the back press that showed the rate dialog: once the rate flow ends, the exit
 * handling decides whether the activity closes.
 */
public final class RateDialogListener implements RateDialogs.Listener {
    private final Activity activity;
    private final PremiumHelper premiumHelper;

    public RateDialogListener(Activity activity, PremiumHelper premiumHelper) {
        this.activity = activity;
        this.premiumHelper = premiumHelper;
    }

    @Override
    public void onRateDialogClosed(boolean rated) {
        // On false the activity stays open and nothing else happens here.
        if (premiumHelper.onMainActivityBackPressed(activity)) {
            activity.finish();
        }
    }
}
