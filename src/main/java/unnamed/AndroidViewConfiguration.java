/*
 * Adapts an Android ViewConfiguration to the ViewConfigurationSource interface, converting each
 * platform value to the float or long the interface expects. Distances come from the instance's
 * scaled, density-adjusted getters, while the two timeouts use static getters that need no
 * instance.
 */
package unnamed;

import android.os.Build;
import android.view.ViewConfiguration;

public final class AndroidViewConfiguration implements ViewConfigurationSource {
   public final ViewConfiguration viewConfiguration;

   public AndroidViewConfiguration(ViewConfiguration viewConfiguration) {
      this.viewConfiguration = viewConfiguration;
   }

   @Override
   public final float maximumFlingVelocity() {
      return (float)this.viewConfiguration.getScaledMaximumFlingVelocity();
   }

   @Override
   public final long doubleTapTimeoutMillis() {
      return (long)ViewConfiguration.getDoubleTapTimeout();
   }

   @Override
   public final long longPressTimeoutMillis() {
      return (long)ViewConfiguration.getLongPressTimeout();
   }

   @Override
   public final float touchSlop() {
      return (float)this.viewConfiguration.getScaledTouchSlop();
   }

   @Override
   public final float handwritingSlop() {
      // The scaled handwriting slop and gesture line margin getters exist only from API level 34,
      // so older devices get the fixed fallbacks returned below.
      if (Build.VERSION.SDK_INT >= 34) {
         return this.viewConfiguration.getScaledHandwritingSlop();
      }

      return 2.0F;
   }

   @Override
   public final float handwritingGestureLineMargin() {
      if (Build.VERSION.SDK_INT >= 34) {
         return this.viewConfiguration.getScaledHandwritingGestureLineMargin();
      }

      return 16.0F;
   }
}
