/*
 * Finds segments of text with a java.text.BreakIterator and returns each as a range built by the
 * base class. impl must be assigned before setText, which stores the text in the base and gives it
 * to impl. Kind 0 returns the span between adjacent boundaries. Any other kind returns only spans
 * of letters or digits, tested with isWordCharAt and isEndBoundary.
 */
package unnamed

import java.text.BreakIterator

class BreakIteratorSegmenter(val kind: Int) : BreakIteratorBase() {

    lateinit var impl: BreakIterator

    fun setText(text: String) {
        sourceText = text
        impl.setText(text)
    }

    override fun following(current: Int): IntArray? {
        var offset = current
        if (kind == 0) {
            val length = text().length
            if (length > 0 && offset < length) {
                if (offset < 0) {
                    offset = 0
                }
                // Advances until the offset is a boundary, then returns the span from there up to
                // the next boundary; reaching DONE (-1) ends with null.
                do {
                    if (impl.isBoundary(offset)) {
                        val end = impl.following(offset)
                        if (end == -1) {
                            return null
                        }
                        return range(offset, end)
                    }
                    offset = impl.following(offset)
                } while (offset != -1)
            }
            return null
        } else {
            if (text().length > 0 && offset < text().length) {
                if (offset < 0) {
                    offset = 0
                }
                do {
                    // Stop at a word character or at the start of a word
                    if (isWordCharAt(offset) || isWordCharAt(offset) && (offset == 0 || !isWordCharAt(offset - 1))) {
                        val end = impl.following(offset)
                        return if (end != -1 && isEndBoundary(end)) {
                            range(offset, end)
                        } else {
                            null
                        }
                    }
                    offset = impl.following(offset)
                } while (offset != -1)
            }
            return null
        }
    }

    override fun preceding(current: Int): IntArray? {
        var offset = current
        if (kind == 0) {
            val length = text().length
            if (length > 0 && offset > 0) {
                if (offset > length) {
                    offset = length
                }
                do {
                    if (impl.isBoundary(offset)) {
                        val start = impl.preceding(offset)
                        if (start == -1) {
                            return null
                        }
                        return range(start, offset)
                    }
                    offset = impl.preceding(offset)
                } while (offset != -1)
            }
            return null
        } else {
            val length = text().length
            if (length > 0 && offset > 0) {
                if (offset > length) {
                    offset = length
                }
                do {
                    // Stops after a word end, then keeps the range only if its start begins a
                    // word. Example: in "ab cd" from 5, if impl gives 3, the range is 3 to 5.
                    if (offset <= 0 || isWordCharAt(offset - 1) || isEndBoundary(offset)) {
                        val start = impl.preceding(offset)
                        // Only a range that begins at the start of a word counts
                        return if (start != -1 && isWordCharAt(start) && (start == 0 || !isWordCharAt(start - 1))) {
                            range(start, offset)
                        } else {
                            null
                        }
                    }
                    offset = impl.preceding(offset)
                } while (offset != -1)
            }
            return null
        }
    }

    /**
     * In "ab cd", offsets 2 and 5 are word ends; 1 is not.
     */
    fun isEndBoundary(offset: Int): Boolean {
        return offset > 0 && isWordCharAt(offset - 1) && (offset == text().length || !isWordCharAt(
            offset
        ))
    }

    /**
     * Offsets are char indices; at a high surrogate, codePointAt reads the whole supplementary
     * character.
     */
    fun isWordCharAt(offset: Int): Boolean {
        return offset >= 0 && offset < text().length && Character.isLetterOrDigit(
            text().codePointAt(offset)
        )
    }

    companion object {
        @JvmField
        var firstInstance: BreakIteratorSegmenter? = null

        @JvmField
        var secondInstance: BreakIteratorSegmenter? = null
    }
}
