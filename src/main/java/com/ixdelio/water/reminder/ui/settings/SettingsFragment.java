/*
 * Shows the settings screen: it builds a view binding over the inflated layout, attaches a click
 * listener to each settings row, and writes the user's preferences into the row labels. The view
 * model is created lazily through Koin and kept in the fragment's own ViewModelStore. Two flows
 * from the view model drive the screen. Each preference emission rewrites the weight, goal, units,
 * gender and week-start texts, and each UI event either shows a toast or navigates. Premium and
 * ads-consent state is read from PremiumHelper during listener setup and again on every resume.
 */
package com.ixdelio.water.reminder.ui.settings;

import actions.GoalClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.beverage.FragmentClickListener;
import app.ui.intro.ActionClickListener;

import com.ixdelio.water.reminder.R;
import com.ixdelio.water.reminder.data.model.UserPreferences;
import com.zipoapps.premiumhelper.PremiumHelper;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import databinding.FragmentSettingsBinding;

import app.obridor.ReminderClickListener;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import handlers.RateClickListener;

import java.util.Locale;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import listeners.RemoveAdsClickListener;
import listeners.ShareClickListener;
import listeners.UnitsClickListener;
import listeners.WeightClickListener;

import kotlin.math.MathKt;

import pickers.PrivacyClickListener;
import pickers.TermsClickListener;

import kotlin.ResultKt;
import kotlin.Unit;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;


import app.config.BeverageUtilsKt;
import utils.SettingsUtilsKt;

public final class SettingsFragment extends BaseFragment {

    /**
     * Lazy holder from createViewModelLazy; the view model is only built on the first getValue, so
     * constructing the fragment does not create it.
     */
    public final Lazy viewModel;

    public SettingsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The Koin scope is fetched when the fragment is constructed, not when the view model is
        // first used, and is handed to the factory producer together with the fragment provider.
        Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(this);
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(fragmentProvider, koinScope);
        // The store comes from ViewModelStoreProvider, which asks this fragment for its own
        // ViewModelStore, so the view model is tied to the fragment's store rather than the
        // activity's.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(fragmentProvider), factoryProvider);
    }

    public final SettingsViewModel getViewModel() {
        // Every call goes through the Lazy; the first call creates the view model and later calls
        // return that same instance.
        return (SettingsViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-reads purchase and consent state on every resume, so a change made while another
        // screen was showing appears in the ads rows and status text. This needs the binding to
        // exist by the time onResume runs.
        refreshAdUi();
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the returned root is not yet part of
        // any view hierarchy.
        View root = getLayoutInflater().inflate(2131558493, null, false);
        // missingId always holds the ID of the view being checked. When a lookup returns null, the
        // nested ifs fall through with missingId naming that first missing view.
        int missingId = 2131362032;
        // The eleven ConstraintLayout rows are looked up first, then the text views and one
        // ImageView; 27 IDs are required in all.
        ConstraintLayout clDailyGoal = ViewBindings.findChildViewById(root, 2131362032);
        if (clDailyGoal != null) {
            missingId = 2131362033;
            // Each typed local or cast in this chain throws ClassCastException if the view under
            // that ID has a different type; only a null result becomes the missing-view error
            // below.
            ConstraintLayout clGender = ViewBindings.findChildViewById(root, 2131362033);
            if (clGender != null) {
                missingId = 2131362034;
                ConstraintLayout clPersonalizedAds = ViewBindings.findChildViewById(root, 2131362034);
                if (clPersonalizedAds != null) {
                    missingId = 2131362035;
                    ConstraintLayout clPrivacyPolicy = ViewBindings.findChildViewById(root, 2131362035);
                    if (clPrivacyPolicy != null) {
                        missingId = 2131362037;
                        ConstraintLayout clRateApp = ViewBindings.findChildViewById(root, 2131362037);
                        if (clRateApp != null) {
                            missingId = 2131362038;
                            ConstraintLayout clRemoveAds = ViewBindings.findChildViewById(root, 2131362038);
                            if (clRemoveAds != null) {
                                missingId = 2131362040;
                                ConstraintLayout clShareApp = ViewBindings.findChildViewById(root, 2131362040);
                                if (clShareApp != null) {
                                    missingId = 2131362041;
                                    ConstraintLayout clTermsOfUse = ViewBindings.findChildViewById(root, 2131362041);
                                    if (clTermsOfUse != null) {
                                        missingId = 2131362042;
                                        ConstraintLayout clUnits = ViewBindings.findChildViewById(root, 2131362042);
                                        if (clUnits != null) {
                                            missingId = 2131362045;
                                            ConstraintLayout clWeekStart = ViewBindings.findChildViewById(root, 2131362045);
                                            if (clWeekStart != null) {
                                                missingId = 2131362046;
                                                ConstraintLayout clWeight = ViewBindings.findChildViewById(root, 2131362046);
                                                if (clWeight != null) {
                                                    missingId = 2131362058;
                                                    TextView tvPremiumStatus = ViewBindings.findChildViewById(root, 2131362058);
                                                    if (tvPremiumStatus != null) {
                                                        missingId = 2131362516;
                                                        // From here on, several views are only required to
                                                        // exist: results checked this way are not kept, and
                                                        // only the views stored in locals reach the binding.
                                                        if ((TextView) ViewBindings.findChildViewById(root, 2131362516) != null) {
                                                            missingId = 2131362548;
                                                            if ((TextView) ViewBindings.findChildViewById(root, 2131362548) != null) {
                                                                missingId = 2131362606;
                                                                if ((TextView) ViewBindings.findChildViewById(root, 2131362606) != null) {
                                                                    missingId = 2131362607;
                                                                    TextView tvGender = ViewBindings.findChildViewById(root, 2131362607);
                                                                    if (tvGender != null) {
                                                                        missingId = 2131362608;
                                                                        if ((TextView) ViewBindings.findChildViewById(root, 2131362608) != null) {
                                                                            missingId = 2131362609;
                                                                            // The one ImageView in the chain.
                                                                            if ((ImageView) ViewBindings.findChildViewById(root, 2131362609) != null) {
                                                                                missingId = 2131362610;
                                                                                if ((TextView) ViewBindings.findChildViewById(root, 2131362610) != null) {
                                                                                    missingId = 2131362611;
                                                                                    TextView tvGoal = ViewBindings.findChildViewById(root, 2131362611);
                                                                                    if (tvGoal != null) {
                                                                                        missingId = 2131362612;
                                                                                        if ((TextView) ViewBindings.findChildViewById(root, 2131362612) != null) {
                                                                                            missingId = 2131362613;
                                                                                            TextView tvUnits = ViewBindings.findChildViewById(root, 2131362613);
                                                                                            if (tvUnits != null) {
                                                                                                missingId = 2131362614;
                                                                                                if ((TextView) ViewBindings.findChildViewById(root, 2131362614) != null) {
                                                                                                    missingId = 2131362615;
                                                                                                    TextView tvWeight = ViewBindings.findChildViewById(root, 2131362615);
                                                                                                    if (tvWeight != null) {
                                                                                                        missingId = 2131362663;
                                                                                                        TextView tvWeekStart = ViewBindings.findChildViewById(root, 2131362663);
                                                                                                        if (tvWeekStart != null) {
                                                                                                            missingId = 2131362664;
                                                                                                            if ((TextView) ViewBindings.findChildViewById(root, 2131362664) != null) {
                                                                                                                missingId = 2131362710;
                                                                                                                if ((TextView) ViewBindings.findChildViewById(root, 2131362710) != null) {
                                                                                                                    // Reached only when all 27 lookups succeed. The root
                                                                                                                    // is cast to LinearLayout, so the layout's top-level
                                                                                                                    // view must be one; the binding receives the 11 rows
                                                                                                                    // and 6 text views kept above, in that order.
                                                                                                                    return new FragmentSettingsBinding((LinearLayout) root, clDailyGoal, clGender, clPersonalizedAds, clPrivacyPolicy, clRateApp, clRemoveAds, clShareApp, clTermsOfUse, clUnits, clWeekStart, clWeight, tvPremiumStatus, tvGender, tvGoal, tvUnits, tvWeight, tvWeekStart);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name for the message, and itself throws if the ID is not a
        // resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Attaches one listener per row; each listener is built with this fragment, and some also take
     * an int argument that is passed through as given. The reminders row is not a binding field,
     * so it is found by ID on the binding's root.
     */
    @Override
    public final void setupListeners() {
        ((FragmentSettingsBinding) getBinding()).clWeekStart.setOnClickListener(new ReminderClickListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).clDailyGoal.setOnClickListener(new GoalClickListener(this));
        ((FragmentSettingsBinding) getBinding()).clRateApp.setOnClickListener(new RateClickListener(1, this));
        ((FragmentSettingsBinding) getBinding()).clUnits.setOnClickListener(new UnitsClickListener(this));
        ((FragmentSettingsBinding) getBinding()).clGender.setOnClickListener(new ActionClickListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).clShareApp.setOnClickListener(new ShareClickListener(this));
        ((FragmentSettingsBinding) getBinding()).clPrivacyPolicy.setOnClickListener(new PrivacyClickListener(this, 2));
        ((FragmentSettingsBinding) getBinding()).clTermsOfUse.setOnClickListener(new TermsClickListener(this, 2));
        ((FragmentSettingsBinding) getBinding()).clRemoveAds.setOnClickListener(new RemoveAdsClickListener(this, 3));
        ((FragmentSettingsBinding) getBinding()).clPersonalizedAds.setOnClickListener(new app.ui.beverage.ActionClickListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).clWeight.setOnClickListener(new WeightClickListener(1, this));
        ((FragmentSettingsBinding) getBinding()).getRoot().findViewById(R.id.clReminders).setOnClickListener(new FragmentClickListener(1, this));
        // Applies premium and consent state as part of setup; onResume repeats this later.
        refreshAdUi();
    }

    /**
     * Starts two collections tied to the view lifecycle: preference emissions update the labels,
     * and view-model events trigger a toast or navigation.
     */
    @Override
    public final void initCollectors() {
        SettingsUtilsKt.collectIn(getViewModel().preferencesState, getViewLifecycleOwner(), new FlowCollector() {
            @Override
            public final Object emit(Object obj, Continuation continuation) {
                // The emitted value is cast to UserPreferences; checkNotNullParameter then throws
                // if the flow emits null, before the view model's copy is replaced.
                UserPreferences userPreferences = (UserPreferences) obj;
                SettingsFragment settingsFragment = SettingsFragment.this;
                SettingsViewModel settingsViewModel = settingsFragment.getViewModel();
                Intrinsics.checkNotNullParameter(userPreferences, "<set-?>");
                // The view model keeps the latest emitted preferences, replacing the default
                // instance it was built with.
                settingsViewModel.userPreferences = userPreferences;

                FragmentSettingsBinding fragmentSettingsBinding = (FragmentSettingsBinding) settingsFragment.getBinding();
                int weightUnits = userPreferences.getWeightUnits();
                // Units 0 shows the stored weight truncated, e.g. 70.9 gives 70; any other unit
                // value multiplies by 2.20462 in float and rounds, e.g. 70.0 gives 154.32 and then
                // 154.
                double weight = userPreferences.getWeight();
                // Kilograms to pounds.
                int displayedWeight = weightUnits == 0 ? (int) weight : MathKt.roundToInt((float) weight * 2.20462F);
                String weightUnit = SettingsUtilsKt.weightUnitLabel(userPreferences.getWeightUnits(), settingsFragment.requireContext());
                // Locale.ROOT keeps upper- and lower-casing independent of the device language, so
                // a label's letters do not change under locale-specific rules such as the Turkish
                // dotted i.
                Locale locale = Locale.ROOT;
                String upperCase = weightUnit.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                // getString formats the resource with the whole-number weight and the upper-cased
                // unit label.
                fragmentSettingsBinding.tvWeight.setText(settingsFragment.getString(2132017604, displayedWeight, upperCase));

                int waterUnits = userPreferences.getWaterUnits();
                // convertWater's result is cast to int, dropping any fractional part before
                // formatting.
                int dailyTarget = (int) SettingsUtilsKt.convertWater(userPreferences.getDailyTarget(), waterUnits);
                String waterUnit = SettingsUtilsKt.waterUnitLabel(userPreferences.getWaterUnits(), settingsFragment.requireContext()).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(waterUnit, "toLowerCase(...)");
                // The goal text pairs the converted target with the lower-cased water unit label.
                fragmentSettingsBinding.tvGoal.setText(settingsFragment.getString(2132017603, dailyTarget, waterUnit));

                // The units row uses the weight label as returned, without the upper-casing used
                // for the weight row, next to the lower-cased water label.
                String weightLabel = SettingsUtilsKt.weightUnitLabel(userPreferences.getWeightUnits(), settingsFragment.requireContext());
                String lowerCase = SettingsUtilsKt.waterUnitLabel(userPreferences.getWaterUnits(), settingsFragment.requireContext()).toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                fragmentSettingsBinding.tvUnits.setText(settingsFragment.getString(2132017602, weightLabel, lowerCase));

                // Gender and first day of week become display text through helper functions that
                // use the fragment's context; requireContext throws if the fragment is detached
                // when an emission arrives.
                String genderLabel = BeverageUtilsKt.genderLabel(userPreferences.getGender(), settingsFragment.requireContext());
                fragmentSettingsBinding.tvGender.setText(genderLabel);

                String weekStartDay = BeverageUtilsKt.dayName(userPreferences.getFirstDayOfWeek(), settingsFragment.requireContext());
                fragmentSettingsBinding.tvWeekStart.setText(weekStartDay);
                // Returning Unit.INSTANCE ends the emission without suspending.
                return Unit.INSTANCE;
            }
        });

        // Handles one UI event per instance: create makes a copy with the event stored, and
        // invokeSuspend acts on it. It never suspends, so each event is finished within a single
        // call.
        @DebugMetadata(c = "com.ixdelio.water.reminder.ui.settings.SettingsFragment$initCollectors$2", f = "SettingsFragment.kt", l = {}, m = "invokeSuspend")
        final class EventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
            // Set only by create; the instance built with a null continuation keeps it null.
            public Object event;

            public EventHandler(Continuation<? super EventHandler> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                // A fresh handler for each event, so events handled one after another never share
                // the field.
                EventHandler eventHandler = new EventHandler((Continuation) continuation);
                eventHandler.event = obj;
                return (Continuation<Unit>) (Continuation) eventHandler;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Casts the first argument to UiEvent before storing it, so a non-UiEvent argument
                // throws ClassCastException here; invokeSuspend then runs with Unit as its resume
                // value.
                return ((EventHandler) (Object) create((SettingsViewModel.UiEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                // Rethrows if the resume value is a failure result; with Unit from invoke it does
                // nothing.
                ResultKt.throwOnFailure(obj);
                SettingsViewModel.UiEvent uiEvent = (SettingsViewModel.UiEvent) this.event;
                // Only the two known event types are acted on; any other UiEvent subclass falls
                // through and returns Unit.
                boolean isShowToast = uiEvent instanceof SettingsViewModel.UiEvent.ShowToast;
                SettingsFragment settingsFragment = SettingsFragment.this;
                if (isShowToast) {
                    BaseFragment.showToast(settingsFragment, ((SettingsViewModel.UiEvent.ShowToast) uiEvent).message);
                } else if (uiEvent instanceof SettingsViewModel.UiEvent.Navigate) {
                    // Walks up the fragment hierarchy to find the NavController.
                    Fragment fragment = settingsFragment;
                    // For each fragment in the chain: use it directly if it is a NavHostFragment,
                    // else use its parent fragment manager's primary navigation fragment if that is
                    // one, else move to its parent fragment. Only when the chain runs out is the
                    // fragment's view used.
                    while (true) {
                        NavController navController;
                        if (fragment != null) {
                            // E.g. for a fragment whose parent is a NavHostFragment: unless the
                            // parent manager's primary navigation fragment is a host, the first
                            // pass moves to the parent, and the second pass matches this
                            // instanceof check.
                            if (fragment instanceof NavHostFragment) {
                                navController = ((NavHostFragment) fragment).getNavController();
                            } else {
                                Fragment primaryNavigationFragment = fragment.getParentFragmentManager().getPrimaryNavigationFragment();
                                if (!(primaryNavigationFragment instanceof NavHostFragment)) {
                                    fragment = fragment.getParentFragment();
                                    continue;
                                }
                                navController = ((NavHostFragment) primaryNavigationFragment).getNavController();
                            }
                        } else {
                            View view = settingsFragment.getView();
                            if (view == null) {
                                // Reached only when no fragment in the chain gave a controller and
                                // this fragment has no view, e.g. after its view was destroyed.
                                throw new IllegalStateException("Fragment " + settingsFragment + " does not have a NavController set");
                            }
                            // Navigation.findNavController searches the view and its ancestors for
                            // a controller and throws if none is set.
                            navController = Navigation.findNavController(view);
                        }
                        // Every Navigate event goes to the same destination ID with no arguments;
                        // the break ends the loop once navigation has been requested.
                        navController.navigate(2131361859, null);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Events are collected under the same getViewLifecycleOwner() as the preferences, through a
        // separate helper.
        SettingsUtilsKt.collectEventsIn(getViewModel().events, getViewLifecycleOwner(), new EventHandler(null));
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. The remove-ads row shows only for
     * non-premium users, and the personalized-ads row only when ads consent is available.
     */
    public final void refreshAdUi() {
        View clRemoveAds = ((FragmentSettingsBinding) getBinding()).clRemoveAds;
        // checkNotNullExpressionValue throws if the binding field is null, before any visibility
        // is changed.
        Intrinsics.checkNotNullExpressionValue(clRemoveAds, "clRemoveAds");
        clRemoveAds.setVisibility(!PremiumHelper.getInstance().hasActivePurchase() ? 0 : 8);

        View clPersonalizedAds = ((FragmentSettingsBinding) getBinding()).clPersonalizedAds;
        Intrinsics.checkNotNullExpressionValue(clPersonalizedAds, "clPersonalizedAds");
        // Consent availability is checked independently of purchase state, so a premium user can
        // still see the personalized-ads row.
        clPersonalizedAds.setVisibility(PremiumHelper.getInstance().isConsentAvailable() ? 0 : 8);

        FragmentSettingsBinding fragmentSettingsBinding = (FragmentSettingsBinding) getBinding();
        // The status text uses the first string resource when a purchase is active and the second
        // otherwise, querying PremiumHelper again rather than reusing the earlier result.
        fragmentSettingsBinding.tvPremiumStatus.setText(getString(PremiumHelper.getInstance().hasActivePurchase() ? 2132017326 : 2132017324));
    }
}
