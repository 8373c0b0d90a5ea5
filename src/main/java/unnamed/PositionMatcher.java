/*
 * Text matcher that finds which span contains a fixed character index and leaves that span's
 * bounds in start and end. Both stay -1 when no span covers the index.
 */
package unnamed;

public final class PositionMatcher implements TextMatcher {
    public final int index;
    public int start = -1;
    public int end = -1;

    public PositionMatcher(int index) {
        this.index = index;
    }

    @Override
    public final Object getValue() {
        return this;
    }

    // Stops at the span that covers the index and records its bounds.
    @Override
    public final boolean matches(CharSequence text, int spanStart, int spanEnd, TextSpan span) {
        int index = this.index;
        if (spanStart <= index && index < spanEnd) {
            this.start = spanStart;
            this.end = spanEnd;
            return false;
        }
        // Returning true continues the search while spans end at or before the index. For index 5,
        // span 2..5 continues and span 5..9 matches. A span starting after the index stops the
        // search unmatched.
        return spanEnd <= index;
    }
}
