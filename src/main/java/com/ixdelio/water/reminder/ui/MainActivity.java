/*
 * Hosts the app's navigation. onCreate finds the NavController and links both the action bar and
 * the bottom navigation view to it, with three top-level destinations. On Android 13 and up it
 * also prepares a notification permission request, which onStart sends while the permission is
 * still missing. inflateBinding builds the view binding and names the first required child view it
 * cannot find. On one top-level destination, Back first consults PremiumHelper's rating config;
 * everywhere else it behaves normally.
 */
package com.ixdelio.water.reminder.ui;

import alarm.NotificationChannels;

import android.Manifest;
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
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import channels.ChannelEvent;
import channels.ChannelSetup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zipoapps.ads.PhShimmerBannerAdView;
import com.zipoapps.permissions.PermissionRequester;
import com.zipoapps.permissions.ScopeResolver;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.config.ConfigReader;
import com.zipoapps.premiumhelper.config.RatingConfig;
import com.zipoapps.premiumhelper.core.ConfigStore;
import com.zipoapps.premiumhelper.rating.RateDialogs;

import databinding.ActivityMainBinding;

import dialogs.RateDialogListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("LogNotTimber")
public final class MainActivity extends BaseActivity implements ChannelSetup {
    public static final int DEFAULT_VALUE = 0;
    public NavController navController;
    /**
     * Stays null below Android 13, so onStart skips the request there.
     */
    public PermissionRequester notificationPermission;
    public boolean enabled = true;

    @Override
    public final void setupNotificationChannel(ChannelEvent event) {
        // Notification channels only exist from Android 8 (API 26), so older versions create none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.create(this);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // missingId starts as the frame's ID and switches to whichever later lookup fails, so the
        // message names the first absent view. For example, if the frame is found but the banner
        // is not, it names the banner's ID.
        View view = getLayoutInflater().inflate(2131558430, null, false);
        int missingId = 2131361973;
        FrameLayout frame = ViewBindings.findChildViewById(view, 2131361973);
        if (frame != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            // The banner ad view is only checked for presence; the binding is built without it.
            if ((PhShimmerBannerAdView) ViewBindings.findChildViewById(view, 2131362338) != null) {
                BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, 2131362433);
                if (bottomNavigation != null) {
                    return new ActivityMainBinding(root, frame, bottomNavigation);
                }
                missingId = 2131362433;
            } else {
                missingId = 2131362338;
            }
        }
        // Reached when any required child is missing. getResourceName turns that ID into a
        // readable resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Only this destination gets the rating flow. With any other destination, or none, Back
        // goes straight to super.onBackPressed.
        NavDestination destination = this.navController.getCurrentDestination();
        if (destination != null && destination.getId() == 2131362441) {
            PremiumHelper repository = PremiumHelper.Companion.getInstance();
            RateDialogs rateDialogs = repository.rateDialogs;
            RatingConfig.Param.BooleanParam enabledParam = RatingConfig.RATE_DIALOG_ENABLED;
            RatingConfig config = rateDialogs.config;
            boolean rateEnabled = config.getBoolean(enabledParam).booleanValue();
            boolean canExit = false;
            boolean showRateDialog;
            // With the rate dialog enabled, RATE_MODE decides. VALIDATE_INTENT shows the dialog
            // only when the stored rate_intent equals "positive", and a missing value reads as
            // empty, so it is not shown. ALL always shows it; NONE never does.
            if (rateEnabled) {
                RateDialogs.RateMode rateMode = config.getEnum(RatingConfig.RATE_MODE);
                showRateDialog = true;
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
                        // Raised for a RATE_MODE constant that no branch handles.
                        throw new NoWhenBranchMatchedException();
                }
            } else {
                showRateDialog = false;
            }
            // Showing the dialog leaves canExit false, so this press is consumed and the activity
            // stays open. For example, with rating enabled and mode ALL, the method returns before
            // super. Otherwise onMainActivityBackPressed decides, and only true lets the default
            // Back run.
            if (showRateDialog) {
                RateDialogs.show(this, new RateDialogListener(this, repository));
            } else {
                canExit = repository.onMainActivityBackPressed(this);
            }
            if (!canExit) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.show();
        }
        // The cast is needed because binding is typed as a plain ViewBinding, while inflateBinding
        // returns an ActivityMainBinding.
        BottomNavigationView navView = ((ActivityMainBinding) binding).navView;
        int sdk = Build.VERSION.SDK_INT;
        // POST_NOTIFICATIONS is a runtime permission only from API 33. The null check keeps a
        // single requester per activity instance.
        if (sdk >= Build.VERSION_CODES.TIRAMISU && notificationPermission == null) {
            notificationPermission = new PermissionRequester(this, Manifest.permission.POST_NOTIFICATIONS);
        }
        View hostView;
        // requireViewById exists from API 28. Older versions use findViewById and throw the same
        // kind of error when the ID is absent.
        if (sdk >= Build.VERSION_CODES.P) {
            hostView = ActivityCompat.requireViewById(this, 2131362431);
        } else {
            hostView = findViewById(2131362431);
            if (hostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        // Walks up from the host view to the first view holding a NavController
        NavController controller = Navigation.findNavController(hostView);
        if (controller == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on " + 2131362431);
        }
        this.navController = controller;
        // On these three destination IDs the action bar shows no Up arrow. The fallback returns
        // false, so Up is reported as unhandled whenever the controller cannot go up.
        Set topLevelIds = SetsKt.setOf(new Integer[]{2131362441, 2131362443, 2131362442});
        HashSet topLevelDestinations = new HashSet<>();
        topLevelDestinations.addAll(topLevelIds);
        AppBarConfiguration.OnNavigateUpListener fallback = () -> (Boolean) FalseProvider.INSTANCE.invoke();
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(topLevelDestinations).setFallbackOnNavigateUpListener(fallback).build();
        // The action bar and the bottom navigation share one controller. Picking a tab navigates,
        // and navigating elsewhere updates the selected tab and title.
        NavigationUI.setupActionBarWithNavController(this, this.navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, this.navController);
    }

    @Override
    public final void onStart() {
        super.onStart();
        PermissionRequester permission = this.notificationPermission;
        if (permission != null) {
            String permissionName = permission.permissionName;
            // Requests only when the permission is not granted yet.
            if (!ScopeResolver.matches(permission.context, permissionName)) {
                permission.request();
            }
        }
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The controller first tries to pop its back stack. Only when it has nowhere to go up does
        // the activity's default Up handling run.
        if (this.navController.navigateUp()) {
            return true;
        }
        return super.onSupportNavigateUp();
    }
}
