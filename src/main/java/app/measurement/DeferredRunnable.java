/*
 * Runnable that performs one of two deferred actions on its target, chosen by kind: kind 0 copies
 * a ScreenTracker's pending screen into its current screen, and any other kind reports a
 * disconnect of the AppMeasurementService component to MeasurementService.
 */
package app.measurement;

import android.content.ComponentName;
import android.content.Context;

public final class DeferredRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object obj;
        if (i == 0) {
            obj = this.target;
            ((ScreenTracker) obj).currentScreen = ((ScreenTracker) obj).pendingScreen;
            return;
        }
        // Here the target must be a ServiceConnectionTask; anything else throws ClassCastException
        // at the cast.
        obj = this.target;
        MeasurementService measurementService = ((ServiceConnectionTask) obj).service;
        Context context = measurementService.app.context;
        ((ServiceConnectionTask) obj).service.app.getClass();
        MeasurementService.onServiceDisconnected(measurementService, new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
    }
}
