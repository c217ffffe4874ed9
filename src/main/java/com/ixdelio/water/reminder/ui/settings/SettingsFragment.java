package com.ixdelio.water.reminder.ui.settings;

import actions.GoalClickListener;

import ads.AdsManager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.N_2;
import androidx.lifecycle.i0_2;
import androidx.navigation.c_2;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import binding.ViewBinding;

import callbacks.ActionClickListener;

import com.google.android.material.textfield.m_2;
import com.ixdelio.water.reminder.data.model.UserPreferences;

import continuations.DebugMetadata;
import continuations.SuspendLambda;

import coroutines.Continuation;

import databinding.FragmentSettingsBinding;

import app.obridor.ReminderClickListener;

import extensions.ScopeResolver;

import flow.FlowCollector;

import functions.Function2;

import handlers.PersonalizedAdsClickListener;
import handlers.RateClickListener;

import helpers.ViewBinder;

import java.util.Locale;

import lang.Checks;
import lang.Reflection;

import listeners.RemoveAdsClickListener;
import listeners.WeekStartClickListener;
import listeners.WeightClickListener;

import nav.Navigation;

import numbers.Rounding;

import pickers.PrivacyClickListener;
import pickers.TermsClickListener;

import runtime.Results;
import runtime.Unit;

import scope.KoinScopeHolder;

import coroutine.internal.CoroutineSingletons;

import app.config.BeverageUtilsKt;
import utils.SettingsUtilsKt;

/**
 * Settings screen: shows the stored user preferences in summary rows, gives each settings row its
 * own click handler, and sets the ad rows and premium text from the current premium and ads state.
 */
public final class SettingsFragment extends BaseFragment {

    public final i0_2 viewModel;

    public SettingsFragment() {
        // The same provider feeds both the store lambda and the loader, so the view model comes
        // from this fragment's own ViewModelStore, not the activity's.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        KoinScopeHolder koinScopeHolder = ScopeResolver.getScope(this);
        ViewModelResolver factory = new ViewModelResolver(fragmentProvider, koinScopeHolder);
        viewModel = N_2.a(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class), new ViewModelStoreProvider(fragmentProvider), factory);
    }

    /**
     * The cast holds because the constructor asks for SettingsViewModel by class.
     */
    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    /**
     * Re-reads premium and ads availability whenever this runs, so changes made since
     * setupListeners show up.
     */
    @Override
    public final void H() {
        F = true;
        refreshAdUi();
    }

    /**
     * Every view looked up here is required. Views that are only checked and not kept in the
     * binding still fail inflation if they are missing.
     */
    @Override
    public final ViewBinding inflateBinding() {
        // Inflated with no parent. The root is later cast to LinearLayout, so the layout's root
        // must be one.
        View root = getLayoutInflater().inflate(2131558493, null, false);
        // i always holds the ID of the view being checked. When a lookup returns null, the nested
        // ifs fall through with i naming that first missing view.
        int i = 2131362032;
        ConstraintLayout clDailyGoal = (ConstraintLayout) ViewBinder.findChildViewById(2131362032, root);
        if (clDailyGoal != null) {
            i = 2131362033;
            ConstraintLayout clGender = (ConstraintLayout) ViewBinder.findChildViewById(2131362033, root);
            if (clGender != null) {
                i = 2131362034;
                ConstraintLayout clPersonalizedAds = (ConstraintLayout) ViewBinder.findChildViewById(2131362034, root);
                if (clPersonalizedAds != null) {
                    i = 2131362035;
                    ConstraintLayout clPrivacyPolicy = (ConstraintLayout) ViewBinder.findChildViewById(2131362035, root);
                    if (clPrivacyPolicy != null) {
                        i = 2131362037;
                        ConstraintLayout clRateApp = (ConstraintLayout) ViewBinder.findChildViewById(2131362037, root);
                        if (clRateApp != null) {
                            i = 2131362038;
                            ConstraintLayout clRemoveAds = (ConstraintLayout) ViewBinder.findChildViewById(2131362038, root);
                            if (clRemoveAds != null) {
                                i = 2131362040;
                                ConstraintLayout clShareApp = (ConstraintLayout) ViewBinder.findChildViewById(2131362040, root);
                                if (clShareApp != null) {
                                    i = 2131362041;
                                    ConstraintLayout clTermsOfUse = (ConstraintLayout) ViewBinder.findChildViewById(2131362041, root);
                                    if (clTermsOfUse != null) {
                                        i = 2131362042;
                                        ConstraintLayout clUnits = (ConstraintLayout) ViewBinder.findChildViewById(2131362042, root);
                                        if (clUnits != null) {
                                            i = 2131362045;
                                            ConstraintLayout clWeekStart = (ConstraintLayout) ViewBinder.findChildViewById(2131362045, root);
                                            if (clWeekStart != null) {
                                                i = 2131362046;
                                                ConstraintLayout clWeight = (ConstraintLayout) ViewBinder.findChildViewById(2131362046, root);
                                                if (clWeight != null) {
                                                    i = 2131362058;
                                                    TextView tvPremiumStatus = (TextView) ViewBinder.findChildViewById(2131362058, root);
                                                    if (tvPremiumStatus != null) {
                                                        i = 2131362516;
                                                        // Checked for presence only; this view is not passed
                                                        // to the binding.
                                                        if ((TextView) ViewBinder.findChildViewById(2131362516, root) != null) {
                                                            i = 2131362548;
                                                            if ((TextView) ViewBinder.findChildViewById(2131362548, root) != null) {
                                                                i = 2131362606;
                                                                if ((TextView) ViewBinder.findChildViewById(2131362606, root) != null) {
                                                                    i = 2131362607;
                                                                    TextView tvGender = (TextView) ViewBinder.findChildViewById(2131362607, root);
                                                                    if (tvGender != null) {
                                                                        i = 2131362608;
                                                                        if ((TextView) ViewBinder.findChildViewById(2131362608, root) != null) {
                                                                            i = 2131362609;
                                                                            if ((ImageView) ViewBinder.findChildViewById(2131362609, root) != null) {
                                                                                i = 2131362610;
                                                                                if ((TextView) ViewBinder.findChildViewById(2131362610, root) != null) {
                                                                                    i = 2131362611;
                                                                                    TextView tvGoal = (TextView) ViewBinder.findChildViewById(2131362611, root);
                                                                                    if (tvGoal != null) {
                                                                                        i = 2131362612;
                                                                                        if ((TextView) ViewBinder.findChildViewById(2131362612, root) != null) {
                                                                                            i = 2131362613;
                                                                                            TextView tvUnits = (TextView) ViewBinder.findChildViewById(2131362613, root);
                                                                                            if (tvUnits != null) {
                                                                                                i = 2131362614;
                                                                                                if ((TextView) ViewBinder.findChildViewById(2131362614, root) != null) {
                                                                                                    i = 2131362615;
                                                                                                    TextView tvWeight = (TextView) ViewBinder.findChildViewById(2131362615, root);
                                                                                                    if (tvWeight != null) {
                                                                                                        i = 2131362663;
                                                                                                        TextView tvWeekStart = (TextView) ViewBinder.findChildViewById(2131362663, root);
                                                                                                        if (tvWeekStart != null) {
                                                                                                            i = 2131362664;
                                                                                                            if ((TextView) ViewBinder.findChildViewById(2131362664, root) != null) {
                                                                                                                i = 2131362710;
                                                                                                                if ((TextView) ViewBinder.findChildViewById(2131362710, root) != null) {
                                                                                                                    // Argument order must match the
                                                                                                                    // FragmentSettingsBinding constructor. Every value
                                                                                                                    // here passed its null check.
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
        // Reached only when a lookup failed. The failing ID is turned into its resource name so
        // the message is readable.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupListeners() {
        ((FragmentSettingsBinding) getBinding()).clWeekStart.setOnClickListener(new WeekStartClickListener(1, this));
        ((FragmentSettingsBinding) getBinding()).clDailyGoal.setOnClickListener(new GoalClickListener(this));
        ((FragmentSettingsBinding) getBinding()).clRateApp.setOnClickListener(new RateClickListener(1, this));
        ((FragmentSettingsBinding) getBinding()).clUnits.setOnClickListener(new m_2(this, 1));
        ((FragmentSettingsBinding) getBinding()).clGender.setOnClickListener(new ActionClickListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).clShareApp.setOnClickListener(new ReminderClickListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).clPrivacyPolicy.setOnClickListener(new PrivacyClickListener(this, 2));
        ((FragmentSettingsBinding) getBinding()).clTermsOfUse.setOnClickListener(new TermsClickListener(this, 2));
        ((FragmentSettingsBinding) getBinding()).clRemoveAds.setOnClickListener(new RemoveAdsClickListener(this, 3));
        ((FragmentSettingsBinding) getBinding()).clPersonalizedAds.setOnClickListener(new PersonalizedAdsClickListener(this, 1));
        ((FragmentSettingsBinding) getBinding()).clWeight.setOnClickListener(new WeightClickListener(1, this));
        // Sets the ad rows and premium text as soon as the listeners are in place, without waiting
        // for a later refresh.
        refreshAdUi();
    }

    @Override
    public final void initCollectors() {
        // Each emission is first stored on the view model and then used to redraw the weight,
        // goal, units, gender and week-start rows.
        SettingsUtilsKt.collectIn(getViewModel().preferencesState, r(), new FlowCollector() {
            @Override
            public final Object emit(Object obj, Continuation continuation) {
                UserPreferences userPreferences = (UserPreferences) obj;
                SettingsFragment settingsFragment = SettingsFragment.this;
                SettingsViewModel settingsViewModel = settingsFragment.getViewModel();
                // A null emission throws here, before the view model or any view is touched.
                Checks.checkNotNullParameter(userPreferences, "<set-?>");
                settingsViewModel.userPreferences = userPreferences;

                FragmentSettingsBinding fragmentSettingsBinding = (FragmentSettingsBinding) settingsFragment.getBinding();
                // Unit 0 shows the stored weight truncated, so 70.9 shows as 70. Any other unit
                // converts and rounds, so 70.0 becomes 154 (154.32).
                int weightUnits = userPreferences.getWeightUnits();
                double weight = userPreferences.getWeight();
                // Kilograms to pounds.
                int displayedWeight = weightUnits == 0 ? (int) weight : Rounding.roundToInt((float) weight * 2.20462F);
                String weightUnit = SettingsUtilsKt.weightUnitLabel(userPreferences.getWeightUnits(), settingsFragment.requireContext());
                // ROOT keeps upper- and lower-casing independent of the device locale, so Turkish
                // dotted and dotless i do not change the labels.
                Locale locale = Locale.ROOT;
                String upperCase = weightUnit.toUpperCase(locale);
                Checks.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                fragmentSettingsBinding.tvWeight.setText(settingsFragment.getString(2132017604, displayedWeight, upperCase));

                FragmentSettingsBinding fragmentSettingsBinding2 = (FragmentSettingsBinding) settingsFragment.getBinding();
                int waterUnits = userPreferences.getWaterUnits();
                // The target is converted to the selected water unit, then truncated toward zero
                // by the int cast.
                int dailyTarget = (int) SettingsUtilsKt.convertWater(userPreferences.getDailyTarget(), waterUnits);
                String waterUnit = SettingsUtilsKt.waterUnitLabel(userPreferences.getWaterUnits(), settingsFragment.requireContext()).toLowerCase(locale);
                Checks.checkNotNullExpressionValue(waterUnit, "toLowerCase(...)");
                fragmentSettingsBinding2.tvGoal.setText(settingsFragment.getString(2132017603, dailyTarget, waterUnit));

                FragmentSettingsBinding fragmentSettingsBinding3 = (FragmentSettingsBinding) settingsFragment.getBinding();
                // The units row shows the weight label as returned, not upper-cased as in the
                // weight row, next to the lower-cased water label.
                String weightLabel = SettingsUtilsKt.weightUnitLabel(userPreferences.getWeightUnits(), settingsFragment.requireContext());
                String lowerCase = SettingsUtilsKt.waterUnitLabel(userPreferences.getWaterUnits(), settingsFragment.requireContext()).toLowerCase(locale);
                Checks.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                fragmentSettingsBinding3.tvUnits.setText(settingsFragment.getString(2132017602, weightLabel, lowerCase));

                FragmentSettingsBinding fragmentSettingsBinding4 = (FragmentSettingsBinding) settingsFragment.getBinding();
                String string = BeverageUtilsKt.genderLabel(userPreferences.getGender(), settingsFragment.requireContext());
                fragmentSettingsBinding4.tvGender.setText(string);

                FragmentSettingsBinding fragmentSettingsBinding5 = (FragmentSettingsBinding) settingsFragment.getBinding();
                String str = BeverageUtilsKt.dayName(userPreferences.getFirstDayOfWeek(), settingsFragment.requireContext());
                fragmentSettingsBinding5.tvWeekStart.setText(str);
                return Unit.INSTANCE;
            }
        });

        // Handles one-off UI events. The instance passed to collectEventsIn acts as a template,
        // and create makes a fresh one per event.
        @DebugMetadata(c = "com.ixdelio.water.reminder.ui.settings.SettingsFragment$initCollectors$2", f = "SettingsFragment.kt", l = {}, m = "invokeSuspend")
        final class EventHandler extends SuspendLambda implements Function2 {
            public Object event;

            public EventHandler(Continuation<? super EventHandler> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
                EventHandler eventHandler = new EventHandler((Continuation) continuation);
                eventHandler.event = obj;
                return (Continuation<Unit>) (Continuation) eventHandler;
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                // Nothing in invokeSuspend suspends, so each event is handled completely in one
                // call.
                return ((EventHandler) (Object) create((SettingsViewModel.UiEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If resumed with a failure result, this rethrows it before any event is handled.
                Results.throwOnFailure(obj);
                SettingsViewModel.UiEvent uiEvent = (SettingsViewModel.UiEvent) this.event;
                boolean isShowToast = uiEvent instanceof SettingsViewModel.UiEvent.ShowToast;
                SettingsFragment settingsFragment = SettingsFragment.this;
                if (isShowToast) {
                    BaseFragment.showToast(settingsFragment, null);
                } else if (uiEvent instanceof SettingsViewModel.UiEvent.Navigate) {
                    // Walks up the fragment hierarchy to find the NavController.
                    Fragment fragment = settingsFragment;
                    // For each fragment in the chain: use it directly if it is a NavHostFragment,
                    // else use fragment.m().y if that is one, else move to fragment.x. Only when
                    // the chain runs out is the fragment's view used.
                    while (true) {
                        c_2 navController;
                        if (fragment != null) {
                            settingsFragment.getClass();
                            if (fragment instanceof NavHostFragment) {
                                navController = ((NavHostFragment) fragment).X();
                            } else {
                                Fragment primaryNavigationFragment = fragment.m().y;
                                if (!(primaryNavigationFragment instanceof NavHostFragment)) {
                                    fragment = fragment.x;
                                    continue;
                                }
                                navController = ((NavHostFragment) primaryNavigationFragment).X();
                            }
                        } else {
                            // Last resort. If no NavHostFragment was found and the view is gone, a
                            // Navigate event throws instead of being dropped.
                            View view = settingsFragment.H;
                            if (view == null) {
                                throw new IllegalStateException("Fragment " + settingsFragment + " does not have a NavController set");
                            }
                            navController = Navigation.findNavController(view);
                        }
                        // Every Navigate event goes to this one destination ID. The break ends the
                        // search after a single navigation.
                        navController.n(2131361859, null);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // Events are collected under the same r() as the preferences, through a separate helper.
        SettingsUtilsKt.collectEventsIn(getViewModel().events, r(), new EventHandler(null));
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE. The remove-ads row shows only for
     * non-premium users, and the personalized-ads row only when AdsManager reports it available.
     */
    public final void refreshAdUi() {
        View clRemoveAds = ((FragmentSettingsBinding) getBinding()).clRemoveAds;
        Checks.checkNotNullExpressionValue(clRemoveAds, "clRemoveAds");
        clRemoveAds.setVisibility(!ScopeResolver.isPremium() ? 0 : 8);

        View clPersonalizedAds = ((FragmentSettingsBinding) getBinding()).clPersonalizedAds;
        Checks.checkNotNullExpressionValue(clPersonalizedAds, "clPersonalizedAds");
        AdsManager.Companion.getClass();
        clPersonalizedAds.setVisibility(AdsManager.Companion.getInstance().isPersonalizedAdsAvailable() ? 0 : 8);

        FragmentSettingsBinding fragmentSettingsBinding = (FragmentSettingsBinding) getBinding();
        // The premium flag is read again here, and it picks between the two status strings.
        fragmentSettingsBinding.tvPremiumStatus.setText(getString(ScopeResolver.isPremium() ? 2132017326 : 2132017324));
    }
}
