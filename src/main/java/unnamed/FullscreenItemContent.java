/*
 * Composable item body: invoke looks up the string at the given page index in items and shows it
 * as text. The text sits inside a rounded, bordered box of fixed size and gets a remembered click
 * handler built from the index and the shared fullscreen state. Change bits for the scope and the
 * index decide whether the body runs or the group is skipped.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class FullscreenItemContent implements Function4 {
   final List items;
   final MutableState screenshotFullscreenDelegate;

   public FullscreenItemContent(List items, MutableState screenshotFullscreenDelegate) {
      this.items = items;
      this.screenshotFullscreenDelegate = screenshotFullscreenDelegate;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3, Object var4) {
      ItemScope scope = (ItemScope)var1;
      int pageIndex = ((Number)var2).intValue();
      Composer composer = (Composer)var3;
      int changed = ((Number)var4).intValue();
      int dirty;
      // Bit 4 marks the scope as changed and 2 as unchanged; the composer is asked only when the
      // caller left both bits clear.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.changed(pageIndex) ? 32 : 16;
      }

      // Example: changed 0 with neither argument changed gives dirty 2|16 = 18, and 18 & 147 is
      // 18, not 146, so the second argument is true.
      if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
         String url = (String)this.items.get(pageIndex);
         composer.startReplaceableGroup(1771360339);
         RoundedShape shape = CornerSizes.rounded(20.0F);
         Modifier clipped = BorderModifiers.clip(BorderFactory.height(BorderFactory.width(EmptyModifier.INSTANCE, 164.0F), 292.0F), shape);
         LocalKey localTheme = AppColors.localTheme;
         Modifier bordered = ClipModifiers.border(Animations.background(clipped, ((AppTheme)composer.consume(localTheme)).colors.containerColor, Shapes.rectangle), 1.0F, ColorValue.withAlpha(0.4F, ((AppTheme)composer.consume(localTheme)).colors.outlineColor), shape);
         // The click handler is rebuilt when the index bit says changed (32), or when the bit was
         // unsure and composer.changed reports a new index; otherwise the remembered one is
         // reused.
         boolean invalid = ((dirty & 112 ^ 48) > 32 && composer.changed(pageIndex)) || (dirty & 48) == 32;
         Object onClick = composer.rememberedValue();
         if (invalid || onClick == ComposerKeys.empty) {
            onClick = new ScreenshotClick(pageIndex, this.screenshotFullscreenDelegate);
            composer.updateRememberedValue(onClick);
         }

         TextComposables.Text(url, null, ClickableFactory.clickable(bordered, false, null, (Function0)onClick, 15), Styles.DEFAULT, composer, 1572912, 4024);
         composer.endReplaceableGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
