/*
 * Supplier whose supply returns one of three values, picked by the kind fixed at construction,
 * plus two static equality helpers that tolerate null.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.S4_2;
import com.google.android.gms.internal.measurement.T4_2;
import com.google.android.gms.internal.measurement.e5_2;
import com.google.android.gms.internal.measurement.f5_2;

import java.util.List;

public final class BooleanSupplier implements Supplier {
    public static final BooleanSupplier KIND_ZERO = new BooleanSupplier(0);
    public static final BooleanSupplier KIND_ONE = new BooleanSupplier(1);
    public static final BooleanSupplier KIND_TWO = new BooleanSupplier(2);
    public final int kind;

    public BooleanSupplier(int i) {
        this.kind = i;
    }

    /**
     * The same reference, including two nulls, gives true; a null first argument with a non-null
     * second gives false; otherwise the first object's equals decides, so ("a", null) gives false
     * under the equals contract.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        boolean z = true;
        if (obj != obj2) {
            if (obj != null) {
                if (!obj.equals(obj2)) {
                    return false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    /**
     * Has the same logic as equalsNullSafe, so both return the same answer for any pair.
     */
    public static boolean equalsNullSafeAlt(Object obj, Object obj2) {
        boolean z = true;
        if (obj != obj2) {
            if (obj != null) {
                if (!obj.equals(obj2)) {
                    return false;
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public Object supply() {
        int i = this.kind;
        // Kind 0 and kind 1 each have a branch; every other kind falls to the last.
        if (i == 0) {
            List list = FlagRegistry.flags;
            return P4_2.d.zza().f0();
        } else if (i == 1) {
            List list2 = FlagRegistry.flags;
            return (int) ((T4_2) S4_2.d.c.zza()).zza();
        } else {
            List list3 = FlagRegistry.flags;
            return ((f5_2) e5_2.d.c.zza()).E();
        }
    }
}
