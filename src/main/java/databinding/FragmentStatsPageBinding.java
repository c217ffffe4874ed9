/*
 * Binds one stats page from fragment_stats_page: its bar chart, amount and target texts, range
 * text, and previous and next buttons. inflate builds the view tree and passes its root to bind.
 * bind finds each view in a fixed order and builds the binding only when all six are present. bind
 * also works on a root inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.ui.views.BarChart;

/** View binding of layout fragment_stats_page: one weekly or monthly stats page. */
public final class FragmentStatsPageBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BarChart barChart;
    public final TextView drinkAmountText;
    public final Button nextButton;
    public final Button previousButton;
    public final TextView rangeText;
    public final TextView targetText;

    public FragmentStatsPageBinding(LinearLayout rootView, BarChart barChart, TextView drinkAmountText,
            Button nextButton, Button previousButton, TextView rangeText, TextView targetText) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.drinkAmountText = drinkAmountText;
        this.nextButton = nextButton;
        this.previousButton = previousButton;
        this.rangeText = rangeText;
        this.targetText = targetText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStatsPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStatsPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. The root is added to it below,
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_stats_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the first missing view ends the
     * chain and control falls through to the throw after the nested ifs.
     */
    public static FragmentStatsPageBinding bind(View rootView) {
        // id always holds the id of the last view looked up, and on failure that is the missing
        // one. If next_button is absent, id is next_button when the chain breaks, and the earlier
        // views that were found are not reported.
        int id = R.id.bar_chart;
        BarChart barChart = ViewBindings.findChildViewById(rootView, id);
        if (barChart != null) {
            id = R.id.drink_amount_text;
            TextView drinkAmountText = ViewBindings.findChildViewById(rootView, id);
            if (drinkAmountText != null) {
                id = R.id.next_button;
                Button nextButton = ViewBindings.findChildViewById(rootView, id);
                if (nextButton != null) {
                    id = R.id.previous_button;
                    Button previousButton = ViewBindings.findChildViewById(rootView, id);
                    if (previousButton != null) {
                        id = R.id.range_text;
                        TextView rangeText = ViewBindings.findChildViewById(rootView, id);
                        if (rangeText != null) {
                            id = R.id.target_text;
                            TextView targetText = ViewBindings.findChildViewById(rootView, id);
                            if (targetText != null) {
                                // Reached only when all six lookups succeed. The cast fails with
                                // ClassCastException if the layout's top view is not a
                                // LinearLayout.
                                return new FragmentStatsPageBinding((LinearLayout) rootView, barChart,
                                        drinkAmountText, nextButton, previousButton, rangeText, targetText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs, with id naming the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
