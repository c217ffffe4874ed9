/*
 * Looks up the Settings screen's rows and value texts once and keeps them as fields, so callers
 * read views without repeated lookups. inflate creates the view tree from fragment_settings and
 * hands its root to bind. bind can also be called on a root inflated elsewhere. bind resolves
 * every id through find, and the constructor only stores what it is given. A missing view stops
 * construction with a NullPointerException naming that id, so a binding built by bind never holds
 * a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;

/** View binding of layout fragment_settings: the Settings rows and the texts that show their values. */
public final class FragmentSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ConstraintLayout clDailyGoal;
    public final ConstraintLayout clGender;
    public final ConstraintLayout clPersonalizedAds;
    public final ConstraintLayout clPrivacyPolicy;
    public final ConstraintLayout clRateApp;
    public final ConstraintLayout clRemoveAds;
    public final ConstraintLayout clShareApp;
    public final ConstraintLayout clTermsOfUse;
    public final ConstraintLayout clUnits;
    public final ConstraintLayout clWeekStart;
    public final ConstraintLayout clWeight;
    public final TextView tvPremiumStatus;
    public final TextView tvGender;
    public final TextView tvGoal;
    public final TextView tvUnits;
    public final TextView tvWeight;
    public final TextView tvWeekStart;

    /**
     * Takes views that were already found and does not check them for null, so a caller that skips
     * bind must supply every view itself.
     */
    public FragmentSettingsBinding(LinearLayout rootView, ConstraintLayout clDailyGoal, ConstraintLayout clGender, ConstraintLayout clPersonalizedAds, ConstraintLayout clPrivacyPolicy, ConstraintLayout clRateApp, ConstraintLayout clRemoveAds, ConstraintLayout clShareApp, ConstraintLayout clTermsOfUse, ConstraintLayout clUnits, ConstraintLayout clWeekStart, ConstraintLayout clWeight, TextView tvPremiumStatus, TextView tvGender, TextView tvGoal, TextView tvUnits, TextView tvWeight, TextView tvWeekStart) {
        this.rootView = rootView;
        this.clDailyGoal = clDailyGoal;
        this.clGender = clGender;
        this.clPersonalizedAds = clPersonalizedAds;
        this.clPrivacyPolicy = clPrivacyPolicy;
        this.clRateApp = clRateApp;
        this.clRemoveAds = clRemoveAds;
        this.clShareApp = clShareApp;
        this.clTermsOfUse = clTermsOfUse;
        this.clUnits = clUnits;
        this.clWeekStart = clWeekStart;
        this.clWeight = clWeight;
        this.tvPremiumStatus = tvPremiumStatus;
        this.tvGender = tvGender;
        this.tvGoal = tvGoal;
        this.tvUnits = tvUnits;
        this.tvWeight = tvWeight;
        this.tvWeekStart = tvWeekStart;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes have no parent to be resolved
     * against and the root stays detached.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build the root's layout parameters and is told not
        // to attach. Adding to the parent happens below, only when asked. attachToParent true
        // therefore needs a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View root) {
        // Arguments are evaluated left to right, so when several views are missing the exception
        // names the first in this order, clDailyGoal before clGender and so on. The cast to
        // LinearLayout fails with ClassCastException if the layout's top view has another type.
        return new FragmentSettingsBinding((LinearLayout) root, find(root, R.id.clDailyGoal), find(root, R.id.clGender), find(root, R.id.clPersonalizedAds), find(root, R.id.clPrivacyPolicy), find(root, R.id.clRateApp), find(root, R.id.clRemoveAds), find(root, R.id.clShareApp), find(root, R.id.clTermsOfUse), find(root, R.id.clUnits), find(root, R.id.clWeekStart), find(root, R.id.clWeight), find(root, R.id.tvPremiumStatus), find(root, R.id.tvGender), find(root, R.id.tvGoal), find(root, R.id.tvUnits), find(root, R.id.tvWeight), find(root, R.id.tvWeekStart));
    }

    /**
     * T is inferred from the constructor parameter each result is passed to. A view with the right
     * id but a different class therefore fails in bind with ClassCastException, not with the
     * NullPointerException below.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message uses the id's resource name rather than its number, so the failing view
            // can be found in the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
