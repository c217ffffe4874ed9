/*
 * Single-field delegate whose methods each cast target to a different type: DailyRepository for
 * get(), a t.a_2 map of N5.b_2 values for get(String), L2_2 for a(), H7.q_2 for deliverResult()
 * and N0_2 for logEvent(). The no-argument constructor creates the map, so that instance serves
 * key lookups and e(), which passes this to P5.b_2.a.
 */
package app.sync;

import R2.L2_2;
import R2.N0_2;
import R2.U0_2;
import R2.i1;
import R2.m0_2;
import R2.o0_2;
import R2.q0_2;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ResultDelegate implements h7.a_2, P5.c_2, q0_2 {
    public final Object target;

    public ResultDelegate() {
        this.target = new t.a_2<>();
    }

    public ResultDelegate(Object target) {
        this.target = target;
    }

    @Override
    public Object get() {
        return ((DailyRepository) this.target).w;
    }

    @Override
    public N5.b_2 get(String key) {
        return (N5.b_2) ((t.a_2) this.target).get(key);
    }

    @Override
    public void a(String name, int code, IOException exception, byte[] body, Map headers) {
        ((L2_2) this.target).h(name, code, exception, body, headers);
    }

    @Override
    public N5.b_2 e(String key, JSONObject object) {
        return P5.b_2.a(this, key, object);
    }

    public void deliverResult(com.android.billingclient.api.e_2 billingResult, String token) {
        ((H7.q_2) this.target).U(new com.android.billingclient.api.f_2(billingResult, token));
    }

    public void logEvent(int kind, String message, List args, boolean primaryFlag, boolean secondaryFlag) {
        i1 owner = (N0_2) this.target;
        m0_2 logTarget;
        // kind is one-based. Kind 1 picks m, kind 2 picks g, h or f, kind 4 picks n and kind 5
        // picks j, k or i; kind 3 or any other value falls back to l.
        switch (kind - 1) {
            case 0:
                {
                    o0_2 logger = owner.a.i;
                    U0_2.g(logger);
                    logTarget = logger.m;
                }
                break;
            case 1:
                {
                    U0_2 service = owner.a;
                    // primaryFlag wins over secondaryFlag. For kind 2, primaryFlag true uses g
                    // whatever secondaryFlag is, both flags false use h, and only secondaryFlag
                    // true uses f. Kind 5 maps the same way to j, k and i.
                    if (primaryFlag) {
                        o0_2 logger = service.i;
                        U0_2.g(logger);
                        logTarget = logger.g;
                    } else if (!secondaryFlag) {
                        o0_2 logger = service.i;
                        U0_2.g(logger);
                        logTarget = logger.h;
                    } else {
                        o0_2 logger = service.i;
                        U0_2.g(logger);
                        logTarget = logger.f;
                    }
                }
                break;
            case 3:
                {
                    o0_2 logger = owner.a.i;
                    U0_2.g(logger);
                    logTarget = logger.n;
                }
                break;
            case 4:
                {
                    U0_2 service = owner.a;
                    if (primaryFlag) {
                        o0_2 logger = service.i;
                        U0_2.g(logger);
                        logTarget = logger.j;
                    } else if (!secondaryFlag) {
                        o0_2 logger = service.i;
                        U0_2.g(logger);
                        logTarget = logger.k;
                    } else {
                        o0_2 logger = service.i;
                        U0_2.g(logger);
                        logTarget = logger.i;
                    }
                }
                break;
            default:
                {
                    o0_2 logger = owner.a.i;
                    U0_2.g(logger);
                    logTarget = logger.l;
                }
                break;
        }
        // Up to three arguments are passed along with the message. With zero arguments, or more
        // than three, only the message is logged.
        int size = args.size();
        if (size == 1) {
            logTarget.b(args.get(0), message);
        } else if (size == 2) {
            logTarget.c(args.get(0), message, args.get(1));
        } else if (size != 3) {
            logTarget.a(message);
        } else {
            logTarget.d(args.get(0), message, args.get(1), args.get(2));
        }
    }
}
