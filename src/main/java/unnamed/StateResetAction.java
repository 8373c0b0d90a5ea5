/*
 * A no-argument action whose effect is chosen by kind and writes to three shared states; the type
 * each state holds depends on kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateResetAction implements Function0 {
   public final int kind;
   public final MutableState sourceState;
   public final MutableState targetState;
   public final MutableState flagState;

   public StateResetAction(MutableState sourceState, MutableState targetState, MutableState flagState, int kind) {
      this.kind = kind;
      this.sourceState = sourceState;
      this.targetState = targetState;
      this.flagState = flagState;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      // Kinds 0 and 1 copy the source string into the target and differ only in the flag, true or
      // false; a non-String source throws ClassCastException at the cast.
      case 0:
         this.targetState.setValue((String)this.sourceState.getValue());
         this.flagState.setValue(Boolean.TRUE);
         return Unit.INSTANCE;
      case 1:
         this.targetState.setValue((String)this.sourceState.getValue());
         this.flagState.setValue(Boolean.FALSE);
         return Unit.INSTANCE;
      // Kind 2 uses source as a boolean and clears target and flag to empty strings; any other
      // kind clears source, sets target to SETTINGS and sets flag to "MAIN".
      case 2:
         this.sourceState.setValue(Boolean.FALSE);
         this.targetState.setValue("");
         this.flagState.setValue("");
         return Unit.INSTANCE;
      default:
         this.sourceState.setValue((Object)null);
         this.targetState.setValue(MainDestination.SETTINGS);
         this.flagState.setValue("MAIN");
         return Unit.INSTANCE;
      }
   }
}
