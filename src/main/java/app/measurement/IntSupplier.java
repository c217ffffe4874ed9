/*
 * Supplier whose supply returns one of three values, picked by its fixed kind; kinds 0 and 1 have
 * their own branches and any other kind takes the last.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.J4_2;
import com.google.android.gms.internal.measurement.K4_2;
import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.t5_2;

import java.util.List;

public final class IntSupplier implements Supplier {
    public static final IntSupplier KIND_ZERO = new IntSupplier(0);
    public static final IntSupplier KIND_ONE = new IntSupplier(1);
    public static final IntSupplier KIND_TWO = new IntSupplier(2);
    public final int kind;

    public IntSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object supply() {
        int i = this.kind;
        if (i == 0) {
            List list = FlagRegistry.flags;
            return t5_2.d.zza().k();
        } else if (i == 1) {
            List list2 = FlagRegistry.flags;
            return ((K4_2) J4_2.d.c.zza()).zza();
        } else {
            List list3 = FlagRegistry.flags;
            // The cast makes this branch box an Integer; if l0 yields a wider integer type, only
            // its low 32 bits remain.
            return (int) P4_2.d.zza().l0();
        }
    }
}
