/*
 * Supplier whose supply returns one of three values, picked by the kind fixed at construction,
 * plus a static check for running on the main thread.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.M4_2;
import com.google.android.gms.internal.measurement.N4_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.t5_2;

import java.util.List;

public final class BoolSupplier implements Supplier {
    public static final BoolSupplier KIND_ZERO = new BoolSupplier(0);
    public static final BoolSupplier KIND_ONE = new BoolSupplier(1);
    public static final BoolSupplier KIND_TWO = new BoolSupplier(2);
    public final int kind;

    public BoolSupplier(int i) {
        this.kind = i;
    }

    /**
     * Compares the calling thread's Looper with the main one; on a thread with no Looper, myLooper
     * gives null, so the result is false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object supply() {
        int i = this.kind;
        // Kind 0 and kind 1 have their own branches; every other kind, 2 or something like -1,
        // takes the last one.
        if (i == 0) {
            List list = FlagRegistry.flags;
            return t5_2.d.zza().zzc();
        } else if (i == 1) {
            List list2 = FlagRegistry.flags;
            return ((N4_2) M4_2.d.c.zza()).zza();
        } else {
            List list3 = FlagRegistry.flags;
            return (int) P4_2.d.zza().p();
        }
    }
}
