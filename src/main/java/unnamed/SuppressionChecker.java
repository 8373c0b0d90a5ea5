/*
 * Adds at most one extra failure to an error's suppressed list, built from a result that the
 * supplied function produces. It returns whether that result counted as failing.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;

public abstract class SuppressionChecker {
    public static final boolean reportSuppressed(Throwable error, Function0 function) {
        List<Throwable> suppressedExceptions = ExceptionsKt.getSuppressedExceptions(error);
        int size = suppressedExceptions.size();
        boolean hasFailures = false;
        // Already reported once: nothing to add
        for (int i = 0; i < size; i++) {
            if (suppressedExceptions.get(i) instanceof SuppressedFailure) {
                return false;
            }
        }
        Throwable failure;
        try {
            // A null result means no failures. A non-strict result fails when its item list is
            // non-empty. A strict result only dereferences each item and never sets the flag.
            Result2 result = (Result2) function.invoke();
            if (result != null) {
                boolean strict = result.strict;
                List items = result.items;
                if (strict) {
                    int itemCount = items.size();
                    for (int i = 0; i < itemCount; i++) {
                        ((ResultItem) items.get(i)).getClass();
                    }
                } else if (!items.isEmpty()) {
                    hasFailures = true;
                }
            }
            if (hasFailures) {
                // Wrapping the result lets a later call on the same error find it in the loop
                // above and stop.
                failure = new SuppressedFailure(Objects.requireNonNull(result));
            } else {
                failure = null;
            }
        } catch (Throwable throwable) {
            // A failure while collecting is attached instead
            failure = throwable;
        }
        // Either the wrapped result or the exception from collecting is attached. If the function
        // throws, the flag stays false and false is returned.
        if (failure != null) {
            ExceptionsKt.addSuppressed(error, failure);
        }
        return hasFailures;
    }
}
