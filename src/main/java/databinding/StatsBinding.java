/*
 * Binds the stats screen from fragment_stats: its tab strip and the ViewPager2 of stats pages.
 * inflate builds the tree and passes its root to bind. bind requires a title text, the tab layout
 * and the pager, but keeps only the tab layout and the pager.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdelio.water.reminder.R;

/** View binding of layout fragment_stats: the weekly/monthly tab strip over the stats pages. */
public final class StatsBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public StatsBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StatsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters. addView runs when attachToParent is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StatsBinding bind(View rootView) {
        // stats_title must exist for the binding to build, but it is only checked, not stored.
        // Removing this step would let a layout without the title bind.
        int id = R.id.stats_title;
        // The explicit type argument is there because the result is only compared with null.
        // Without it, T would be inferred as View.
        if (ViewBindings.<TextView>findChildViewById(rootView, id) != null) {
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = R.id.stats_view_pager;
                ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
                if (viewPager != null) {
                    return new StatsBinding((ConstraintLayout) rootView, tabLayout, viewPager);
                }
            }
        }
        // id names whichever of stats_title, tab_layout or stats_view_pager failed first, since
        // the chain stops at that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
