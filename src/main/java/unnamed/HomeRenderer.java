package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import com.renvilor.vyxelapps.AppViewModel;

/**
 * The home list's top bar (kind 9), platform grid (kind 10) and collections (kind 11), which the
 * compiled code held in ComposeRenderer beside other screens' bodies. Stores three captured
 * objects and picks the composable body by kind; arg2 is the Composer and arg3 a non-null Integer
 * of change flags.
 */
public final class HomeRenderer implements Function3 {
    public final int kind;
    public final Object captured1;
    public final Object captured0;
    public final Object captured2;

    /** Kind 9 stores onSearch in captured2 and onOpenProfile in captured1. */
    public HomeRenderer(NavItem strings, Function0 onSearch, Function0 onOpenProfile) {
        this.kind = 9;
        this.captured0 = strings;
        this.captured2 = onSearch;
        this.captured1 = onOpenProfile;
    }

    public HomeRenderer(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.captured0 = first;
        this.captured1 = second;
        this.captured2 = third;
    }

    private final Object composeCollections(Object arg1, Object arg2, Object arg3) {
        UiState state = (UiState) this.captured0;
        AppViewModel viewModel = (AppViewModel) this.captured1;
        Function0 onSeeAll = (Function0) this.captured2;
        Composer composer = (Composer) arg2;
        int intValue = (Integer) arg3;
        boolean visible = true;
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            // The collections show only while no source is selected. Selecting one hides them
            // with the exit transition.
            if (state.getSelectedSource() != null) {
                visible = false;
            }
            EnterTransition enter = TransitionDefaults.expandVertically(AnimationSpecs.tween(400, 0, null, 6), 14)
                    .plus(TransitionDefaults.fadeIn(AnimationSpecs.tween(300, 40, null, 4), 2));
            TweenSpec slideSpec = AnimationSpecs.tween(280, 0, null, 6);
            Object remembered = composer.rememberedValue();
            // The slide offset has no keys, so it is built once on first composition and then
            // reused for the life of this slot. It moves up by a third of the height.
            if (remembered == ComposerKeys.EMPTY) {
                remembered = (Function1<Integer, Integer>) height -> -height / 3;
                composer.updateRememberedValue(remembered);
            }
            // The exit chains slide, shrink and fade, and all three are combined with plus into
            // one transition.
            VisibilityAnimations.animatedVisibility(visible, null, enter,
                    TransitionDefaults.slideOutVertically(slideSpec, (Function1) remembered)
                            .plus(TransitionDefaults.shrinkVertically(AnimationSpecs.tween(330, 0, null, 6), 14))
                            .plus(TransitionDefaults.fadeOut(AnimationSpecs.tween(230, 0, null, 6), 2)),
                    null, ContentLayout.composableLambda(-511266224, new SheetContentLambda(7, viewModel, onSeeAll), composer), composer, 200064, 18);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        Modifier emptyModifier = Modifier.Companion;
        Object first = this.captured0;
        Object third = this.captured2;
        Object second = this.captured1;
        switch (this.kind) {
            case 9:
                {
                    NavItem strings = (NavItem) first;
                    Function0 onSearch = (Function0) third;
                    Function0 onOpenProfile = (Function0) second;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        // This case emits no node of its own. The top bar owns its layout, clear
                        // of the status bar.
                        ArrayHelper.detailBody(strings.getSearchHint(), onSearch, onOpenProfile,
                                ConfigKeys.windowInsetsPadding(emptyModifier, ConfigKeys.statusBarsInsets(composer)), composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    UiState state = (UiState) first;
                    Set installedIds = (Set) second;
                    Function1 onAppClick = (Function1) third;
                    Composer composer = (Composer) arg2;
                    int intValue = (Integer) arg3;
                    if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                        // This case emits no node of its own. The grid receives the platform's
                        // apps and the set of installed apps as they are.
                        AppStoreComposables.permissionList(state.getPlatformApps(), state.getPlatform(), installedIds, onAppClick, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                // kind 11
                return composeCollections(arg1, arg2, arg3);
        }
    }
}
