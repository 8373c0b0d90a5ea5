package unnamed;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.DrawerValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
   public final int mode;
   public final Function1 dispatch;

   /**
    * This constructor always selects mode 4.
    */
   public DispatchAction(Function1 dispatch) {
      this.mode = 4;
      DrawerValue state = DrawerValue.Closed;
      this.dispatch = dispatch;
   }

   public DispatchAction(int mode, Function1 dispatch) {
      this.mode = mode;
      this.dispatch = dispatch;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Function1 dispatch = this.dispatch;
      // Modes 0 to 3 and the default case call dispatch and return Unit. Mode 4 never calls
      // dispatch and instead returns a new closed DrawerState that asks it before each change.
      switch (mode) {
         case 0:
            dispatch.invoke("");
            return Unit.INSTANCE;
         case 1:
            dispatch.invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 2:
            dispatch.invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:
            dispatch.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            DrawerValue state = DrawerValue.Closed;
            return new DrawerState(state, dispatch);
         default:
            // Any mode other than 0 to 4 dispatches a freshly built SearchFilters value.
            dispatch.invoke(new SearchFilters());
            return Unit.INSTANCE;
      }
   }
}
