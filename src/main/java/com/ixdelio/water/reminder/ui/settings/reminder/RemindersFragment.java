/*
 * Shows reminder types as tabs over a ViewPager2. createBinding inflates the layout and binds the
 * tab layout and pager, then onViewCreated installs the pager adapter and gives each tab the title
 * of its page. The constructor sets up a lazily created RemindersViewModel whose store comes from
 * this fragment and whose factory is resolved from the fragment's Koin scope.
 */
package com.ixdelio.water.reminder.ui.settings.reminder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import databinding.RemindersBinding;

import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

import reminderpager.RemindersPagerAdapter;

import reminders.RemindersViewModel;

public final class RemindersFragment extends BaseFragment {

    public RemindersPagerAdapter adapterViewPager;

    public RemindersFragment() {
        // One provider feeds both the store provider and the factory provider, so both resolve to
        // this fragment.
        final FragmentProvider fragmentProvider = new FragmentProvider(this);
        final Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(fragmentProvider, koinScope);
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(RemindersViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProvider);
    }

    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(2131558492, null, false);
        // id tracks the child being looked up, so the exception names whichever required view was
        // missing first.
        int id = 2131362688;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, 2131362688);
        if (tabLayout != null) {
            id = 2131362816;
            ViewPager2 vpReminderTypes = ViewBindings.findChildViewById(view, 2131362816);
            if (vpReminderTypes != null) {
                return new RemindersBinding((ConstraintLayout) view, tabLayout, vpReminderTypes);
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
        this.adapterViewPager = new RemindersPagerAdapter(this);
        ((RemindersBinding) getBinding()).vpReminderTypes.setAdapter(this.adapterViewPager);
        ((RemindersBinding) getBinding()).vpReminderTypes.setOffscreenPageLimit(1);
        TabLayout tabLayout = ((RemindersBinding) getBinding()).tabLayout;
        ViewPager2 vpReminderTypes = ((RemindersBinding) getBinding()).vpReminderTypes;
        // Titles are taken from RemindersPagerAdapter.TITLES by position, so the array needs an
        // entry for every page the adapter reports.
        new TabLayoutMediator(tabLayout, vpReminderTypes, (tab, position) -> tab.setText(RemindersPagerAdapter.TITLES[position])).attach();
    }
}
