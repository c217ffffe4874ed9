/*
 * Binds the reminders screen from fragment_reminders: the tab strip and the ViewPager2 that holds
 * the reminder pages. inflate builds the tree and hands the root to bind. bind requires both views
 * and casts the root to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixdelio.water.reminder.R;

/** View binding of layout fragment_reminders: the tab strip over the reminder pages. */
public final class RemindersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 vpReminderTypes;

    public RemindersBinding(ConstraintLayout rootView, TabLayout tabLayout, ViewPager2 vpReminderTypes) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.vpReminderTypes = vpReminderTypes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RemindersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RemindersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters. Attaching happens below and only
        // when asked, and a non-null parent is needed then.
        View root = inflater.inflate(R.layout.fragment_reminders, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The tab layout is checked first, then the pager. id keeps the last id looked up, so if both
     * views are missing the message names tab_layout.
     */
    public static RemindersBinding bind(View rootView) {
        int id = R.id.tab_layout;
        TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout != null) {
            id = R.id.vp_reminder_types;
            ViewPager2 vpReminderTypes = ViewBindings.findChildViewById(rootView, id);
            if (vpReminderTypes != null) {
                // The root cast fails with ClassCastException if the layout's top view is not a
                // ConstraintLayout.
                return new RemindersBinding((ConstraintLayout) rootView, tabLayout, vpReminderTypes);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
