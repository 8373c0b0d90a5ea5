/*
 * A view whose two child-draw dispatch hooks have empty bodies, so the base class's handling of
 * those calls never runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;

public final class NoDrawChildView extends ViewBase {
   public NoDrawChildView(Context context) {
      super(context);
   }

   @Override
   public final void dispatchDraw(Canvas canvas) {
   }

   @Override
   public final void dispatchGetDisplayList() {
   }
}
