/*
 * Holds a view model, UI state, two sets, chip colors and a group of callbacks, and hands all of
 * them to PanelBinder.render each time it is invoked as a two-argument function. The constructor
 * stores the references; invoke supplies the Composer and a bit value, then returns Unit.
 */
package unnamed;

import java.util.Set;

import com.renvilor.vyxelapps.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelUpdater implements Function2 {
    public final UiState owner;
    public final AppViewModel context;
    public final Function0 onStart;
    public final Set items;
    public final ChipColors settings;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final Function0 onOpen;
    public final Function1 onChange;
    public final Function0 onReset;
    public final Function0 onDismiss;
    public final Function0 onSave;
    public final Function0 onCancel;
    public final Set selection;
    public final Function1 onResult;

    public PanelUpdater(UiState owner, AppViewModel context, Function0 onStart, Set items, ChipColors settings, Function1 onSelect, Function0 onClose, Function0 onOpen, Function1 onChange, Function0 onReset, Function0 onDismiss, Function0 onSave, Function0 onCancel, Set selection, Function1 onResult, int extra) {
        this.owner = owner;
        this.context = context;
        this.onStart = onStart;
        this.items = items;
        this.settings = settings;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onOpen = onOpen;
        this.onChange = onChange;
        this.onReset = onReset;
        this.onDismiss = onDismiss;
        this.onSave = onSave;
        this.onCancel = onCancel;
        this.selection = selection;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer ch = (Composer) composer;
        ((Integer) changed).getClass();
        // The cast and dereference above make a null or non-Integer second argument fail before
        // rendering. Its value is never read; the bits come from a fixed constant.
        int bits = SharedHelpers.interleaveBits(920125825);
        // Fields are passed in declaration order, followed by the composer and the bits.
        PanelBinder.render(this.owner, context, onStart, items, settings, onSelect, onClose, onOpen, onChange, onReset, onDismiss, onSave, onCancel, selection, onResult, ch, bits);
        return Unit.INSTANCE;
    }
}
