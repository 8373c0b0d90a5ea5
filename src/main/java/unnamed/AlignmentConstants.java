/*
 * Re-exports the nine alignment presets from AlignmentStyles as static constants, with bottomEnd
 * typed as AlignmentSpec rather than Alignment. Class loading also runs a range check on a literal
 * percent value.
 */
package unnamed;

public abstract class AlignmentConstants {

    public static final Alignment topStart = AlignmentStyles.topStart;

    public static final Alignment topCenter = AlignmentStyles.topCenter;

    public static final Alignment topEnd = AlignmentStyles.topEnd;

    public static final Alignment centerStart = AlignmentStyles.centerStart;

    public static final Alignment center = AlignmentStyles.center;

    public static final Alignment centerEnd = AlignmentStyles.centerEnd;

    public static final Alignment bottomStart = AlignmentStyles.bottomStart;

    public static final Alignment bottomCenter = AlignmentStyles.bottomCenter;

    public static final AlignmentSpec bottomEnd = AlignmentStyles.bottomEnd;

    static {
        // The operand is the literal 100, which lies inside [0, 100], so this condition is always
        // false and the warning is never logged.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            Log2.warn("The percent should be in the range of [0, 100]");
        }
    }
}
