/*
 * Holds an event's name, origin, timestamp, replay flag and duration; only active can change after
 * construction, and it always starts false.
 */
package app.measurement;

public final class EventParams {
    public final String name;
    public final String origin;
    public final boolean replay;
    public final long duration;
    public boolean active;
    public final long timestamp;

    /**
     * Short form that sets replay to false and duration to 0.
     */
    public EventParams(String name, String origin, long timestamp) {
        this(name, origin, timestamp, false, 0);
    }

    public EventParams(String name, String origin, long timestamp, boolean replay, long duration) {
        this.name = name;
        this.origin = origin;
        this.timestamp = timestamp;
        this.active = false;
        this.replay = replay;
        this.duration = duration;
    }
}
