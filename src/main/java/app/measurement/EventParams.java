package app.measurement;

public final class EventParams {
    public final String name;
    public final String origin;
    public final boolean replay;
    public final long duration;
    public boolean active;
    public final long timestamp;

    /**
     * Short form: not a replay, duration 0.
     */
    public EventParams(String str, String str2, long j) {
        this(str, str2, j, false, 0);
    }

    public EventParams(String str, String str2, long j, boolean z, long j2) {
        this.name = str;
        this.origin = str2;
        this.timestamp = j;
        // Always starts false; it is the only field that can change after construction.
        this.active = false;
        this.replay = z;
        this.duration = j2;
    }
}
