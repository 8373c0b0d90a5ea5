/*
 * Holds seventeen values captured for a composable call. When invoked with a Composer, it hands
 * them to BitmapDecoder.decode together with two flag values derived from the stored masks. The
 * second invoke argument is ignored and Unit is returned. Since every field is final, each
 * instance replays one fixed set of arguments.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {
    public final ActionSet textValue;
    public final Function1 onValueChange;
    public final CoroutineContextElement keyboardOptions;
    public final ItemKey inputs;
    public final TextFieldColors colors;
    public final Function1 onTextLayout;
    public final EventBus decorationBox;
    public final SolidColor cursorBrush;
    public final boolean singleLine;
    /**
     * minLines and maxLines are passed on unchecked; this class does not require minLines ≤
     * maxLines.
     */
    public final int minLines;
    public final int maxLines;
    public final ImeOptions interactionSource;
    public final TextSelectionColors selectionTheme;
    public final boolean enabled;
    public final ComposableContent shape;
    /**
     * Both masks are kept only so that invoke can derive the two flag values on each call.
     */
    public final int changed;
    public final int changedDefault;

    /**
     * Fields are stored in parameter order and passed on in that same order, with the composer and
     * the two derived flags last.
     */
    public TextFieldInvoker(ActionSet actionSet, Function1 function1, CoroutineContextElement coroutineContextElement, ItemKey layoutState, TextFieldColors textFieldColors, Function1 function12, EventBus eventBus, SolidColor solidColor, boolean singleLine, int n, int n2, ImeOptions imeOptions, TextSelectionColors textSelectionColors, boolean enabled, ComposableContent composableContent, int n3, int n4) {
        this.textValue = actionSet;
        this.onValueChange = function1;
        this.keyboardOptions = coroutineContextElement;
        this.inputs = layoutState;
        this.colors = textFieldColors;
        this.onTextLayout = function12;
        this.decorationBox = eventBus;
        this.cursorBrush = solidColor;
        this.singleLine = singleLine;
        this.minLines = n;
        this.maxLines = n2;
        this.interactionSource = imeOptions;
        this.selectionTheme = textSelectionColors;
        this.enabled = enabled;
        this.shape = composableContent;
        this.changed = n3;
        this.changedDefault = n4;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Casts the first argument to Composer, so any other type throws ClassCastException.
        Composer composer = (Composer)object;
        // The lowest bit is forced on before interleaving. For example, changed = 4 is interleaved
        // as 5.
        int changedFlags = SharedHelpers.interleaveBits(this.changed | 1);
        // The default mask is interleaved as it was stored, with no bits added.
        int defaultFlags = SharedHelpers.interleaveBits(this.changedDefault);
        BitmapDecoder.decode(this.textValue, this.onValueChange, this.keyboardOptions, this.inputs, this.colors, this.onTextLayout, this.decorationBox, this.cursorBrush, this.singleLine, this.minLines, this.maxLines, this.interactionSource, this.selectionTheme, this.enabled, this.shape, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
