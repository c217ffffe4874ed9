/*
 * Pairs an Engine with a name; both fields are final.
 */
package app.measurement;

public final class ServiceRef {
    public final Engine engine;
    public final String name;

    public ServiceRef(Engine engine, String str) {
        this.engine = engine;
        this.name = str;
    }
}
