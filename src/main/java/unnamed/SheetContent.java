/*
 * Composable content that switches on kind. Kind 0 animates a list's visibility and nests a kind 1
 * instance as that list's content. Kind 1 renders the details panel from the trending state and
 * apps, with the dismiss and confirm callbacks.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SheetContent implements Function3 {
   /**
    * Set by the constructor: (state, viewModel, ...) gives 1 and (viewModel, state, ...) gives 0,
    * so the argument order alone tells them apart.
    */
   public final int kind;
   public final NavItem state;
   public final UiState viewModel;
   public final Function1 onDismiss;
   public final Function1 onConfirm;

   public SheetContent(NavItem state, UiState viewModel, Function1 onDismiss, Function1 onConfirm) {
      this.kind = 1;
      this.state = state;
      this.viewModel = viewModel;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)var2;
         int changed = (Integer)var3;
         boolean visible = true;
         if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // the list is shown only while no source is selected
            if (this.viewModel.getSelectedSource() != null) {
               visible = false;
            }

            // Enter expands over 380 ms with a 280 ms fade-in; the exit below slides, shrinks over
            // 300 ms and fades over 200 ms.
            EnterTransition enter = TransitionDefaults.expandVertically(AnimationSpecs.tween(380, 0, null, 6), 14).plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(280, 0, null, 6), 2));
            TweenSpec slideSpec = AnimationSpecs.tween(240, 0, null, 6);
            Object offset = composer.rememberedValue();
            // up by a third of the height
            if (offset == ComposerKeys.EMPTY) {
               // e.g. height 300 gives -100; integer division makes 100 give -33.
               offset = (Function1<Integer, Integer>) height -> -height / 3;
               composer.updateRememberedValue(offset);
            }

            // The content is a fresh kind 1 instance made by the first constructor, holding the
            // same four references.
            VisibilityAnimations.animatedVisibility(visible, null, enter, TransitionDefaults.slideOutVertically(slideSpec, (Function1)offset).plus(TransitionDefaults.shrinkVertically(AnimationSpecs.tween(300, 0, null, 6), 14)).plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(200, 0, null, 6), 2)), null, ContentLayout.composableLambda(-720386189, new SheetContent(this.state, this.viewModel, this.onDismiss, this.onConfirm), composer), composer, 200064, 18);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      }
      // Every kind other than 0 lands here, and only the composer argument is used.
      default: {
         Composer composer = (Composer)var2;
         SpacingUtils.detailsPanel(this.state.getTrending(), this.viewModel.getTrendingApps(), this.onDismiss, null, 0, this.onConfirm, composer, 0, 24);
         return Unit.INSTANCE;
      }
      }
   }

   public SheetContent(UiState viewModel, NavItem state, Function1 onDismiss, Function1 onConfirm) {
      this.kind = 0;
      this.viewModel = viewModel;
      this.state = state;
      this.onDismiss = onDismiss;
      this.onConfirm = onConfirm;
   }
}
