/*
 * Creates at class load a set backed by a WeakHashMap, so its entries are weakly held.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakRegistry {
   static {
      Collections.newSetFromMap(new WeakHashMap<>());
   }
   
}
