/*
 * Supplier whose supply returns one of three values, picked by its fixed kind, plus two static
 * helpers: one maps a key across two parallel arrays, and the other reads a package's
 * google_app_id string resource.
 */
package app.measurement;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.G5_2;
import com.google.android.gms.internal.measurement.H5_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.z5_2;

import java.util.List;

import s2.g_2;

public final class ResourceIdSupplier implements Supplier {
    public static final ResourceIdSupplier KIND_ZERO = new ResourceIdSupplier(0);
    public static final ResourceIdSupplier KIND_ONE = new ResourceIdSupplier(1);
    public static final ResourceIdSupplier KIND_TWO = new ResourceIdSupplier(2);
    public final int kind;

    public ResourceIdSupplier(int i) {
        this.kind = i;
    }

    /**
     * Returns the second array's entry at the first index where the first array equals str, with
     * null matching null. Only indices below the shorter length are checked: keys {a,b}, values
     * {1,2,3} and str b give 2, a key past the end of values is never found, and no match gives
     * null.
     */
    public static String lookupByValue(String str, String[] strArr, String[] strArr2) {
        int i = 0;
        int min = Math.min(strArr.length, strArr2.length);
        while (i < min) {
            if ((str == null && strArr[i] == null) || (str != null && str.equals(strArr[i]))) {
                return strArr2[i];
            }
            i++;
        }
        return null;
    }

    @Override
    public Object supply() {
        switch (this.kind) {
            case 0:
                List list = FlagRegistry.flags;
                return (int) P4_2.d.zza().c0();
            case 1:
                List list2 = FlagRegistry.flags;
                return ((H5_2) G5_2.d.c.zza()).zza();
            default:
                List list3 = FlagRegistry.flags;
                return z5_2.d.zza().g0();
        }
    }

    public static String readGoogleAppId(Context context, String str) {
        g_2.h(context);
        Resources resources = context.getResources();
        // TextUtils.isEmpty is true for null and for a zero-length string; either case falls back
        // to the package that ResourceAppId reports.
        if (TextUtils.isEmpty(str)) {
            str = ResourceAppId.readPackageName(context);
        }
        int identifier = resources.getIdentifier("google_app_id", "string", str);
        // getIdentifier returns 0 when the package has no such resource.
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException ignored) {
            return null;
        }
    }
}
