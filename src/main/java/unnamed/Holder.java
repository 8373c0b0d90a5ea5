/*
 * An AppEvent that carries a single Payload in a public final field.
 */
package unnamed;

public final class Holder implements AppEvent {
    public final Payload value;

    public Holder(Payload payload) {
        this.value = payload;
    }
}
