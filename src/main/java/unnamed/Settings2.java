/*
 * Immutable holder pairing a FocusNode with two boolean flags, all set once in the constructor.
 */
package unnamed;

public final class Settings2 {
   public final FocusNode value;
   public final boolean enabled;
   public final boolean flag;

   public Settings2(FocusNode value, boolean enabled, boolean flag) {
      super();
      this.value = value;
      this.enabled = enabled;
      this.flag = flag;
   }
}
