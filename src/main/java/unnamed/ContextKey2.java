/*
 * A stateless coroutine-context key, used through its single shared INSTANCE.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ContextKey2 implements CoroutineContext.Key {
   public static final ContextKey2 INSTANCE = new ContextKey2();
}
