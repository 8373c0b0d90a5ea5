/*
 * Zero-argument callback that runs a wrapped action or skips it, depending on a flag and a mode,
 * and always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
   public final int mode;
   public final boolean isVisible;
   public final Function0 action;

   public ConditionalAction(boolean isVisible, Function0 action, int mode) {
      this.mode = mode;
      this.isVisible = isVisible;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      Object semicolon;
      // Modes 0, 1 and 2 behave identically and run the action only when isVisible is false. Any
      // other mode runs it only when isVisible is true. For example, mode 2 with isVisible true
      // does nothing, while mode 5 with isVisible true runs the action.
      switch (mode) {
         case 0:
            if (!isVisible) {
               action.invoke();
            }
            semicolon = Unit.INSTANCE;
            break;
         case 1:
            if (!isVisible) {
               action.invoke();
            }
            semicolon = Unit.INSTANCE;
            break;
         case 2:
            if (!isVisible) {
               action.invoke();
            }
            semicolon = Unit.INSTANCE;
            break;
         default:
            if (isVisible) {
               action.invoke();
            }
            semicolon = Unit.INSTANCE;
            break;
      }
      return semicolon;
   }
}
