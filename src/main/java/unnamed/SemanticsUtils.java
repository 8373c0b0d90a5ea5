/*
 * Fills in accessibility collection item info for semantics items inside a collection.
 * setCollectionItemInfo checks the item's and its parent's semantics and gathers the parent's
 * descendants that carry collection item info. It then counts how many sort before the item and
 * uses isRegularSpacing to decide whether that count is a row or a column index.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SemanticsUtils {
   /**
    * Returns true when the items spread further horizontally than vertically. It sums the absolute
    * x and y distances between each neighbouring pair of bound positions and checks whether total
    * y < total x. Lists with fewer than two items return true.
    */
   public static final boolean isRegularSpacing(ArrayList items) {
      if (items.size() >= 2) {
         List gaps;
         if (items.size() <= 1) {
            gaps = CollectionsKt.emptyList();
         } else {
            // absolute distances between neighbouring items
            ArrayList distances = new ArrayList();
            Object previous = items.get(0);
            int lastIndex = CollectionsKt.getLastIndex(items);
            int index = 0;
            while (index < lastIndex) {
               index++;
               Object current = items.get(index);
               LayoutItem currentItem = (LayoutItem)current;
               LayoutItem previousItem = (LayoutItem)previous;
               float dx = Math.abs(
                  Float.intBitsToFloat((int)(previousItem.getBounds().getPacked() >> 32))
                     - Float.intBitsToFloat((int)(currentItem.getBounds().getPacked() >> 32))
               );
               float dy = Math.abs(
                  Float.intBitsToFloat((int)(previousItem.getBounds().getPacked() & 4294967295L))
                     - Float.intBitsToFloat((int)(currentItem.getBounds().getPacked() & 4294967295L))
               );
               long packed = (long)Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 4294967295L;
               distances.add(new Offset(packed));
               previous = current;
            }

            gaps = distances;
         }

         long total;
         // A single gap is taken as it is; otherwise the gaps are added from left to right with
         // Offset.plus.
         if (gaps.size() == 1) {
            total = ((Offset)CollectionsKt.first(gaps)).packedValue;
         } else {
            if (gaps.isEmpty()) {
               LogHelper.logError("Empty collection can't be reduced.");
            }

            Object sum = CollectionsKt.first(gaps);
            int lastIndex = CollectionsKt.getLastIndex(gaps);
            if (1 <= lastIndex) {
               int index = 1;
               while (true) {
                  long gap = ((Offset)gaps.get(index)).packedValue;
                  long next = Offset.plus(((Offset)sum).packedValue, gap);
                  sum = new Offset(next);
                  if (index == lastIndex) {
                     break;
                  }

                  index++;
               }
            }

            total = ((Offset)sum).packedValue;
         }

         float totalX = Float.intBitsToFloat((int)(total >> 32));
         // Equal totals or NaN return false. Example: items at (0,0), (10,2) and (20,4) give the
         // gap (10,2) twice, a total of (20,4), and 4 < 20 returns true. Items at (0,0) and (0,30)
         // total (0,30) and return false.
         if (!(Float.intBitsToFloat((int)(4294967295L & total)) < totalX)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Sets CollectionItemInfo on info only when all of these hold: the item has no content
    * description, its parent has a Role, the parent's progress range is absent or has non-negative
    * current and maximum, and the item itself carries CollectionItemInfo. Failing any check after
    * the first returns without setting anything.
    */
   public static final void setCollectionItemInfo(SemanticsNode info, LayoutItem item) {
      SemanticsConfiguration config = item.getConfig();
      SemanticsKey descriptionKey = SemanticsProperties.ContentDescription;
      Object description = config.props.getOrNull(descriptionKey);
      if (description == null) {
         LayoutItem parent = item.getParent();
         if (parent != null) {
            SemanticsConfiguration parentConfig = parent.getConfig();
            SemanticsKey roleKey = SemanticsProperties.Role;
            Object role = parentConfig.props.getOrNull(roleKey);
            if (role != null) {
               SemanticsConfiguration rangeConfig = parent.getConfig();
               SemanticsKey rangeKey = SemanticsProperties.ProgressBarRangeInfo;
               RangeInfo range = (RangeInfo)rangeConfig.props.getOrNull(rangeKey);
               if (range == null || range.current >= 0 && range.maximum >= 0) {
                  SemanticsConfiguration itemConfig = item.getConfig();
                  SemanticsKey itemKey = SemanticsProperties.CollectionItemInfo;
                  if (itemConfig.props.contains(itemKey)) {
                     ArrayList siblings = new ArrayList();
                     // Siblings are the parent's descendants that carry CollectionItemInfo.
                     // position counts those whose node sort key is strictly below the item's, so
                     // items with equal keys get the same position.
                     List descendants = LayoutItem.collectDescendants(4, parent);
                     int size = descendants.size();
                     int position = 0;

                     for (int i = 0; i < size; i++) {
                        LayoutItem child = (LayoutItem)descendants.get(i);
                        SemanticsConfiguration childConfig = child.getConfig();
                        SemanticsKey childKey = SemanticsProperties.CollectionItemInfo;
                        if (childConfig.props.contains(childKey)) {
                           siblings.add(child);
                           if (child.node.getSortKey() < item.node.getSortKey()) {
                              position++;
                           }
                        }
                     }

                     if (!siblings.isEmpty()) {
                        boolean regular = isRegularSpacing(siblings);
                        // A horizontal spread places the item in row 0 at column position;
                        // otherwise it goes in column 0 at row position. For example, with a
                        // horizontal spread, sort keys 1, 2 and 3 and the item at 3 give column 2.
                        // Both spans are 1 and the heading flag is false.
                        int rowIndex = regular ? 0 : position;
                        int columnIndex = regular ? position : 0;
                        SemanticsConfiguration selectedConfig = item.getConfig();
                        SemanticsKey selectedKey = SemanticsProperties.Selected;
                        Object selected = selectedConfig.props.getOrNull(selectedKey);
                        // The item's Selected value is read as the selected flag,
                        // defaulting to false; a non-Boolean value throws ClassCastException.
                        AccessibilityNodeInfo.CollectionItemInfo itemInfo = AccessibilityNodeInfo.CollectionItemInfo.obtain(
                           rowIndex, 1, columnIndex, 1, false, ((Boolean)(selected == null ? Boolean.FALSE : selected)).booleanValue()
                        );
                        info.nodeInfo.setCollectionItemInfo(itemInfo);
                     }
                  }
               }
            }
         }

         return;
      }

      // Reached only when the item has a content description, in which case no collection info is
      // set.
      ComposeWarnings.logUnsupported();
   }
}
