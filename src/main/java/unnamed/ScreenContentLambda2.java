/*
 * A single Function2 that stands in for many small lambdas, with the behaviour picked by the index
 * fixed at construction. Case 0 and cases 9 onward treat the first argument as a composer, and all
 * of them except case 0 read the second as change flags. Cases 1 to 6 return a copy of a theme
 * with one string replaced, case 8 builds a string, and case 7 forwards a string and a context
 * element. Arguments are cast per case, so the wrong types for an index throw ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 27, including a negative one, goes to
     * the default branch.
     */
    public final int index;

    public ScreenContentLambda2(int i) {
        index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        // The base modifier that the icon cases and case 17 start from before adding padding or
        // size.
        UiModifierRoot modifierRoot = UiModifierRoot.INSTANCE;
        // Never reassigned, so the ternary in the default branch yields the same boolean as the
        // plain comparison in the other cases.
        boolean noChange = false;
        switch (index) {
            case 0: {
                UiComposer $composer = (UiComposer) obj;
                // Ignores obj2 and has no shouldExecute check, so the placeholder is requested on
                // every call, with flags taken from updateChangedFlags(7).
                AppStoreComposables.IconPlaceholder(ComposeFlags.updateChangedFlags(7), $composer);
                return Unit.INSTANCE;
            }
            case 1: {
                CustomThemeData theme = (CustomThemeData) obj;
                String it = (String) obj2;
                // The last argument is 127 with only bit 5 cleared (127 - 32 = 95), matching the
                // sixth slot after theme, which is the only slot that carries obj2.
                return CustomThemeData.copy(theme, null, false, null, null, null, it, null, 95);
            }
            case 2: {
                CustomThemeData theme = (CustomThemeData) obj;
                String it = (String) obj2;
                // Mask 63 is 127 - 64, clearing bit 6 for the seventh slot, where obj2 goes.
                return CustomThemeData.copy(theme, null, false, null, null, null, null, it, 63);
            }
            case 3: {
                CustomThemeData theme = (CustomThemeData) obj;
                String it = (String) obj2;
                // Mask 126 is 127 - 1, clearing bit 0 for the first slot, where obj2 goes.
                return CustomThemeData.copy(theme, it, false, null, null, null, null, null, 126);
            }
            case 4: {
                CustomThemeData theme = (CustomThemeData) obj;
                String it = (String) obj2;
                // Mask 123 is 127 - 4, clearing bit 2 for the third slot.
                return CustomThemeData.copy(theme, null, false, it, null, null, null, null, 123);
            }
            case 5: {
                CustomThemeData theme = (CustomThemeData) obj;
                String it = (String) obj2;
                // Mask 119 is 127 - 8, clearing bit 3 for the fourth slot.
                return CustomThemeData.copy(theme, null, false, null, it, null, null, null, 119);
            }
            case 6: {
                CustomThemeData theme = (CustomThemeData) obj;
                String it = (String) obj2;
                // Mask 111 is 127 - 16, clearing bit 4 for the fifth slot; in every copy case the
                // boolean slot keeps bit 1 set.
                return CustomThemeData.copy(theme, null, false, null, null, it, null, null, 111);
            }
            case 7:
                return CombinedContext.b((String) obj, (CoroutineContext.Element) obj2);
            case 8: {
                StringBuilder sb = (StringBuilder) obj;
                ContextElement element = (ContextElement) obj2;
                // A separator is added only once the builder holds more than one character, so a
                // builder seeded with a single opening character gets no leading comma: "[" then a
                // gives "[a", and then b gives "[a, b".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                // Returns the same builder, so the result can be fed back as the first argument of
                // the next call.
                return sb.append(element);
            }
            case 9: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                // Cases 9, 10 and 20 emit nothing either way; they only skip the group when
                // shouldExecute declines.
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                // shouldExecute gets bit 0 of $changed and whether the low two bits differ from 2;
                // for example, $changed 2 passes (0, false). Every case below that emits something
                // is guarded by the same test.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    VectorIcon icon = IconCaches.getClose();
                    long tint = ColorValues.WHITE;
                    // Padding of 8 comes before the size of 20 in the modifier chain, and this is
                    // the only icon with a fixed white tint.
                    IconViews.vectorIcon(icon, "Close", BorderFactory.size(SpacingUtils.padding(modifierRoot, 8.0f), 20.0f), tint, $composer, 3504, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Same icon, size and flags as case 14, so the two indices draw identical
                    // output.
                    IconViews.vectorIcon(ExtraIcons.getIcon(), null, BorderFactory.size(modifierRoot, 20.0f), 0L, $composer, 432, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // An 18-unit variant of the pattern in cases 12 and 14, taking its icon from a
                    // different getter.
                    IconViews.vectorIcon(StateUtils.getSmallIcon(), null, BorderFactory.size(modifierRoot, 18.0f), 0L, $composer, 432, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    IconViews.vectorIcon(ExtraIcons.getIcon(), null, BorderFactory.size(modifierRoot, 20.0f), 0L, $composer, 432, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Every styling argument is null or zero; case 16 is identical apart from the
                    // literal.
                    TextViews.text("App Name", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    TextViews.text("com.example.app", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    RowAlignment alignment = NullCallbacks.ROW_ALIGNMENT;
                    // Children are spaced 8 apart; the measure policy is computed first because it
                    // is one of the values written onto the node below.
                    RowMeasurePolicy measurePolicy = RowPolicies.measurePolicy(new SpacedArrangement(8.0f, true, new Checks(13)), alignment, $composer, 54);
                    // The key hash, local map and materialized modifier are gathered first and
                    // written onto the node once it is created or reused.
                    int keyHash = Long.hashCode($composer.compoundKeyHash);
                    StateReader localMap = $composer.currentLocalMap();
                    UiModifier modifier = BitmapDecoder.materializeModifier($composer, modifierRoot);
                    $composer.startReusableNode();
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and the setters below run on both paths.
                    if ($composer.inserting) {
                        $composer.createNode(NodeFactories.NODE_FACTORY);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set($composer, measurePolicy, NullProviders.SET_MEASURE_POLICY);
                    NodeUpdater.set($composer, localMap, NullProviders.SET_LOCAL_MAP);
                    NodeUpdater.set($composer, keyHash, NullProviders.SET_KEY_HASH);
                    NodeUpdater.commit($composer);
                    NodeUpdater.set($composer, modifier, NullProviders.SET_MODIFIER);
                    // The children follow: a 32-unit logo clipped to the theme's icon shape, then
                    // a title text using the theme's title style, text colour and TITLE_WEIGHT.
                    ResourcePainter logo = PainterResources.load(Drawables.skpic, $composer);
                    UiModifier logoModifier = BorderFactory.size(modifierRoot, 32.0f);
                    ConstantTag themeKey = AppColors.LOCAL_THEME;
                    StateUtils.image(logo, "Logo", BorderModifiers.clip(logoModifier, ((MaterialThemeValues) $composer.consume(themeKey)).shapes.iconShape), null, null, 0.0f, null, $composer, 56, 120);
                    ItemKey textStyle = ((MaterialThemeValues) $composer.consume(themeKey)).typography.titleStyle;
                    TextWeight weight = TextWeight.TITLE_WEIGHT;
                    TextViews.text("Example Studio", null, ((MaterialThemeValues) $composer.consume(themeKey)).colors.textColor, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 1572870, 0, 131002);
                    // Closes the node opened by startReusableNode; it sits on the same executing
                    // path as that call, so start and end stay paired.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Tinted with ACCENT at 37 units, the largest icon in this class.
                    IconViews.painterIcon(PainterResources.load(Drawables.ic_telegram, $composer), "Telegram", BorderFactory.size(modifierRoot, 37.0f), ColorValues.ACCENT, $composer, 3512, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Same drawing as case 23: both indices load the same painter at 18 units.
                    IconViews.painterIcon(PainterResources.load(Drawables.ic_filter_logo, $composer), null, BorderFactory.size(modifierRoot, 18.0f), 0L, $composer, 440, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if (!$composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    ItemKey labelStyle = ((MaterialThemeValues) $composer.consume(AppColors.LOCAL_THEME)).typography.labelStyle;
                    // An explicit label weight plus the theme's label style; case 22 uses the same
                    // style without a weight.
                    TextViews.text("FEATURED", null, 0L, 0L, TextWeight.LABEL_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, $composer, 1572870, 0, 131006);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    TextViews.text("Installed", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((MaterialThemeValues) $composer.consume(AppColors.LOCAL_THEME)).typography.labelStyle, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    IconViews.painterIcon(PainterResources.load(Drawables.ic_filter_logo, $composer), null, BorderFactory.size(modifierRoot, 18.0f), 0L, $composer, 440, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Only case 24 and the default branch tint from the theme's iconTint; case 27
                    // draws the same icon at 18 units with no tint.
                    IconViews.vectorIcon(StateUtils.getTintedIcon(), null, BorderFactory.size(modifierRoot, 15.0f), ((MaterialThemeValues) $composer.consume(AppColors.LOCAL_THEME)).colors.iconTint, $composer, 432, 0);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // One of three icons with a content description, alongside cases 11 and 18.
                    IconViews.vectorIcon(BitmapDecoder.getMoreIcon(), "More by this developer", BorderFactory.size(modifierRoot, 20.0f), 0L, $composer, 432, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    IconViews.vectorIcon(ActionIcons.getIcon(), null, BorderFactory.size(modifierRoot, 20.0f), 0L, $composer, 432, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    IconViews.vectorIcon(StateUtils.getTintedIcon(), null, BorderFactory.size(modifierRoot, 18.0f), 0L, $composer, 432, 8);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                UiComposer $composer = (UiComposer) obj;
                int $changed = (Integer) obj2;
                ScopeInstance scope = ScopeInstance.INSTANCE;
                // Reached for any index not listed above; draws the close icon with no modifier
                // and the theme's icon tint.
                if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2 ? true : noChange)) {
                    IconViews.vectorIcon(IconCaches.getClose(), null, null, ((MaterialThemeValues) $composer.consume(AppColors.LOCAL_THEME)).colors.iconTint, $composer, 48, 4);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenContentLambda2(int i, byte b) {
        // Ignores the byte and stores the index exactly as the other constructor does.
        index = i;
    }
}
