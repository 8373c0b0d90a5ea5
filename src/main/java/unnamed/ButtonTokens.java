/*
 * Holds fixed button tokens: a disabled opacity and color-scheme keys.
 */
package unnamed;

public abstract class ButtonTokens {
   public static final float disabledAlpha = 0.38f;

   public static final ColorSchemeKey disabledContent;
   public static final ColorSchemeKey outlineColor = ColorSchemeKey.OutlineVariant;
   public static final ColorSchemeKey onSurfaceVariant = ColorSchemeKey.OnSurfaceVariant;
   static {
      // Static initializers run in text order, so onSurfaceVariant is already set when copied
      // here.
      disabledContent = onSurfaceVariant;
   }
   
}
