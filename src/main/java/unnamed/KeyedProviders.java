/*
 * Pairs two functions. CachedStateFactory calls keyProvider to turn a key value into the
 * ArrayCursor its StateKey uses.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class KeyedProviders {
   public final Function1 keyProvider;
   public final Function1 valueProvider;

   public KeyedProviders(Function1 keyProvider, Function1 valueProvider) {
      this.keyProvider = keyProvider;
      this.valueProvider = valueProvider;
   }
}
