/*
 * Lifecycle subclass whose onIdle hook does nothing.
 */
package app.measurement;

public final class IdleTask extends Lifecycle {
    @Override
    public final void onIdle() {
    }

    public IdleTask(AppMeasurementBase appMeasurementBase) {
        super(appMeasurementBase);
    }
}
