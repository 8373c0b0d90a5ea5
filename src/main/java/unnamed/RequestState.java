/*
 * Holds one request's state: key, id, source, an observable value, a cursor, timing fields and an
 * observable visibility flag. dismiss hides it and then runs onDismiss; execute asks the source's
 * valueProvider for a value using the current cursor.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class RequestState {
    public final DispatcherType source;
    public final Object key;
    public final long id;
    public final Function0 onDismiss;
    public final ParcelableMutableState valueState;
    public ArrayCursor current;
    public long startTime;
    public long lastTime;
    public final ParcelableMutableState visibleState;

    public RequestState(Object initialValue, DispatcherType source, ArrayCursor cursor, long startTime, Object key, long id, Function0 onDismiss) {
        this.source = source;
        this.key = key;
        this.id = id;
        this.onDismiss = onDismiss;
        this.valueState = StateFactory.mutableStateOf(initialValue);
        this.current = AnimationKeys.copyOf(cursor);
        this.startTime = startTime;
        // Starts at Long.MIN_VALUE, lower than any other long, until something sets it.
        this.lastTime = Long.MIN_VALUE;
        this.visibleState = StateFactory.mutableStateOf(Boolean.TRUE);
    }

    public final void dismiss() {
        // Visibility is cleared before the callback runs, so the callback already sees false.
        this.visibleState.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
    }

    public final Object execute() {
        return this.source.valueProvider.invoke(this.current);
    }
}
