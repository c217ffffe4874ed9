/*
 * Adapter that meets several callback interfaces with one stored target, where each method casts
 * target to the type it expects. get() branches on kind, and a() sends TelemetryData to a binder
 * service. apply() finds the activity result registry for a Fragment, and b() and c() resume an
 * H7.h_2 continuation with a billing outcome.
 */
package app.sync;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

import e5.k1_2;

import java.util.List;

public final class BillingCallbackHolder implements h7.a_2, com.android.billingclient.api.c_2, M2.S_2, p.a_2,
        com.google.android.gms.common.api.internal.k_2 {
    public final int kind;
    public final Object target;

    public BillingCallbackHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object get() {
        // kind 0 returns the repository's list l; any other kind asks target, as a provider, for
        // an e5.v_2 and wraps it in a new k1_2 on each call.
        switch (this.kind) {
            case 0:
                {
                    List<Q4.b_2> list = ((DailyRepository) this.target).l;
                    N4.a_2.c(list);
                    return (List) list;
                }
            default:
                {
                    e5.v_2 value = (e5.v_2) ((h7.a_2) this.target).get();
                    return new k1_2(value);
                }
        }
    }

    @Override
    public Object E() {
        return new M2.p_2((M2.S_2) this.target);
    }

    // Sends the telemetry data in a one-way binder transaction.
    @Override
    public void a(Object clientObject, Object completionObject) throws RemoteException {
        s2.a_2 client = (u2.d_2) clientObject;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionObject;
        q2.a_2<s2.i_2> api = u2.c_2.k;
        J2.a_2 service = (u2.a_2) client.w();
        // The parcel layout is the interface token, then 1 or 0 for whether telemetry data
        // follows, then the data; transaction code 1 is sent with flag 1 and no reply parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.d);
        int staticValue = J2.c_2.a;
        Parcelable telemetryData = (TelemetryData) this.target;
        if (telemetryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            telemetryData.writeToParcel(parcel, 0);
        }
        try {
            service.c.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        taskCompletionSource.setResult(null);
    }

    @Override
    public Object apply(Object obj) {
        Fragment fragment = (Fragment) this.target;
        androidx.fragment.app.v_2 host = fragment.v;
        // Uses the host's registry when the host is an e.g_2; otherwise it asks fragment.P() for
        // it.
        return host instanceof e.g_2 ? ((e.g_2) host).getActivityResultRegistry()
                : fragment.P().getActivityResultRegistry();
    }

    @Override
    public void b(com.android.billingclient.api.e_2 result) {
        H7.h_2 continuation = (H7.h_2) this.target;
        if (continuation.a()) {
            // Outcomes are delivered only while continuation.a() holds. Success carries result
            // code a as an Integer; failure carries an IllegalStateException whose message is that
            // code.
            if (D5.d_2.m(result)) {
                continuation.resumeWith(new e7.C_2.c_2<>(Integer.valueOf(result.a)));
            } else {
                continuation.resumeWith(new e7.C_2.b_2(new IllegalStateException(String.valueOf(result.a))));
            }
        }
    }

    @Override
    public void c() {
        H7.h_2 continuation = (H7.h_2) this.target;
        try {
            if (continuation.a()) {
                continuation.resumeWith(new e7.C_2.b_2(new IllegalStateException("-1")));
            }
        } catch (IllegalStateException e) {
            P8.a_2.e("BillingConnection").d(e);
        }
    }
}
