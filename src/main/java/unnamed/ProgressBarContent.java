/*
 * Composable content that builds the modifier chain for a scrollable text field and places its
 * inner content. Each call bounds the height from the continuation's minimum-height state and adds
 * a line-limit modifier when asked. It then picks a vertical or horizontal scroll modifier from
 * the scroller position's orientation, following the selection edge that just moved. The scroller
 * position carries the last selection between calls, so each call both reads and updates it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ProgressBarContent implements Function2 {
    /**
     * When false, the line-limit modifier is never added, whatever the line counts are.
     */
    public final boolean DefaultProgressBarTrackHeight;
    /**
     * Maximum line count; it is also passed on to ContentSwitcher.
     */
    public final int DefaultProgressBarValueRange;
    /**
     * Minimum line count; LineLimits.validate checks it together with the maximum before use.
     */
    public final int GetColor;
    public final Function1 HasAction;
    public final ItemKey itemKey;
    public final CancellableContinuation2 continuation;
    public final ScrollerPosition scrollerPosition;
    public final ActionSet actionSet;
    public final VisualTransform transform;
    public final CoroutineContextElement firstModifier;
    public final CoroutineContextElement secondModifier;
    public final CoroutineContextElement thirdModifier;
    public final CoroutineContextElement fourthModifier;
    public final AppCatalogRepository repository;
    public final ContinuationHolder2 continuationHolder;
    public final boolean enabledFlag;
    public final InputHandle inputHandle;
    public final CoroutineScope scope;
    public final FocusHandle focusHandle;
    public final ComposeDensity density;

    public ProgressBarContent(ItemKey itemKey, CancellableContinuation2 cancellableContinuation2, int i, int i2, boolean z, ScrollerPosition scrollerPosition, ActionSet actionSet, VisualTransform transform, CoroutineContextElement coroutineContextElement, CoroutineContextElement coroutineContextElement2, CoroutineContextElement coroutineContextElement3, CoroutineContextElement coroutineContextElement4, AppCatalogRepository appCatalogRepository, ContinuationHolder2 continuationHolder2, boolean z2, InputHandle inputHandle, CoroutineScope coroutineScope, Function1 function1, FocusHandle focusHandle, ComposeDensity composeDensity) {
        this.itemKey = itemKey;
        this.continuation = cancellableContinuation2;
        this.GetColor = i;
        this.DefaultProgressBarValueRange = i2;
        this.DefaultProgressBarTrackHeight = z;
        this.scrollerPosition = scrollerPosition;
        this.actionSet = actionSet;
        this.transform = transform;
        this.firstModifier = coroutineContextElement;
        this.secondModifier = coroutineContextElement2;
        this.thirdModifier = coroutineContextElement3;
        this.fourthModifier = coroutineContextElement4;
        this.repository = appCatalogRepository;
        this.continuationHolder = continuationHolder2;
        this.enabledFlag = z2;
        this.inputHandle = inputHandle;
        this.scope = coroutineScope;
        this.HasAction = function1;
        this.focusHandle = focusHandle;
        this.density = composeDensity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionSet actionSet = this.actionSet;
        long selection = actionSet.selection;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (com.renvilor.vyxelapps.R(changed & 1, (changed & 3) != 2)) {
            CancellableContinuation2 cancellableContinuation2 = this.continuation;
            float f = ((Dp) cancellableContinuation2.minHeightState.getValue()).c;
            float f2 = Dp.b(f, 0.0F) ? Float.NaN : f;
            // The height's lower bound comes from the continuation's state. The upper bound is the
            // same value, except when Dp.b holds for it against 0.0F, in which case NaN is passed
            // instead.
            CoroutineContextElement sizeModifier = SizeModifiers.heightIn(EmptyModifier.Empty, f, f2);
            int minLines = this.GetColor;
            int maxLines = this.DefaultProgressBarValueRange;
            LineLimits.validate(minLines, maxLines);
            ItemKey itemKey = this.itemKey;
            // The default limits of 1 and Integer.MAX_VALUE add nothing. For example, minLines 1
            // and maxLines 3 with the flag set appends a LineLimitModifier.
            if ((minLines != 1 || maxLines != Integer.MAX_VALUE) && DefaultProgressBarTrackHeight) {
                sizeModifier = sizeModifier.then(new LineLimitModifier(itemKey, minLines, maxLines));
            }
            boolean instanceChanged = composer.h(cancellableContinuation2);
            Object remembered = composer.O();
            // The StateCallback is rebuilt only when composer.h flags the continuation or the
            // stored slot holds the DEFAULT sentinel; otherwise the stored one is reused.
            if (instanceChanged || remembered == TyDefaults.DEFAULT) {
                remembered = new StateCallback(13, cancellableContinuation2);
                composer.k0(remembered);
            }
            Function0 function0 = (Function0) remembered;
            ScrollerPosition position = this.scrollerPosition;
            Orientation orientation = (Orientation) position.orientationState.getValue();
            int stability = CancelToken.STABILITY;
            // Offset to follow: the changed start, else the changed end, else the smaller end
            int offset = (int) (selection >> 32);
            long previous = position.previousSelection;
            if (offset == (int) (previous >> 32)) {
                offset = (int) (selection & 0xffffffffL);
                if (offset == (int) (0xffffffffL & previous)) {
                    offset = CancelToken.min(selection);
                }
            }
            // Stored only after the comparison above, so the next call compares against this
            // call's selection.
            position.previousSelection = selection;
            RichText text = actionSet.text;
            TransformedContent transformed = Transforms.apply(this.transform, text);
            int ordinal = orientation.ordinal();
            CoroutineContextElement scrollModifier;
            // Ordinal 0 scrolls vertically and ordinal 1 horizontally; any other ordinal ends in
            // Exhaustive.fail and a null result.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    Exhaustive.fail();
                    return null;
                }
                scrollModifier = new HorizontalScrollModifier(position, offset, transformed, function0);
            } else {
                scrollModifier = new VerticalScrollModifier(position, offset, transformed, function0);
            }
            // The chain runs in this order: height and line limits, the layout and draw wrappers,
            // the scroll modifier, the first two supplied modifiers, a MinSizeElement for the item
            // key, then the last two supplied modifiers.
            CoroutineContextElement combined = DrawModifiers.apply(LayoutModifiers.apply(sizeModifier)).then(scrollModifier).then(this.firstModifier).then(this.secondModifier).then(new MinSizeElement(itemKey)).then(this.thirdModifier).then(this.fourthModifier);
            AppCatalogRepository repository = this.repository;
            // The chain gains the repository's cursor handling. The inner content is a
            // ContentSwitcher remembered under the constant 1412697320, and it receives maxLines.
            LayoutBox.place(TextFieldModifiers.withCursor(combined, repository), ContentLayout.rememberLambda(1412697320, new ContentSwitcher(this.continuationHolder, cancellableContinuation2, this.enabledFlag, this.inputHandle, this.scope, this.HasAction, actionSet, this.focusHandle, this.density, repository, maxLines), composer), composer, 48);
        } else {
            // Reached when the check on changed fails; nothing is built or placed.
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
