/*
 * Rebuilds a tree of R5.g_2 items so that the nested items inside six record kinds are replaced by
 * recursively resolved copies, and also acts as an h7.a_2 provider of a DailyRepository value.
 * resolve() picks a branch by the item's concrete kind, calls resolveAll() or itself on the
 * children, copies every other field of the wrapped record into a new instance, and rewraps it.
 * resolveAll() flattens the lists that resolve() returns. The one dependency field holds either
 * the L4.g_2 cache or the repository, and each method casts it to the type it needs, so an
 * instance supports only the methods that match its constructor.
 */
package app.sync;

import R5.A3_2;
import R5.D0_2;
import R5.F0_2;
import R5.J0_2;
import R5.J2_2;
import R5.N0_2;
import R5.W_2;
import R5.X_2;
import R5.Z2;
import R5.l0_2;
import R5.l2_2;
import R5.m3_2;
import R5.o3;
import R5.q3_2;
import R5.r0_2;
import R5.r3_2;
import R5.t0_2;
import R5.w1_2;
import R5.x1_2;
import R5.z3_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class ActionResolver implements h7.a_2 {
    /**
     * Holds the L4.g_2 cache from the first constructor or the DailyRepository from the second;
     * resolve() casts it to the cache and get() to the repository, so calling the other method
     * throws ClassCastException.
     */
    public final Object dependency;

    /**
     * Builds an instance for resolve(), which reads the cache back from dependency.
     */
    public ActionResolver(L4.g_2 cache) {
        this.dependency = cache;
        new LinkedHashSet<>();
    }

    /**
     * Builds an instance used as a provider through get(); resolve() cannot run on it because of
     * its unconditional cast to the cache.
     */
    public ActionResolver(DailyRepository dailyRepository) {
        this.dependency = dailyRepository;
    }

    /**
     * Provider method from h7.a_2: returns the repository's e value after passing it to N4.a_2.c.
     */
    @Override
    public Object get() {
        Q5.a_2 value = ((DailyRepository) this.dependency).e;
        N4.a_2.c(value);
        return value;
    }

    // Rebuilds the item so that its nested items are resolved as well.
    public List resolve(R5.g_2 item, O5.d_2 resolver) {
        // result starts as the input item, so an item of any kind not matched by the branches
        // below reaches A2.j_2.f unchanged.
        R5.g_2 result = item;
        String id = item.a().getId();
        L4.g_2 cache = (L4.g_2) this.dependency;
        if (id != null) {
            cache.getClass();
            throw null;
        }
        // Each branch follows one pattern: unwrap the record, resolve its child list, read every
        // other field, construct a new record with the resolved list in the child slot, and wrap
        // it in a new item of the same kind. The input record's fields are only read, never
        // assigned.
        if (item instanceof R5.g_2.b_2) {
            R5.U_2 source = ((R5.g_2.b_2) item).b;
            // The U_2 children in t are resolved recursively; the new list can differ in length
            // from t, because resolveAll() keeps every element that each child's resolve()
            // returns.
            ArrayList resolvedItems = resolveAll(source.t, resolver);
            Object valueUpperN = R5.U_2.N;
            List<A3_2> valueUpperL = source.L;
            l2_2 valueUpperM = source.M;
            R5.o_2 valueA = source.a_6;
            R5.q_2 valueB = source.b_5;
            R5.u_2 valueC = source.c_5;
            List<R5.q_2> valueD = source.d_4;
            O5.b_2<R5.s_2> valueE = source.e_4;
            O5.b_2<R5.t_2> valueF = source.f_4;
            O5.b_2<Double> valueG = source.g_4;
            R5.B_2 valueH = source.h;
            List<R5.D_2> valueI = source.i;
            R5.J_2 valueJ = source.j;
            O5.b_2<Long> valueK = source.k;
            O5.b_2<W_2> valueL = source.l;
            O5.b_2<X_2> valueM = source.m;
            List<l0_2> valueN = source.n;
            List<R5.q_2> valueO = source.o;
            List<t0_2> valueP = source.p;
            F0_2 valueQ = source.q;
            l2_2 valueR = source.r;
            String valueS = source.s;
            O5.b_2<R5.U_2.i_2> valueU = source.u;
            R5.U_2.k_2 valueV = source.v;
            List<R5.q_2> valueW = source.w;
            r0_2 valueX = source.x;
            O5.b_2<R5.U_2.j_2> valueY = source.y;
            r0_2 valueZ = source.z;
            O5.b_2<Long> valueUpperA = source.A;
            List<R5.q_2> valueUpperB = source.B;
            R5.U_2.k_2 valueUpperC = source.C;
            List<m3_2> valueUpperD = source.D;
            o3 valueUpperE = source.E;
            R5.P_2 valueUpperF = source.F;
            R5.z_2 valueUpperG = source.G;
            R5.z_2 valueUpperH = source.H;
            List<r3_2> valueUpperI = source.I;
            O5.b_2<z3_2> valueUpperJ = source.J;
            A3_2 valueUpperK = source.K;
            // Arguments are positional and must follow the U_2 constructor order: resolvedItems
            // takes the slot after valueS where t belongs, and L and M, read first above, are
            // passed last after valueUpperK. Adding or reordering a U_2 field means changing this
            // call to match.
            R5.U_2 copy = new R5.U_2(valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ,
                    valueK, valueL, valueM, valueN, valueO, valueP, valueQ, valueR, valueS, resolvedItems, valueU,
                    valueV, valueW, valueX, valueY, valueZ, valueUpperA, valueUpperB, valueUpperC, valueUpperD,
                    valueUpperE, valueUpperF, valueUpperG, valueUpperH, valueUpperI, valueUpperJ, valueUpperK,
                    valueUpperL, valueUpperM);
            // The rebuilt record is wrapped in the same item kind as the input, so only the nested
            // list differs from the original.
            result = new R5.g_2.b_2(copy);
        } else if (item instanceof R5.g_2.f_2) {
            N0_2 source = ((R5.g_2.f_2) item).b;
            ArrayList resolvedItems = resolveAll(source.t, resolver);
            Object valueUpperJ = N0_2.J;
            List<A3_2> valueUpperH = source.H;
            l2_2 valueUpperI = source.I;
            R5.o_2 valueA = source.a_6;
            R5.q_2 valueB = source.b_5;
            R5.u_2 valueC = source.c_5;
            List<R5.q_2> valueD = source.d_4;
            O5.b_2<R5.s_2> valueE = source.e_4;
            O5.b_2<R5.t_2> valueF = source.f;
            O5.b_2<Double> valueG = source.g;
            List<R5.D_2> valueH = source.h;
            R5.J_2 valueI = source.i;
            O5.b_2<Long> valueJ = source.j;
            O5.b_2<Long> valueK = source.k;
            O5.b_2<R5.s_2> valueL = source.l;
            O5.b_2<R5.t_2> valueM = source.m;
            List<l0_2> valueN = source.n;
            List<R5.q_2> valueO = source.o;
            List<t0_2> valueP = source.p;
            F0_2 valueQ = source.q;
            l2_2 valueR = source.r;
            String valueS = source.s;
            List<R5.q_2> valueU = source.u;
            r0_2 valueV = source.v;
            r0_2 valueW = source.w;
            O5.b_2<Long> valueX = source.x;
            List<R5.q_2> valueY = source.y;
            List<m3_2> valueZ = source.z;
            o3 valueUpperA = source.A;
            R5.P_2 valueUpperB = source.B;
            R5.z_2 valueUpperC = source.C;
            R5.z_2 valueUpperD = source.D;
            List<r3_2> valueUpperE = source.E;
            O5.b_2<z3_2> valueUpperF = source.F;
            A3_2 valueUpperG = source.G;
            N0_2 copy = new N0_2(valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ,
                    valueK, valueL, valueM, valueN, valueO, valueP, valueQ, valueR, valueS, resolvedItems, valueU,
                    valueV, valueW, valueX, valueY, valueZ, valueUpperA, valueUpperB, valueUpperC, valueUpperD,
                    valueUpperE, valueUpperF, valueUpperG, valueUpperH, valueUpperI);
            result = new R5.g_2.f_2(copy);
        } else if (item instanceof R5.g_2.d_2) {
            J0_2 source = ((R5.g_2.d_2) item).b;
            // For J0_2 the child list is r, not t, so resolvedItems goes in the 18th slot, between
            // valueQ and valueS, and there is no valueR local.
            ArrayList resolvedItems = resolveAll(source.r, resolver);
            R5.o_2 valueA = source.a_6;
            O5.b_2<R5.s_2> valueB = source.b_5;
            O5.b_2<R5.t_2> valueC = source.c_5;
            O5.b_2<Double> valueD = source.d_4;
            List<R5.D_2> valueE = source.e_4;
            R5.J_2 valueF = source.f_4;
            O5.b_2<Long> valueG = source.g;
            O5.b_2<Long> valueH = source.h;
            O5.b_2<J0_2.h_2> valueI = source.i;
            O5.b_2<Long> valueJ = source.j;
            O5.b_2<Long> valueK = source.k;
            List<l0_2> valueL = source.l;
            List<t0_2> valueM = source.m;
            F0_2 valueN = source.n;
            l2_2 valueO = source.o;
            String valueP = source.p;
            O5.b_2<Long> valueQ = source.q;
            r0_2 valueS = source.s;
            O5.b_2<J0_2.i_2> valueT = source.t;
            r0_2 valueU = source.u;
            O5.b_2<Boolean> valueV = source.v;
            O5.b_2<Long> valueW = source.w;
            O5.b_2<J0_2.j_2> valueX = source.x;
            List<R5.q_2> valueY = source.y;
            List<m3_2> valueZ = source.z;
            o3 valueUpperA = source.A;
            R5.P_2 valueUpperB = source.B;
            R5.z_2 valueUpperC = source.C;
            R5.z_2 valueUpperD = source.D;
            List<r3_2> valueUpperE = source.E;
            O5.b_2<z3_2> valueUpperF = source.F;
            A3_2 valueUpperG = source.G;
            List<A3_2> valueUpperH = source.H;
            l2_2 valueUpperI = source.I;
            Object valueUpperJ = J0_2.J;
            J0_2 copy = new J0_2(valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ,
                    valueK, valueL, valueM, valueN, valueO, valueP, valueQ, resolvedItems, valueS, valueT, valueU,
                    valueV, valueW, valueX, valueY, valueZ, valueUpperA, valueUpperB, valueUpperC, valueUpperD,
                    valueUpperE, valueUpperF, valueUpperG, valueUpperH, valueUpperI);
            result = new R5.g_2.d_2(copy);
        } else if (item instanceof R5.g_2.j_2) {
            w1_2 source = ((R5.g_2.j_2) item).b;
            // For w1_2 the child list is o; resolvedItems takes the 15th slot, between valueN and
            // valueP, in a 32-argument constructor.
            ArrayList resolvedItems = resolveAll(source.o, resolver);
            R5.o_2 valueA = source.a_6;
            O5.b_2<R5.s_2> valueB = source.b_5;
            O5.b_2<R5.t_2> valueC = source.c_5;
            O5.b_2<Double> valueD = source.d_4;
            List<R5.D_2> valueE = source.e;
            R5.J_2 valueF = source.f;
            O5.b_2<Long> valueG = source.g;
            O5.b_2<Long> valueH = source.h;
            List<l0_2> valueI = source.i;
            List<t0_2> valueJ = source.j;
            F0_2 valueK = source.k;
            l2_2 valueL = source.l;
            String valueM = source.m;
            D0_2 valueN = source.n;
            x1_2 valueP = source.p;
            r0_2 valueQ = source.q;
            O5.b_2<w1_2.f_2> valueR = source.r;
            r0_2 valueS = source.s;
            O5.b_2<Boolean> valueT = source.t;
            O5.b_2<Long> valueU = source.u;
            List<R5.q_2> valueV = source.v;
            List<m3_2> valueW = source.w;
            o3 valueX = source.x;
            R5.P_2 valueY = source.y;
            R5.z_2 valueZ = source.z;
            R5.z_2 valueUpperA = source.A;
            List<r3_2> valueUpperB = source.B;
            O5.b_2<z3_2> valueUpperC = source.C;
            A3_2 valueUpperD = source.D;
            List<A3_2> valueUpperE = source.E;
            l2_2 valueUpperF = source.F;
            Object valueUpperG = w1_2.G;
            w1_2 copy = new w1_2(valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ,
                    valueK, valueL, valueM, valueN, resolvedItems, valueP, valueQ, valueR, valueS, valueT, valueU,
                    valueV, valueW, valueX, valueY, valueZ, valueUpperA, valueUpperB, valueUpperC, valueUpperD,
                    valueUpperE, valueUpperF);
            result = new R5.g_2.j_2(copy);
        } else if (item instanceof R5.g_2.n_2) {
            J2_2 source = ((R5.g_2.n_2) item).b;
            // J2_2 has no plain child list: each entry in s carries an optional nested item c, so
            // each entry is visited and added to resolvedEntries. The new list keeps the original
            // entry count and order.
            List<J2_2.f_2> entries = source.s;
            ArrayList resolvedEntries = new ArrayList<>();
            for (J2_2.f_2 entry : entries) {
                R5.g_2 entryItem = entry.c;
                String entryId;
                R5.F_2 entryBase;
                // Guards getId() against a missing nested item or a null a() result; entryId stays
                // null in both cases.
                if (entryItem != null && (entryBase = entryItem.a()) != null) {
                    entryId = entryBase.getId();
                } else {
                    entryId = null;
                }
                if (entryId != null) {
                    cache.getClass();
                    throw null;
                }
                R5.g_2 nestedItem = entry.c;
                List resolvedNested;
                // An entry without a nested item is carried over as it is.
                if (nestedItem == null) {
                    resolvedNested = null;
                } else {
                    resolvedNested = resolve(nestedItem, resolver);
                }
                // The entry is rebuilt only when resolving yields exactly one item, because slot c
                // holds a single item. A nested result of zero or two items leaves the original
                // entry, with its unresolved nested item, in place.
                if (resolvedNested != null && resolvedNested.size() == 1) {
                    Object entryStaticF = J2_2.f_2.f;
                    R5.g_2 resolvedItem = (R5.g_2) resolvedNested.get(0);
                    String entryD = entry.d;
                    List<R5.q_2> entryE = entry.e;
                    R5.u_2 entryA = entry.a_6;
                    R5.u_2 entryB = entry.b;
                    // The new entry keeps a_6, b, d and e and swaps only the nested item, which is
                    // passed third to match the constructor order.
                    entry = new J2_2.f_2(entryA, entryB, resolvedItem, entryD, entryE);
                }
                resolvedEntries.add(entry);
            }
            Object valueUpperE = J2_2.E;
            List<A3_2> valueUpperC = source.C;
            l2_2 valueUpperD = source.D;
            R5.o_2 valueA = source.a_6;
            O5.b_2<R5.s_2> valueB = source.b_5;
            O5.b_2<R5.t_2> valueC = source.c_5;
            O5.b_2<Double> valueD = source.d_4;
            List<R5.D_2> valueE = source.e;
            R5.J_2 valueF = source.f;
            O5.b_2<Long> valueG = source.g;
            O5.b_2<String> valueH = source.h;
            List<l0_2> valueI = source.i;
            String valueJ = source.j;
            List<t0_2> valueK = source.k;
            F0_2 valueL = source.l;
            l2_2 valueM = source.m;
            String valueN = source.n;
            r0_2 valueO = source.o;
            r0_2 valueP = source.p;
            O5.b_2<Long> valueQ = source.q;
            List<R5.q_2> valueR = source.r;
            List<m3_2> valueT = source.t;
            o3 valueU = source.u;
            O5.b_2<q3_2> valueV = source.v;
            R5.P_2 valueW = source.w;
            R5.z_2 valueX = source.x;
            R5.z_2 valueY = source.y;
            List<r3_2> valueZ = source.z;
            O5.b_2<z3_2> valueUpperA = source.A;
            A3_2 valueUpperB = source.B;
            // resolvedEntries replaces s in the 19th slot, after valueR; C and D, read before the
            // other fields, go last after valueUpperB.
            J2_2 copy = new J2_2(valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ,
                    valueK, valueL, valueM, valueN, valueO, valueP, valueQ, valueR, resolvedEntries, valueT, valueU,
                    valueV, valueW, valueX, valueY, valueZ, valueUpperA, valueUpperB, valueUpperC, valueUpperD);
            result = new R5.g_2.n_2(copy);
        } else if (item instanceof R5.g_2.o_2) {
            R5.g_2.o_2 wrapper = (R5.g_2.o_2) item;
            ArrayList resolvedEntries = new ArrayList<>();
            Z2 source = wrapper.b;
            // Z2 also keeps its nested items inside entries, here in o, with each Z2.e_2 holding
            // its item in a_6. Every entry's a_6 is passed straight to resolve().
            for (Z2.e_2 entry : source.o) {
                List resolvedNested = resolve(entry.a_6, resolver);
                // Same rule as the J2_2 branch: only a single resolved item replaces a_6; any
                // other count keeps the entry unchanged.
                if (resolvedNested.size() == 1) {
                    Object entryStaticD = Z2.e_2.d;
                    R5.g_2 resolvedItem = (R5.g_2) resolvedNested.get(0);
                    O5.b_2<String> entryB = entry.b;
                    R5.q_2 entryC = entry.c;
                    // The rebuilt entry keeps b and c and puts the resolved item first.
                    entry = new Z2.e_2(resolvedItem, entryB, entryC);
                }
                resolvedEntries.add(entry);
            }
            Object valueUpperK = Z2.K;
            List<A3_2> valueUpperI = source.I;
            l2_2 valueUpperJ = source.J;
            R5.o_2 valueA = source.a_6;
            O5.b_2<R5.s_2> valueB = source.b_5;
            O5.b_2<R5.t_2> valueC = source.c_5;
            O5.b_2<Double> valueD = source.d_4;
            List<R5.D_2> valueE = source.e_4;
            R5.J_2 valueF = source.f_4;
            O5.b_2<Long> valueG = source.g_4;
            List<l0_2> valueH = source.h_3;
            O5.b_2<Boolean> valueI = source.i;
            List<t0_2> valueJ = source.j;
            F0_2 valueK = source.k;
            O5.b_2<Boolean> valueL = source.l;
            l2_2 valueM = source.m;
            String valueN = source.n;
            r0_2 valueP = source.p;
            r0_2 valueQ = source.q;
            O5.b_2<Boolean> valueR = source.r;
            O5.b_2<Long> valueS = source.s;
            List<R5.q_2> valueT = source.t;
            O5.b_2<Long> valueU = source.u;
            O5.b_2<Integer> valueV = source.v;
            r0_2 valueW = source.w;
            O5.b_2<Boolean> valueX = source.x;
            Z2.f_2 valueY = source.y;
            r0_2 valueZ = source.z;
            List<m3_2> valueUpperA = source.A;
            o3 valueUpperB = source.B;
            R5.P_2 valueUpperC = source.C;
            R5.z_2 valueUpperD = source.D;
            R5.z_2 valueUpperE = source.E;
            List<r3_2> valueUpperF = source.F;
            O5.b_2<z3_2> valueUpperG = source.G;
            A3_2 valueUpperH = source.H;
            Z2 copy = new Z2(valueA, valueB, valueC, valueD, valueE, valueF, valueG, valueH, valueI, valueJ, valueK,
                    valueL, valueM, valueN, resolvedEntries, valueP, valueQ, valueR, valueS, valueT, valueU, valueV,
                    valueW, valueX, valueY, valueZ, valueUpperA, valueUpperB, valueUpperC, valueUpperD, valueUpperE,
                    valueUpperF, valueUpperG, valueUpperH, valueUpperI, valueUpperJ);
            result = new R5.g_2.o_2(copy);
        }
        // Every path ends here. The rebuilt item, or the input itself for other kinds, is passed
        // to A2.j_2.f. resolveAll() flattens the list it returns, and the entry branches check
        // that list for a size of one.
        return A2.j_2.f(result);
    }

    /**
     * Resolves each item in order and concatenates the returned lists. For example, three children
     * whose resolve() calls return one, zero and two items give a list of three. An empty input
     * gives an empty list, and elements are cast to R5.g_2 as they are read.
     */
    public ArrayList resolveAll(List list, O5.d_2 resolver) {
        ArrayList resolved = new ArrayList<>();
        for (R5.g_2 item : (List<R5.g_2>) list) {
            resolved.addAll((Collection) resolve(item, resolver));
        }
        return resolved;
    }
}
