/*
 * A ViewGroup that holds one PlaceholderView child, measures itself as 0×0, lays nothing out,
 * ignores layout requests and tags itself with R.id.hide_in_inspector_tag.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.renvilor.vyxelapps.R;

import java.util.ArrayList;

public final class HiddenPlaceholderLayout extends ViewGroup {
   public final int childCount;
   public final ArrayList children;
   public final ArrayList childViews;
   public int currentIndex;
   public final SavedStateHolder pendingState;

   public HiddenPlaceholderLayout(Context context) {
      super(context);
      this.childCount = 5;
      this.children = new ArrayList();
      this.childViews = new ArrayList();
      this.pendingState = new SavedStateHolder(0);
      // Clipping is turned off so children are not cut to this view's zero size.
      this.setClipChildren(false);
      PlaceholderView view = new PlaceholderView(context);
      this.addView(view);
      this.children.add(view);
      this.childViews.add(view);
      // Index 1 is the position just after the single child added above.
      this.currentIndex = 1;
      this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void requestLayout() {
   }
}
