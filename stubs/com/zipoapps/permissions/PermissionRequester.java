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
    public final Context context;
    public final String permissionName;
    private final ActivityResultLauncher<String> launcher;

    /** Must be built before the activity is started (in onCreate): it registers the result launcher. */
    public PermissionRequester(ComponentActivity activity, String permission) {
        this.context = activity;
        this.permissionName = permission;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                granted -> Log.i("PermissionRequester", permission + (granted ? " granted" : " denied")));
    }

    public void request() {
        if (!ScopeResolver.matches(context, permissionName)) {
            launcher.launch(permissionName);
        }
    }
}
