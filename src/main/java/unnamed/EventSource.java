/*
 * Base for objects that report themselves to an optional listener. notifyListener passes this
 * object to whatever getListener returns, and does nothing when that is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class EventSource {
    public Function1 listener;

    public abstract void onEvent(Event2 event);

    public Function1 getListener() {
        return this.listener;
    }

    public void setListener(EventCallback callback) {
        this.listener = callback;
    }

    public final void notifyListener() {
        Function1 current = getListener();
        if (current != null) {
            current.invoke(this);
        }

    }
}
