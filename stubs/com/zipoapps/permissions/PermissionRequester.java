// Stand-in for the PremiumHelper SDK's PermissionRequester (com.zipoapps.permissions, a private artifact no
// registry here serves): requests one runtime permission through the ActivityResult API and reports the
// answer to the log.
package com.zipoapps.permissions;

import android.content.Context;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class PermissionRequester {
    private final ComponentActivity activity;
    private final String permission;
    private final ActivityResultLauncher<String> launcher;

    /** Must be built before the activity is started (in onCreate): it registers the result launcher. */
    public PermissionRequester(ComponentActivity activity, String permission) {
        this.activity = activity;
        this.permission = permission;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> Log.i("PermissionRequester", permission + (granted ? " granted" : " denied")));
    }

    public Context getContext() {
        return activity;
    }

    public String getPermission() {
        return permission;
    }

    public void request() {
        if (!PermissionUtils.hasPermission(activity, permission)) {
            launcher.launch(permission);
        }
    }
}
