/*
 * Returns the package that owns a fixed resource id, or the context's own package name when that
 * resource is not found.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceAppId {
    public static String readPackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(2132017314);
        } catch (Resources.NotFoundException ignored) {
            return context.getPackageName();
        }
    }
}
