/*
 * Turns an index into a value: the Number becomes an int, that list item is fetched and
 * contentType is applied, so an index outside the list throws from List.get.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class IndexedItemMapper implements Function1 {
   final Function1 contentType;
   final List items;

   public IndexedItemMapper(Function1 contentType, List items) {
      this.contentType = contentType;
      this.items = items;
   }

   public final Object invoke(Object index) {
      return this.contentType.invoke(this.items.get(((Number)index).intValue()));
   }
}
