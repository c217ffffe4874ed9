// Stand-in for the permission check of the PremiumHelper SDK (com.zipoapps.permissions, a private artifact no
// registry here serves), under the name its caller uses: whether a runtime permission is granted.
package com.zipoapps.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class ScopeResolver {

    public static boolean matches(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
