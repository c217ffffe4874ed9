/*
 * kind 0 returns the repository's SyncSettings k after passing it to N4.a_2.c; any other kind
 * pulls a u5.a_2 from target as a provider and wraps it in a new E5.f_2 on each call.
 */
package app.sync;

public final class StatsProvider implements h7.a_2 {
    public final int kind;
    public final Object target;

    public StatsProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                SyncSettings settings = ((DailyRepository) this.target).k;
                N4.a_2.c(settings);
                return settings;
            default:
                u5.a_2 reporter = (u5.a_2) ((h7.a_2) this.target).get();
                return new E5.f_2(reporter);
        }
    }
}
