/*
 * BaseEngine subclass, built from an AppContext, whose isActive always returns false.
 */
package app.measurement;

public final class ActiveTask extends BaseEngine {
    @Override
    public final boolean isActive() {
        return false;
    }

    public ActiveTask(AppContext appContext) {
        super(appContext);
    }
}
