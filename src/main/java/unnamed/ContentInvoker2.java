/*
 * Captures twenty-six values when constructed and forwards them all to
 * AppStoreComposables.SearchResults on each invocation. The first invoke argument must be a
 * Composer and the second is ignored. Every call passes a change-flag value built from the
 * constant 1, and the call returns Unit. The fields are final, so new arguments need a new
 * instance.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker2 implements Function2 {
    /**
     * Each field keeps the reference passed to the constructor. The same objects, including the
     * shared valueHolder state and the callbacks, reach every SearchResults call.
     */
    public final String label;
    public final List items;
    public final Platform sourceState;
    public final Set selected;
    public final Set expanded;
    public final List headers;
    public final List footers;
    public final List extras;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final boolean dismissible;
    public final ChipColors shape;
    public final MutableState valueHolder;
    public final Function1 onChange;
    public final Function1 onStart;
    public final Function1 onEnd;
    public final Function1 onCancel;
    public final boolean visible;
    public final Platform parentState;
    public final Step config;
    public final SearchFilters style;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Map attributes;

    /**
     * Fields are assigned in parameter order, and invoke passes them on in that same order. The
     * trailing int is accepted but never stored.
     */
    public ContentInvoker2(String string, List list, Platform platform, Set set, Set set2, List list2, List list3, List list4, Function1 function1, Function0 function0, boolean dismissible, ChipColors chipColors, MutableState mutableState, Function1 function12, Function1 function13, Function1 function14, Function1 function15, boolean visible, Platform platform2, Step step, SearchFilters searchFilters, Function1 function16, Function1 function17, Function1 function18, Function1 function19, Map map, int n) {
        this.label = string;
        this.items = list;
        this.sourceState = platform;
        this.selected = set;
        this.expanded = set2;
        this.headers = list2;
        this.footers = list3;
        this.extras = list4;
        this.onSelect = function1;
        this.onDismiss = function0;
        this.dismissible = dismissible;
        this.shape = chipColors;
        this.valueHolder = mutableState;
        this.onChange = function12;
        this.onStart = function13;
        this.onEnd = function14;
        this.onCancel = function15;
        this.visible = visible;
        this.parentState = platform2;
        this.config = step;
        this.style = searchFilters;
        this.onClick = function16;
        this.onLongClick = function17;
        this.onFocus = function18;
        this.onBlur = function19;
        this.attributes = map;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // The flags come from the constant 1 rather than from any stored field, so every call
        // passes the same value.
        int changed = SharedHelpers.interleaveBits(1);
        // Whatever SearchResults returns is discarded. Repeated calls send identical captured
        // arguments.
        AppStoreComposables.SearchResults(this.label, this.items, this.sourceState, this.selected, this.expanded, this.headers, this.footers, this.extras, this.onSelect, this.onDismiss, this.dismissible, this.shape, this.valueHolder, this.onChange, this.onStart, this.onEnd, this.onCancel, this.visible, this.parentState, this.config, this.style, this.onClick, this.onLongClick, this.onFocus, this.onBlur, this.attributes, composer, changed);
        // Function2 must return an object, and Unit signals that there is no meaningful result.
        return Unit.INSTANCE;
    }
}
