/*
 * Records a screen change. It strips screen_name and screen_class from the given Bundle and
 * sanitizes the rest as screen_view parameters through the app's EventStore. It then hands the
 * result, the previous and current EventParams and the time to the ScreenTracker.
 */
package app.measurement;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
    public final ScreenTracker tracker;
    public final Bundle params;
    public final EventParams previous;
    public final EventParams current;
    public final long time;

    public ScreenViewTask(ScreenTracker screenTracker, Bundle bundle, EventParams eventParams, EventParams eventParams2, long j) {
        this.tracker = screenTracker;
        this.params = bundle;
        this.previous = eventParams;
        this.current = eventParams2;
        this.time = j;
    }

    @Override
    public final void run() {
        // The removals change the caller's Bundle itself, since only its reference is stored.
        this.params.remove("screen_name");
        this.params.remove("screen_class");
        ScreenTracker screenTracker = this.tracker;
        EventStore eventStore = screenTracker.app.eventStore;
        AppContext.checkCreated(eventStore);
        Bundle bundle = eventStore.sanitizeParams("screen_view", this.params, null, false);
        EventParams eventParams = this.previous;
        EventParams eventParams2 = this.current;
        long j = this.time;
        screenTracker.recordScreenChange(eventParams, eventParams2, j, true, bundle);
    }
}
