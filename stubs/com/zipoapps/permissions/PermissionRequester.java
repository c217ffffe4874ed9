// Stand-in for the PremiumHelper SDK's PermissionRequester (com.zipoapps.permissions, a private artifact no
// registry here serves): requests one runtime permission through the ActivityResult API and reports the answer.
package com.zipoapps.permissions;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

public class PermissionRequester {

    public interface Action {
        void invoke(PermissionRequester requester);
    }

    private final ComponentActivity activity;
    private final String permission;
    private final ActivityResultLauncher<String> launcher;
    private Action onGranted;
    private Action onDenied;
    private Action onPermanentlyDenied;

    /** Must be built before the activity is started (in onCreate): it registers the result launcher. */
    public PermissionRequester(ComponentActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onResult);
    }

    public Context getContext() {
        return activity;
    }

    public String getPermission() {
        return permission;
    }

    public PermissionRequester onGranted(Action action) {
        onGranted = action;
        return this;
    }

    /** Denied, but the system would still ask again (a rationale may be shown). */
    public PermissionRequester onDenied(Action action) {
        onDenied = action;
        return this;
    }

    /** Denied and the system will not ask again: only the app's settings can grant it now. */
    public PermissionRequester onPermanentlyDenied(Action action) {
        onPermanentlyDenied = action;
        return this;
    }

    public boolean hasPermission() {
        return PermissionUtils.hasPermission(activity, permission);
    }

    public void request() {
        if (hasPermission()) {
            run(onGranted);
        } else {
            launcher.launch(permission);
        }
    }

    private void onResult(Boolean granted) {
        if (granted) {
            run(onGranted);
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            run(onDenied);
        } else {
            run(onPermanentlyDenied);
        }
    }

    private void run(Action action) {
        if (action != null) {
            action.invoke(this);
        }
    }
}
