/*
 * Pairs a fixed Android Context with a StoreHandle field that starts as null.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder {
   public final Context context;
   public StoreHandle store;

   public ContextHolder(Context context) {
      this.context = context;
   }
}
