/*
 * Routes back presses to the most recently added enabled StateBase callback, and runs the fallback
 * Runnable when none is enabled. On API 33 and above it also owns one platform
 * OnBackInvokedCallback. It keeps that callback registered with invokedDispatcher only while some
 * callback is enabled. addCallback and each callback's enabledChangedCallback lead to
 * updateEnabledCallbacks, which calls updateRegistration only when the any-enabled state flips.
 * Registration does nothing until invokedDispatcher is set.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.ListIterator;

import kotlin.collections.ArrayDeque;

public final class OnBackPressedDispatcher {
    public final Runnable onBackPressed;
    public final ArrayDeque callbacks;
    public StateBase topCallback;
    public boolean hasEnabledCallbacks;
    public OnBackInvokedDispatcher invokedDispatcher;
    public OnBackInvokedCallback callback;
    public boolean registered;

    public final void addCallback(LifecycleOwner owner, StateBase callback) {
        // These calls throw NullPointerException for a null owner or callback.
        owner.getClass();
        callback.getClass();
        AppLifecycle lifecycle = owner.getLifecycle();
        // A callback added for an already destroyed lifecycle is ignored.
        if (lifecycle.getCurrentState() == LifecycleStage.DESTROYED) return;
        LifecycleCallbackCancellable cancellable = new LifecycleCallbackCancellable(this, lifecycle, callback);
        callback.cancellables.add(cancellable);
        updateEnabledCallbacks();
        // The callback keeps a reference naming updateEnabledCallbacks, so toggling its enabled
        // flag can refresh the platform registration.
        callback.enabledChangedCallback = new ViewCallbackRef(0, this, OnBackPressedDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 5);
    }

    public final void handleBackPressed() {
        // A set topCallback wins. Otherwise the deque is scanned from its end: with three
        // callbacks where only the first and second are enabled, the second one handles the press.
        StateBase candidate = this.topCallback;
        if (candidate == null) {
            ArrayDeque callbacks = this.callbacks;
            ListIterator it = callbacks.listIterator(callbacks.size());
            while (true) {
                if (it.hasPrevious()) {
                    Object o = it.previous();
                    candidate = (StateBase) o;
                    if (candidate.enabled) break;
                } else {
                    candidate = null;
                    break;
                }
            }
        }
        // topCallback is cleared before dispatch, so it serves one press only.
        this.topCallback = null;
        if (candidate != null) {
            candidate.handleOnBackPressed();
            return;
        }
        Runnable fallback = this.onBackPressed;
        fallback.run();
    }

    public final void updateRegistration(boolean enabled) {
        OnBackInvokedDispatcher dispatcher = this.invokedDispatcher;
        if (dispatcher == null) return;
        OnBackInvokedCallback cb = this.callback;
        if (cb == null) return;
        BackCallbackCompat33 compat = BackCallbackCompat33.INSTANCE;
        int priority;
        // The registered flag makes repeated calls idempotent. Enabling twice registers once, and
        // disabling an unregistered callback does nothing.
        if (enabled && !this.registered) {
            priority = 0;
            compat.register(dispatcher, priority, cb);
            this.registered = true;
            return;
        }
        if (enabled) return;
        if (!this.registered) return;
        compat.unregister(dispatcher, cb);
        this.registered = false;
    }

    public final void updateEnabledCallbacks() {
        boolean previous = this.hasEnabledCallbacks;
        boolean hasEnabled = false;
        ArrayDeque callbacks = this.callbacks;
        if (!callbacks.isEmpty()) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                StateBase callback = (StateBase) it.next();
                if (callback.enabled) {
                    hasEnabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = hasEnabled;
        // Registration is touched only when the any-enabled state changes and the platform API
        // exists.
        if (hasEnabled == previous) return;
        if (Build.VERSION.SDK_INT < 33) return;
        this.updateRegistration(hasEnabled);
    }

    public OnBackPressedDispatcher(Runnable onBackPressedCallback) {
        this.onBackPressed = onBackPressedCallback;
        this.callbacks = new ArrayDeque();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < 33) return;
        // API 34 and above get started, progress, invoked and cancelled handlers. API 33 gets only
        // an invoked handler, and below API 33 the callback stays null.
        if (sdk >= 34) {
            BackEventLambda onStarted = new BackEventLambda(this, 0);
            BackEventLambda onProgress = new BackEventLambda(this, 1);
            BackActionLambda onBackInvoked = new BackActionLambda(this, 0);
            BackActionLambda onCancelled = new BackActionLambda(this, 1);
            BackCallbackCompat34 adapterObject = BackCallbackCompat34.INSTANCE;
            this.callback = adapterObject.createCallback(onStarted, onProgress, onBackInvoked, onCancelled);
        } else {
            BackActionLambda onBackInvoked = new BackActionLambda(this, 2);
            BackCallbackCompat33 adapterObject = BackCallbackCompat33.INSTANCE;
            this.callback = adapterObject.createCallback(onBackInvoked);
        }
    }
}
