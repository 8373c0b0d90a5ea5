/*
 * Holds two observable boolean states: enabled starts at the constructor argument, and visible
 * always starts false.
 */
package unnamed;

public final class BooleanState implements ContextElement {
   public final ParcelableMutableState enabled;
   public final ParcelableMutableState visible;

   public BooleanState(boolean initialEnabled) {
      this.enabled = StateFactory.mutableStateOf(initialEnabled);
      this.visible = StateFactory.mutableStateOf(Boolean.FALSE);
   }
}
