/*
 * Supplier whose supply returns one of three values, picked by the kind fixed at construction; the
 * three shared instances cover kinds 0, 1 and 2.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.P4_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.i5_2;
import com.google.android.gms.internal.measurement.z5_2;

import java.util.List;

public final class ConfigSupplier
  implements Supplier {
  public static final ConfigSupplier KIND_ZERO = new ConfigSupplier(0);
  public static final ConfigSupplier KIND_ONE = new ConfigSupplier(1);
  public static final ConfigSupplier KIND_TWO = new ConfigSupplier(2);

  public final int kind;

  public ConfigSupplier(int k) {
    kind = k;
  }

  @Override
  public final Object supply() {
    switch (kind) {
      case 0: {
        // Reading this static field makes sure FlagRegistry's class initialization has run before
        // the value is fetched.
        List flags = FlagRegistry.flags;
        return P4_2.d.zza().zzc();
      }
      case 1: {
        List flags = FlagRegistry.flags;
        return ((i5_2) h5_2.d.c.zza())
            .E();
      }
      // Any kind other than 0 or 1 lands here, not only 2.
      default: {
        List flags = FlagRegistry.flags;
        return z5_2.d.zza()
            .e0();
      }
    }
  }
}
