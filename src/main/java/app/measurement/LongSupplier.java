/*
 * Supplier whose supply returns one of three values, picked by its fixed kind; kinds 0 and 1 have
 * their own branches and any other kind takes the last.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.internal.measurement.l5_2;
import com.google.android.gms.internal.measurement.t5_2;

import java.util.List;

public final class LongSupplier implements Supplier {
    public static final LongSupplier KIND_ZERO = new LongSupplier(0);
    public static final LongSupplier KIND_ONE = new LongSupplier(1);
    public static final LongSupplier KIND_TWO = new LongSupplier(2);
    public final int kind;

    public LongSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object supply() {
        int i = this.kind;
        if (i == 0) {
            List list = FlagRegistry.flags;
            return t5_2.d.zza().j();
        } else if (i == 1) {
            List list2 = FlagRegistry.flags;
            // The cast makes this branch box an Integer; if u yields a wider integer type, only
            // its low 32 bits remain.
            return (int) P4_2.d.zza().u();
        } else {
            List list3 = FlagRegistry.flags;
            return ((l5_2) k5_2.d.c.zza()).E();
        }
    }
}
