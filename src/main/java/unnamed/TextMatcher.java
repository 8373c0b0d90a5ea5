/*
 * contract: test the text between start and end against a span, and expose a value.
 */
package unnamed;

public interface TextMatcher {
    Object getValue();
    boolean matches(CharSequence text, int start, int end, TextSpan spanned);
}
