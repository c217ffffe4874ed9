/*
 * Shows a single-choice list of three gender labels, preselecting the index from the arguments. A
 * tap on an item is stored at once through GenderSelectListener. The positive button adds nothing,
 * and the neutral button stores the index the dialog opened with. Every write goes through a
 * SettingsViewModel kept in this fragment's own ViewModelStore and built by Koin from the
 * fragment's scope.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.ixdelio.water.reminder.ui.settings.SettingsViewModel;

import app.config.BeverageUtilsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;
import org.koin.core.scope.Scope;

/**
 * Single-choice dialog over the three gender labels. The preselected index comes from the
 * "selected_idx" argument.
 */
public final class GenderDialogFragment extends DialogFragment {

    /**
     * Created on the first getValue call, which comes from one of the listeners; the constructor
     * only prepares the lazy value.
     */
    public final Lazy settingsViewModel;

    /**
     * Both providers share one FragmentProvider, so the store and the resolver use this same
     * fragment as owner.
     */
    public GenderDialogFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The scope is read once here and captured by the factory provider.
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider viewModelFactoryProvider = new ViewModelFactoryProvider(fragmentProvider, scope);
        // The store and factory providers run only when the lazy value is first read, and an
        // existing SettingsViewModel in that store is returned instead of a new one.
        this.settingsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(fragmentProvider), viewModelFactoryProvider);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BaseBundle baseBundle = getArguments();

        // Defaults to 0, the first label.
        int selectedIdx = 0;
        // With no arguments or no key, the index stays 0. A non-Integer value under the key throws
        // ClassCastException.
        Integer num = baseBundle != null ? (Integer) baseBundle.get("selected_idx") : null;
        if (num != null) {
            selectedIdx = num;
        }
        Context context = getContext();
        // getContext is null before the fragment is attached, and checkNotNull then throws
        // NullPointerException.
        Intrinsics.checkNotNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        // List positions 0, 1 and 2 map to genderLabel(0), genderLabel(1) and genderLabel(2), in
        // that order.
        String[] items = {BeverageUtilsKt.genderLabel(0, context), BeverageUtilsKt.genderLabel(1, context), BeverageUtilsKt.genderLabel(2, context)};
        builder.setSingleChoiceItems(items, selectedIdx, new GenderSelectListener(this));
        builder.setTitle(getString(2132017355));
        // The positive button's listener is a NoOpClickListener, so any closing comes from the
        // alert dialog itself.
        builder.setPositiveButton(getString(2132017502), new NoOpClickListener());
        // The neutral button gets the index read from the arguments, not the item tapped in the
        // list.
        builder.setNeutralButton(getString(2132017299), new GenderCancelListener(this, selectedIdx));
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
     * Gives the Koin factory of SettingsViewModel in the scope captured in the constructor.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {
        public final Scope scope;
        /**
         * Stored but never read by invoke, which uses only scope.
         */
        public final Function0 fragmentProvider;

        public ViewModelFactoryProvider(FragmentProvider fragmentProvider, Scope scope) {
            super(0);
            this.fragmentProvider = fragmentProvider;
            this.scope = scope;
        }

        @Override
        public final Object invoke() {
            // A new factory is built on each invoke, always for SettingsViewModel with no
            // qualifier or parameters.
            return new KoinViewModelFactory(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), this.scope, null, null);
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
            // The owner producer is called on each invoke, so the store is looked up when the lazy
            // value resolves, not at construction.
            return ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
        }
    }


}
