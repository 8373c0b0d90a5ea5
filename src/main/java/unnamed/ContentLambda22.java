/*
 * Captures every argument for NumberFormatter.AppListScreen. When invoked with a Composer, it
 * calls that method with the captured values, so the call can be replayed as a two-argument
 * lambda.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda22 implements Function2 {
    public final String label;
    public final List options;
    public final Set selected;
    public final boolean readOnly;
    public final boolean loading;
    public final Callback3 onItemFocused;
    public final Function0 onConfirm;
    public final Function1 onLongClick;
    public final Function1 onClick;
    public final Function0 onReachBottom;
    /**
     * Caller's first flag word. It is not forwarded as is: invoke sets bit 0 and passes the result
     * through SharedHelpers.interleaveBits.
     */
    public final int changed;
    /**
     * Second flag word, forwarded unchanged as the last argument.
     */
    public final int changed1;

    public ContentLambda22(String label, List options, Set selected, boolean readOnly, boolean loading, Callback3 onItemFocused, Function0 onConfirm, Function1 onLongClick, Function1 onClick, Function0 onReachBottom, int changed, int changed1) {
        this.label = label;
        this.options = options;
        this.selected = selected;
        this.readOnly = readOnly;
        this.loading = loading;
        this.onItemFocused = onItemFocused;
        this.onConfirm = onConfirm;
        this.onLongClick = onLongClick;
        this.onClick = onClick;
        this.onReachBottom = onReachBottom;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        Composer c = (Composer) composer;
        // Bit 0 is set on the input before interleaving, so changed = 0 becomes interleaveBits(1).
        int i3 = SharedHelpers.interleaveBits(changed | 1);
        NumberFormatter.AppListScreen(this.label, options, selected, readOnly, loading, onItemFocused, onConfirm, onLongClick, onClick, onReachBottom, c, i3, changed1);
        return Unit.INSTANCE;
    }
}
