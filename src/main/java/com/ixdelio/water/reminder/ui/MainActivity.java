package com.ixdelio.water.reminder.ui;

import E7.p_2;

import H7.J_2;

import Hub.ModEntry;

import alarm.NotificationChannels;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.preferences.protobuf.k0_2;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.viewbinding.ViewBinding;

import base.BaseActivity;

import channels.ChannelEvent;
import channels.ChannelSetup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.zipoapps.ads.PhShimmerBannerAdView;

import config.ConfigReader;
import config.RatingConfig;

import core.ConfigStore;
import core.DailyRepository;

import databinding.ActivityMainBinding;

import dialogs.RateDialogListener;

import j7.A_2;
import j7.n_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import launchers.PermissionLauncher;

import nav.DestinationListener;
import nav.TopLevelCheck;

import notifications.NotificationPermission;

import p0.u_2;
import p0.v_2;

import rating.RateDialogs;

import settings.NotificationSettings;

import t0.d_2;

import util.ScopeResolver;

/**
 * Hosts the bottom navigation and the NavController. Back on one destination can show a rate
 * dialog or ask an exit check first.
 */
@SuppressLint("LogNotTimber")
public final class MainActivity extends BaseActivity implements ChannelSetup {
    public static final int DEFAULT_VALUE;
    public NavController navController;
    public NotificationPermission notificationPermission;
    public boolean enabled = true;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void setupNotificationChannel(ChannelEvent event) {
        // Notification channels exist only from API 26. Older versions skip this.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.create(this);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflates the layout and looks up three views by id. If one is missing, it throws and
        // names the first one not found.
        View view = getLayoutInflater().inflate(2131558430, null, false);
        // Starts as the frame's id, so a missing frame is the id reported.
        int missingId = 2131361973;
        FrameLayout frame = (FrameLayout) J_2.h(2131361973, view);
        if (frame != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            // The banner view must exist but is not kept in the binding.
            if ((PhShimmerBannerAdView) J_2.h(2131362338, view) != null) {
                BottomNavigationView bottomNavigation = (BottomNavigationView) J_2.h(2131362433, view);
                if (bottomNavigation != null) {
                    return new ActivityMainBinding(root, frame, bottomNavigation);
                }
                missingId = 2131362433;
            } else {
                missingId = 2131362338;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        NavController controller = this.navController;
        NavDestination destination = controller.getCurrentDestination();
        // Only on this destination does back go through the rating and exit logic. Everywhere else
        // it behaves normally.
        if (destination != null && destination.j == 2131362441) {
            DailyRepository repository = DailyRepository.Companion.get();
            RateDialogs rateDialogs = repository.rateDialogs;
            RatingConfig.Param.BooleanParam enabledParam = RatingConfig.RATE_DIALOG_ENABLED;
            RatingConfig config = rateDialogs.config;
            boolean rateEnabled = config.getBoolean(enabledParam).booleanValue();
            // Stays false when the rate dialog is shown, so that back press is swallowed and the
            // activity stays.
            boolean canExit = false;
            boolean showRateDialog;
            if (rateEnabled) {
                RateDialogs.RateMode rateMode = config.getEnum(RatingConfig.RATE_MODE);
                showRateDialog = true;
                // VALIDATE_INTENT shows the dialog only if the stored "rate_intent" equals
                // "positive", and an absent value defaults to "", which hides it. ALL always shows
                // it. NONE never does.
                switch (rateMode) {
                    case VALIDATE_INTENT:
                        {
                            ConfigStore store = rateDialogs.store;
                            showRateDialog = Intrinsics.areEqual(
                                    ConfigReader.DefaultImpls.getString(store, "rate_intent", ""), "positive");
                            break;
                        }
                    case ALL:
                        break;
                    case NONE:
                        showRateDialog = false;
                        break;
                    default:
                        throw new k0_2(0);
                }
            } else {
                showRateDialog = false;
            }
            if (showRateDialog) {
                RateDialogs.show(this, new RateDialogListener(this, repository));
            } else {
                // With no dialog, the exit handler decides whether back may proceed.
                canExit = repository.exitHandler.canExit(this);
            }
            // Returning here consumes the back press without leaving.
            if (!canExit) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ModEntry.Mod(this);
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.f();
        }
        ViewBinding viewBinding = binding;
        NavigationBarView navView = ((ActivityMainBinding) viewBinding).navView;
        int sdk = Build.VERSION.SDK_INT;
        // The runtime notification permission applies only from API 33. Below that the field stays
        // null and onStart requests nothing.
        if (sdk >= 33 && notificationPermission == null) {
            notificationPermission = new NotificationPermission(this);
        }
        View hostView;
        // Both branches must produce the nav host view. Below API 28 a missing view throws here.
        if (sdk >= 28) {
            hostView = (View) F.c_2.c_3.a(this, 2131362431);
        } else {
            hostView = findViewById(2131362431);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Walks up from the host view to the first view holding a NavController
        NavController controller = (NavController) p_2.A(p_2.D(E7.j_2.w(hostView, u_2.d), v_2.d));
        // The activity cannot run without a NavController on the host view.
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + 2131362431);
        }
        this.navController = controller;
        // These three ids count as top-level for the action bar. FalseProvider makes the fallback
        // answer false for every other destination.
        Set topLevelIds = A_2.x(new Integer[]{2131362441, 2131362443, 2131362442});
        HashSet topLevelDestinations = new HashSet<>();
        topLevelDestinations.addAll((Collection) topLevelIds);
        TopLevelCheck fallback = new TopLevelCheck(FalseProvider.INSTANCE);
        t0.c_2 appBarConfiguration = new t0.c_2(topLevelDestinations, fallback);
        NavController actionBarController = this.navController;
        actionBarController.addOnDestinationChangedListener(new t0.b_2(this, appBarConfiguration));
        NavController navViewController = this.navController;
        navView.setOnItemSelectedListener(new N0.x_2(navViewController));
        WeakReference navViewReference = new WeakReference<>(navView);
        // The view is held weakly so the listener does not keep it alive after the activity is
        // gone.
        navViewController.addOnDestinationChangedListener(new d_2(navViewReference, navViewController));
        NavController listenerController = this.navController;
        listenerController.addOnDestinationChangedListener(new DestinationListener(this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        NotificationPermission permission = this.notificationPermission;
        if (permission != null) {
            String permissionName = permission.permissionName;
            // Requests only when ScopeResolver.matches fails. A new launcher and callback are
            // attached before every request().
            if (!ScopeResolver.matches(permission.context, permissionName)) {
                permission.launcher = new PermissionLauncher(this, 2, permission);
                permission.callback = new NotificationSettings(this);
                permission.request();
            }
        }
    }

    /**
     * With one back-stack entry, Up leaves by relaunching at a parent or by rebuilding a deep
     * link's stack. Otherwise it pops one destination.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        // Counter for the deep-link loop. Its value also feeds the final return.
        int index = 0;
        NavController controller = this.navController;
        int backStackCount = controller.i();
        j7.h_2<NavBackStackEntry> backQueue = controller.g;
        navigateUp: {
            if (backStackCount == 1) {
                Activity activity = controller.b;
                Intent intent;
                BaseBundle extras;
                if (activity != null && (intent = activity.getIntent()) != null) {
                    extras = intent.getExtras();
                } else {
                    extras = null;
                }
                if ((extras != null ? extras.getIntArray("android-support-nav:controller:deepLinkIds") : null) == null) {
                    // Not started from a deep link: relaunch at the closest parent graph
                    NavDestination destination = controller.getCurrentDestination();
                    int childId;
                    NavGraph parent;
                    // Climbs parents while the parent's n equals the child's id. A null parent
                    // abandons this path.
                    do {
                        childId = destination.j;
                        parent = destination.d;
                        destination = parent;
                        if (destination == null) {
                            break navigateUp;
                        }
                    } while (parent.n == childId);
                    Bundle args = new Bundle();
                    // The original intent, plus any arguments matched from it, is forwarded only
                    // when the activity was opened with data.
                    if (activity != null && activity.getIntent() != null && activity.getIntent().getData() != null) {
                        args.putParcelable("android-support-nav:controller:deepLinkIntent", activity.getIntent());
                        NavGraph topGraph = controller.l(backQueue);
                        Intent activityIntent = activity.getIntent();
                        NavDestination.DeepLinkMatch match = topGraph.s(new K4.k_2(activityIntent), true, true, topGraph);
                        if ((match != null ? match.d : null) != null) {
                            args.putAll(match.c.e(match.d));
                        }
                    }
                    NavDeepLinkBuilder builder = new NavDeepLinkBuilder(controller);
                    int parentId = destination.j;
                    ArrayList destinations = builder.d;
                    // Drops any queued destinations so that only the parent found above is
                    // launched.
                    destinations.clear();
                    destinations.add(new NavDeepLinkBuilder.PendingDestination(parentId, null));
                    if (builder.c != null) {
                        builder.c();
                    }
                    builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args);
                    builder.a().e();
                    if (activity != null) {
                        // Finishing lets the relaunched task replace this activity.
                        activity.finish();
                    }
                    return true;
                }
                if (controller.f) {
                    // Started from a deep link: rebuild the deep link's back stack in a new task
                    Intent activityIntent = activity.getIntent();
                    Bundle activityExtras = activityIntent.getExtras();
                    int[] deepLinkIds = activityExtras.getIntArray("android-support-nav:controller:deepLinkIds");
                    ArrayList deepLinkIdList = j7.i_2.E(deepLinkIds);
                    ArrayList deepLinkArgs = activityExtras.getParcelableArrayList("android-support-nav:controller:deepLinkArgs");
                    int leafId = ((Number) n_2.o(deepLinkIdList)).intValue();
                    if (deepLinkArgs != null) {
                        Bundle leafArgs = (Bundle) n_2.o(deepLinkArgs);
                    }
                    if (!deepLinkIdList.isEmpty()) {
                        NavDestination leaf = NavController.f(leafId, controller.j(), false);
                        // A graph is swapped for its start destination before comparing with the
                        // current one.
                        if (leaf instanceof NavGraph) {
                            int graphConstant = NavGraph.q;
                            leafId = NavGraph.Companion.findStartDestination((NavGraph) leaf).j;
                        }
                        NavDestination current = controller.getCurrentDestination();
                        // The stack is rebuilt only while the user is still on the deep link's
                        // leaf. Otherwise default handling applies.
                        if (current != null && leafId == current.j) {
                            NavDeepLinkBuilder builder = new NavDeepLinkBuilder(controller);
                            Bundle args = N.c_2.a(new Pair<>("android-support-nav:controller:deepLinkIntent",
                                    activityIntent));
                            Bundle deepLinkExtras = activityExtras.getBundle("android-support-nav:controller:deepLinkExtras");
                            if (deepLinkExtras != null) {
                                args.putAll(deepLinkExtras);
                            }
                            builder.b.putExtra("android-support-nav:controller:deepLinkExtras", args);
                            // Each id takes the argument bundle at the same index. A non-null
                            // deepLinkArgs shorter than the id list makes get(index) throw.
                            for (Object id : deepLinkIdList) {
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    j7.j_2.k();
                                    throw null;
                                }
                                int destinationId = ((Number) id).intValue();
                                Bundle destinationArgs = deepLinkArgs != null ? (Bundle) deepLinkArgs.get(index)
                                        : null;
                                builder.d.add(new NavDeepLinkBuilder.PendingDestination(destinationId, destinationArgs));
                                if (builder.c != null) {
                                    builder.c();
                                }
                                index = nextIndex;
                            }
                            builder.a().e();
                            activity.finish();
                            return true;
                        }
                    }
                }
            } else if (!backQueue.isEmpty()) {
                NavDestination destination = controller.getCurrentDestination();
                // Handled here only if both the pop and controller.c() succeed. Otherwise the
                // superclass handles Up.
                if (controller.p(destination.j, true, false) && controller.c()) {
                    return true;
                }
            }
        }
        if (!super.onSupportNavigateUp()) {
            return index != 0;
        }
        return true;
    }
}
