package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Case 6, the home list's error row, which the compiled code held in ComposeBlockLambda beside
 * other callbacks. Argument order differs from field order: the first object goes to secondary
 * and the second to primary.
 */
public final class HomeBlockLambda implements Function3 {
    public final int caseIndex;
    public final Object secondary;
    public final Object primary;

    public HomeBlockLambda(int caseIndex, Object obj, Object obj2) {
        this.caseIndex = caseIndex;
        this.secondary = obj;
        this.primary = obj2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object first, Object second, Object third) {
        UiState uiState = (UiState) this.secondary;
        com.renvilor.vyxelapps.AppViewModel appViewModel = (com.renvilor.vyxelapps.AppViewModel) this.primary;
        LazyItemScope itemScope = (LazyItemScope) first;
        Composer composer7 = (Composer) second;
        int intValue6 = ((Integer) third).intValue();
        itemScope.getClass();
        if (composer7.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
            String error = uiState.getError();
            // The click lambda is rebuilt whenever a different view model instance
            // arrives, so it never calls an old one.
            boolean viewModelChanged = composer7.changedInstance(appViewModel);
            Object empty6 = ComposerKeys.EMPTY;
            Object remembered3 = composer7.rememberedValue();
            if (viewModelChanged || remembered3 == empty6) {
                remembered3 = new ActionClickFn(appViewModel, 5);
                composer7.updateRememberedValue(remembered3);
            }
            PanelBinder.showError(error, (Function0) remembered3, composer7, 0);
        } else {
            composer7.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
