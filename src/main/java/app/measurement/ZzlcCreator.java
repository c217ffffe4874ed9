/*
 * Writes and reads zzlc objects as Parcel data tagged with numeric ids. writeZzlc covers ids 1 to
 * 8 except 5, and skips 4 and 8 when the Long or Double is null. createFromParcel reads headers
 * until the position reaches the end value, fills locals by id and builds the zzlc from them; ids
 * that never appear keep 0 for the int and long and null for the rest.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.measurement.internal.zzlc;

import E7.i_2;
import t2.a_2;

public final class ZzlcCreator implements Parcelable.Creator {
    public static void writeZzlc(zzlc zzlc, Parcel parcel) {
        // The value s from this first call is passed back to i_2.t after the last field, so the
        // two calls enclose every field write.
        int s = i_2.s(parcel, 20293);
        int i = zzlc.c;
        // Before each fixed-width write, the third argument to i_2.u equals its byte size: 4 for
        // the int, 8 for each long or double.
        i_2.u(parcel, 1, 4);
        parcel.writeInt(i);
        i_2.n(parcel, 2, zzlc.d, false);
        i_2.u(parcel, 3, 8);
        parcel.writeLong(zzlc.e);
        Long l = zzlc.f;
        if (l != null) {
            i_2.u(parcel, 4, 8);
            parcel.writeLong(l.longValue());
        }
        i_2.n(parcel, 6, zzlc.g, false);
        i_2.n(parcel, 7, zzlc.h, false);
        Double d = zzlc.i;
        if (d != null) {
            i_2.u(parcel, 8, 8);
            parcel.writeDouble(d.doubleValue());
        }
        i_2.t(parcel, s);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Long field4 = null;
        Double field8 = null;
        Float field5 = null;
        String field6 = null;
        String field7 = null;
        int end = a_2.s(parcel);
        String field2 = null;
        int field1 = 0;
        long field3 = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, and those alone pick the
            // case.
            switch ((char) header) {
                case 1:
                    field1 = a_2.o(parcel, header);
                    break;
                case 2:
                    field2 = a_2.f(parcel, header);
                    break;
                case 3:
                    field3 = a_2.p(parcel, header);
                    break;
                case 4: {
                    int size = a_2.q(parcel, header);
                    Long longRead;
                    // A zero result leaves the Long null; otherwise a_2.t is given 8, the width of
                    // the long read next.
                    if (size != 0) {
                        a_2.t(parcel, size, 8);
                        longRead = Long.valueOf(parcel.readLong());
                    } else {
                        longRead = null;
                    }
                    field4 = longRead;
                    break;
                }
                // writeZzlc never emits id 5, so for a parcel it wrote the Float stays null.
                case 5: {
                    int size = a_2.q(parcel, header);
                    Float floatRead;
                    if (size != 0) {
                        a_2.t(parcel, size, 4);
                        floatRead = Float.valueOf(parcel.readFloat());
                    } else {
                        floatRead = null;
                    }
                    field5 = floatRead;
                    break;
                }
                case 6:
                    field6 = a_2.f(parcel, header);
                    break;
                case 7:
                    field7 = a_2.f(parcel, header);
                    break;
                case 8: {
                    int size = a_2.q(parcel, header);
                    Double doubleRead;
                    if (size != 0) {
                        a_2.t(parcel, size, 8);
                        doubleRead = Double.valueOf(parcel.readDouble());
                    } else {
                        doubleRead = null;
                    }
                    field8 = doubleRead;
                    break;
                }
                default:
                    a_2.r(parcel, header);
                    break;
            }
        }
        a_2.k(parcel, end);
        return new zzlc(field1, field2, field3, field4, field5, field6, field7, field8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzlc[i];
    }
}
