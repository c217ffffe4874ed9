/*
 * Shows statistics pages in a ViewPager2 with labelled tabs. createBinding inflates the layout and
 * checks its required children. onViewCreated attaches a StatsPagerAdapter and a TabLayoutMediator
 * that names the tabs from two string resources.
 */
package com.ixdelio.water.reminder.ui.stats;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import databinding.StatsBinding;

import java.util.List;

import stats.StatsPagerAdapter;


public final class StatsFragment extends BaseFragment {
    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558494, null, false);
        // id tracks the lookup in progress, so the exception names the first required view that is
        // missing.
        int id = 2131362674;
        // This lookup only checks that the TextView exists: binding fails without it, but it is
        // not passed to StatsBinding.
        if ((TextView) ViewBindings.findChildViewById(view, 2131362674) != null) {
            id = 2131362688;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, 2131362688);
            if (tabLayout != null) {
                id = 2131362804;
                ViewPager2 viewPager = ViewBindings.findChildViewById(view, 2131362804);
                if (viewPager != null) {
                    return new StatsBinding((ConstraintLayout) view, tabLayout, viewPager);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final void onViewCreated() {
        // Tab labels are string resource ids, and position indexes this two-entry list, so the
        // adapter must report at most two pages.
        final List<Integer> tabTitles = CollectionsKt.listOf(new Integer[]{2132017668, 2132017418});
        ViewPager2 viewPager2 = ((StatsBinding) getBinding()).viewPager;
        StatsPagerAdapter statsPagerAdapter = new StatsPagerAdapter(this);
        viewPager2.setAdapter(statsPagerAdapter);
        TabLayoutMediator.TabConfigurationStrategy tabConfiguration = (tab, position) -> tab.setText(tabTitles.get(position));
        TabLayout tabLayout = ((StatsBinding) getBinding()).tabLayout;
        // The adapter is set above before attach() runs, because TabLayoutMediator throws
        // IllegalStateException if the pager has no adapter when attached.
        new TabLayoutMediator(tabLayout, viewPager2, tabConfiguration).attach();
    }
}
