/*
 * Two-argument function with two fixed modes. COLOR_CONVERTER turns a Color2 value into an ARGB
 * Integer and ignores the key. STYLE_MERGER, used for any mode other than 0, combines two
 * LabeledAction values field by field, preferring the first.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function2;

public final class ValueMerger implements Function2 {
    public static final ValueMerger COLOR_CONVERTER = new ValueMerger(0);
    public static final ValueMerger STYLE_MERGER = new ValueMerger(1);
    public final int mode;

    public ValueMerger(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        switch (this.mode) {
            case 0:
                // The result type varies: Boolean.FALSE for the unspecified marker, otherwise an
                // Integer.
                long j = ((Color2) value).value;
                // 16 marks an unspecified color, which is not saved
                return j == 16L ? Boolean.FALSE : Integer.valueOf(ConstraintFactoryExt.toArgb(j));
            default:
                LabeledAction first = (LabeledAction) key;
                LabeledAction second = (LabeledAction) value;
                // first may be null, and each field falls back on its own; e.g. a first with a
                // label but a null action yields first's label with second's action, and second
                // must be non-null whenever a fallback is needed.
                String str = first != null ? first.label : null;
                if (str == null) {
                    str = second.label;
                }
                Function function1 = first != null ? first.action : null;
                if (function1 == null) {
                    function1 = second.action;
                }
                return new LabeledAction(str, function1);
        }
    }
}
