/*
 * Composable lambda with two variants, chosen by the constructor. Variant 0 forwards a modifier,
 * two floats, a corner shape and a long to ShapeDrawer.draw. Variant 1 draws a dismissible
 * announcement card. The three Object fields are shared between the variants and cast back in
 * invoke, so what each one holds depends on munmber. The card is a full-width box containing a
 * rounded surface with the announcement content, plus a circular close button aligned to a corner
 * of that box.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DismissAnnouncementContent implements Function2 {
    /**
     * 0 for the ShapeDrawer call, 1 for the announcement card. It is fixed by the constructor.
     */
    public final int munmber;
    /**
     * Holds the CornerShape in variant 0 and the content action in variant 1.
     */
    public final Object onDismiss;
    /**
     * Passed to draw in variant 0 and captured into the card content lambda in variant 1.
     */
    public final long timeout;
    /**
     * Holds the UiModifier in variant 0 and the Announcement in variant 1.
     */
    public final Object state;
    /**
     * Holds the ShapeDrawer in variant 0 and the dismiss click callback in variant 1.
     */
    public final Object action;
    /**
     * In variant 1 this goes to BorderFactory.limitHeight for the card surface, while endPadding
     * is captured by the content lambda.
     */
    public final float startPadding;
    public final float endPadding;

    public DismissAnnouncementContent(ShapeDrawer columnScope, UiModifier modifier, float startPadding, float endPadding, CornerShape cornerShape, long timeout, int flags) {
        this.munmber = 0;
        this.action = columnScope;
        this.state = modifier;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onDismiss = cornerShape;
        this.timeout = timeout;
    }

    public DismissAnnouncementContent(float startPadding, Function0 onDismissClick, Announcement announcement, float endPadding, Function0 onContentAction, long timeout) {
        this.munmber = 1;
        this.startPadding = startPadding;
        this.action = onDismissClick;
        this.state = announcement;
        this.endPadding = endPadding;
        this.onDismiss = onContentAction;
        this.timeout = timeout;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.munmber;
        long timeout = this.timeout;
        Object dismissValue = this.onDismiss;
        Object stateValue = this.state;
        Object actionValue = this.action;
        switch (variant) {
            case 0: {
                ShapeDrawer drawer = (ShapeDrawer) actionValue;
                UiModifier modifier = (UiModifier) stateValue;
                CornerShape shape = (CornerShape) dismissValue;
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Incoming change flags are ignored, and draw always receives
                // interleaveBits(196609).
                drawer.draw(modifier, this.startPadding, this.endPadding, shape, timeout, composer, SharedHelpers.interleaveBits(196609));
                return Unit.INSTANCE;
            }
            default: {
                Function0 onDismissClick = (Function0) actionValue;
                Announcement announcement = (Announcement) stateValue;
                Function0 onContentAction = (Function0) dismissValue;
                UiComposer composer2 = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                // The whole card is skipped when shouldExecute declines, based on bit 0 and on
                // whether the low two bits equal 2.
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierRoot emptyModifier = ModifierRoot.Empty;
                    // The outer box fills the width and has 16 of horizontal padding.
                    UiModifier rowModifier = SpacingUtils.paddingHorizontal(BorderFactory.fillWidth(emptyModifier, 1.0f), 16.0f, 0.0f, 2);
                    MeasurePolicy2 boxPolicy = BoxPolicies.boxPolicy(NullCallbacks.BOX_START, false);
                    int hashCode = Long.hashCode(composer2.compoundKeyHash);
                    StateReader locals = composer2.currentLocals();
                    UiModifier materialized = BitmapDecoder.materialize(composer2, rowModifier);
                    ComposeNodeInfo.Companion.getClass();
                    // Same node setup as the close button below: create while inserting, otherwise
                    // reuse, then push the policy, locals, key hash and modifier.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(FocusNode.FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(composer2, boxPolicy, NullProviders.SET_POLICY);
                    NodeUpdater.update(composer2, locals, NullProviders.SET_LOCALS);
                    NodeUpdater.update(composer2, Integer.valueOf(hashCode), NullProviders.SET_KEY_HASH);
                    NodeUpdater.initialize(composer2);
                    NodeUpdater.update(composer2, materialized, NullProviders.SET_MODIFIER);
                    // The surface fills the width, its height passes through limitHeight with
                    // startPadding, and it has 24-radius corners in the theme's surfaceVariant
                    // color.
                    UiModifier bgModifier = BorderFactory.limitHeight(BorderFactory.fillWidth(emptyModifier, 1.0f), 0.0f, this.startPadding, 1);
                    CornerRadii shape = CornerSizes.rounded(24.0f);
                    long color = ((AppTheme) composer2.consume(AppColors.LocalTheme)).colors.surfaceVariant;
                    // The announcement, endPadding, content action and timeout are captured in a
                    // MultiLambda that the surface composes as its content.
                    SurfaceLayout.show(bgModifier, shape, color, 0L, 6.0f, 0.0f, null, ComposeRuntime.lambda(-206446031, new MultiLambda(announcement, this.endPadding, onContentAction, this.timeout), composer2), composer2, 12607488, 104);
                    BoxAlignment cornerAlignment = NullCallbacks.BOX_CORNER;
                    UiModifier alignedModifier = BoxScopeHolder.INSTANCE.align(emptyModifier, cornerAlignment);
                    UiModifier paddedModifier = SpacingUtils.padding(alignedModifier, 10.0f);
                    // The close button is a 32 square placed 10 in from the corner box alignment,
                    // clipped to a circle and filled with the dark color at 0.45 alpha.
                    UiModifier closeBackground = Animations.background(BorderModifiers.clip(BorderFactory.square(paddedModifier, 32.0f), CornerSizes.CIRCLE), Color2.withAlpha(0.45f, Color2.DARK), ShapeDefaults.RECTANGLE);
                    // The click wrapper is remembered and rebuilt only when onDismissClick changes
                    // or nothing is remembered yet. Recompositions with the same callback
                    // therefore reuse the same Function0.
                    boolean changed = composer2.changed(onDismissClick);
                    Object value = composer2.rememberedValue();
                    if (changed || value == ComposerKeys.DEFAULT) {
                        value = new BlockWrapper(onDismissClick, 7);
                        composer2.updateRememberedValue(value);
                    }
                    UiModifier closeClickable = ClickableFactory.clickable(closeBackground, false, null, (Function0) value, 15);
                    MeasurePolicy2 centerPolicy = BoxPolicies.boxPolicy(NullCallbacks.BOX_CENTER, false);
                    int closeKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    StateReader closeLocals = composer2.currentLocals();
                    UiModifier closeMaterialized = BitmapDecoder.materialize(composer2, closeClickable);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(FocusNode.FACTORY);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.update(composer2, centerPolicy, NullProviders.SET_POLICY);
                    NodeUpdater.update(composer2, closeLocals, NullProviders.SET_LOCALS);
                    NodeSetup.applyKeyHash(closeKeyHash, composer2, NullProviders.SET_KEY_HASH, composer2);
                    NodeUpdater.update(composer2, closeMaterialized, NullProviders.SET_MODIFIER);
                    // An 18-square close icon in the light color, labelled "Dismiss announcement"
                    // as its content description.
                    IconImage.draw(IconVectors.close(), "Dismiss announcement", BorderFactory.square(emptyModifier, 18.0f), Color2.LIGHT, composer2, 3504, 0);
                    // The first end closes the close-button box and the second closes the outer
                    // full-width box.
                    composer2.end(true);
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
