/*
 * Wraps one EventSource as an AppEvent, adding no behavior.
 */
package unnamed;

public final class SourceWrapper3 implements AppEvent {
    public final EventSource source;

    public SourceWrapper3(EventSource source) {
        this.source = source;
    }
}
