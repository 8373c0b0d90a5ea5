/*
 * Default Modifier behaviour for a single element: all tests only this element, and foldIn applies
 * the operation once, to the initial value and this.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextElement extends Modifier {
   @Override
   default boolean all(Function1 predicate) {
      return (Boolean) predicate.invoke(this);
   }

   @Override
   default Object foldIn(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }
}
