/*
 * Captures a layout's modifier, four content slots, flags, two colors and two more values. Each
 * invoke forwards all of them unchanged to SharedHelpers.ChipGroup along with the current
 * composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarLayoutContent implements Function2 {
   public final Modifier modifier;
   public final Function2 leadingContent;
   public final Function2 trailingContent;
   public final Function2 bodyContent;
   public final Function2 footerContent;
   public final int flags;
   public final long containerColor;
   public final long contentColor;
   public final InsetsSpec shape;
   public final ComposableLambda elevation;

   public TopBarLayoutContent(Modifier modifier, Function2 leadingContent, Function2 trailingContent, Function2 bodyContent, Function2 footerContent, int flags, long containerColor, long contentColor, InsetsSpec shape, ComposableLambda elevation, int changed) {
      this.modifier = modifier;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.bodyContent = bodyContent;
      this.footerContent = footerContent;
      this.flags = flags;
      this.containerColor = containerColor;
      this.contentColor = contentColor;
      this.shape = shape;
      this.elevation = elevation;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      // The change flags passed on come from interleaveBits applied to a fixed constant rather
      // than from the incoming var2.
      int updatedChanged = SharedHelpers.interleaveBits(806879233);
      SharedHelpers.ChipGroup(this.modifier, this.leadingContent, this.trailingContent, this.bodyContent, this.footerContent, this.flags, this.containerColor, this.contentColor, this.shape, this.elevation, composer, updatedChanged);
      return Unit.INSTANCE;
   }
}
