/*
 * Supplies the repository's p state through get(), passing it to N4.a_2.c before returning it.
 */
package app.sync;

public final class PendingStateProvider implements h7.a_2 {
    public final DailyRepository repository;

    public PendingStateProvider(DailyRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object get() {
        E5.i_2.b_2 state = this.repository.p;
        N4.a_2.c(state);
        return state;
    }
}
