package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.N_2;
import androidx.fragment.app.i_2;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.i0_2;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import app.config.BeverageUtilsKt;
import di.ScopeResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import scope.KoinScopeHolder;
import util.ViewModelResolver;
import widget.DialogBuilder;

/**
 * Single-choice dialog over three unit labels. The preselected index comes from the "selected_idx"
 * argument.
 */
public final class ReminderChoiceDialog extends i_2 {

    public final i0_2 settingsViewModel;

    /**
     * Both providers share one FragmentProvider, so the store and the resolver use this same
     * fragment as owner.
     */
    public ReminderChoiceDialog() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        KoinScopeHolder scopeHolder = ScopeResolver.resolve(this);
        ViewModelResolverProvider viewModelResolverProvider = new ViewModelResolverProvider(fragmentProvider, scopeHolder);
        this.settingsViewModel = N_2.a(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(fragmentProvider), viewModelResolverProvider);
    }

    @Override
    public final Dialog a0() {
        BaseBundle baseBundle = this.h_3;

        int selectedIdx = 0;
        // With no arguments or no key, the index stays 0. A non-Integer value under the key throws
        // ClassCastException.
        Integer num = baseBundle != null ? (Integer) baseBundle.get("selected_idx") : null;
        if (num != null) {
            selectedIdx = num;
        }
        Context requireContext = j();
        Intrinsics.checkNotNull(requireContext);
        DialogBuilder builder = new DialogBuilder(requireContext);
        // List positions 0, 1 and 2 map to unitLabel(0), unitLabel(1) and unitLabel(2), in that
        // order.
        String[] items = {BeverageUtilsKt.unitLabel(0, requireContext), BeverageUtilsKt.unitLabel(1, requireContext), BeverageUtilsKt.unitLabel(2, requireContext)};
        builder.setSingleChoiceItems(items, selectedIdx, new UnitSelectListener(this));
        String i = o(2132017355);
        builder.params.d = i;
        String i1 = o(2132017502);
        builder.setPositiveButton(i1, new NoOpClickListener());
        String i2 = o(2132017299);
        // The neutral button gets the index read from the arguments, not the item tapped in the
        // list.
        builder.setNeutralButton(i2, new ChoiceConfirmListener(this, selectedIdx));
        return builder.create();
    }

    /**
     * Returns this dialog fragment itself, so both providers see the same owner.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Resolves SettingsViewModel through ViewModelResolver with the scope captured in the
     * constructor. The cast requires the provided fragment to be a ViewModelStoreOwner.
     */
    public static final class ViewModelResolverProvider extends Lambda implements Function0 {
        public final KoinScopeHolder scopeHolder;
        public final Function0 fragmentProvider;

        public ViewModelResolverProvider(FragmentProvider fragmentProvider, KoinScopeHolder scopeHolder) {
            super(0);
            this.fragmentProvider = fragmentProvider;
            this.scopeHolder = scopeHolder;
        }

        @Override
        public final Object invoke() {
            return ViewModelResolver.resolve((ViewModelStoreOwner) fragmentProvider.invoke(), Reflection.getOrCreateKotlinClass(SettingsViewModel.class), null, this.scopeHolder);
        }
    }

    /**
     * Supplies the owner's ViewModelStore. The cast fails unless the provided fragment is a
     * ViewModelStoreOwner.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        public ViewModelStoreProvider(FragmentProvider ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final Object invoke() {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            return viewModelStore;
        }
    }


}
