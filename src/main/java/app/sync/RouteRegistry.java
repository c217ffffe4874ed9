/*
 * get() reads x from a DailyRepository target, while removeRoute() treats target as a
 * LinkedHashSet of W7.E_2 routes and removes one under this instance's lock.
 */
package app.sync;

import androidx.work.impl.WorkDatabase;

import java.util.LinkedHashSet;

public final class RouteRegistry implements h7.a_2 {
    public Object target;

    public RouteRegistry(WorkDatabase workDatabase) {
        this.target = workDatabase;
    }

    public RouteRegistry() {
    }

    @Override
    public Object get() {
        return ((DailyRepository) this.target).x;
    }

    public synchronized void removeRoute(W7.E_2 route) {
        ((LinkedHashSet) this.target).remove(route);
    }
}
