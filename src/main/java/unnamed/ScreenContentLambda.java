/*
 * Renders one of three small navigation pieces for a ScreenState, chosen by variant. These are a
 * Back item wired to the back action, a search prompt text wired to the search action, or a search
 * icon item wired to the same search action. Each branch first asks the composer whether to
 * recompose and otherwise skips its group; every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   // selects which piece of screen content this lambda renders
   public final int variant;
   public final ScreenState navigator;

   public ScreenContentLambda(ScreenState navigator, int variant) {
      this.variant = variant;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int variant = this.variant;
      ScreenState navigator = this.navigator;
      // Only 0 and 1 are matched, so every other value, including negatives, falls through to the
      // search icon branch.
      switch (variant) {
         case 0: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            // The composer gets bit 0 of changed and whether its low two bits differ from 2. For
            // example, changed 2 passes 0 and false, and changed 3 passes 1 and true.
            if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               NavigationBar.item(ConstraintFactoryExt.getBackIcon(), "Back", null, navigator.getOnBack(), composer, 48, 4);
            } else {
               composer.skipCurrentGroup();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               TextContent.text(
                  "Search second app to compare\u2026",
                  null,
                  navigator.getOnSearch(),
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  null,
                  composer,
                  6,
                  0,
                  262138
               );
            } else {
               composer.skipCurrentGroup();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer composer = (Composer)composerArg;
            int changed = (Integer)changedArg;
            if (composer.shouldRecompose(changed & 1, (changed & 3) != 2)) {
               NavigationBar.item(BaseItem.getSearchIcon(), null, null, navigator.getOnSearch(), composer, 48, 4);
            } else {
               composer.skipCurrentGroup();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
