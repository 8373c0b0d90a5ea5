/*
 * Replaces the current composition, or the selection when there is none, with the given text and
 * marks that text as the composition. It then places a collapsed cursor relative to the edit.
 * Equality and hashing cover both the text and the cursor position.
 */
package unnamed

class SetComposingTextCommand(
    private val text: String,
    private val newCursorPosition: Int
) : TextEditCommand {
    override fun apply(buffer: EditingBuffer) {
        val composingText = this.text
        val tmpStart = buffer.compositionStart
        var tmpEnd = -1
        // A compositionStart of -1 means no composition, so the selection range is replaced
        // instead.
        if (tmpStart != tmpEnd) {
            val compositionEnd = buffer.compositionEnd
            buffer.replaceComposition(tmpStart, composingText, compositionEnd)
            if (composingText.length > 0) {
                buffer.setComposition(tmpStart, composingText.length + tmpStart)
            }
        } else {
            val selStart = buffer.selectionStart
            val selEnd = buffer.selectionEnd
            buffer.replaceComposition(selStart, composingText, selEnd)
            if (composingText.length > 0) {
                buffer.setComposition(selStart, composingText.length + selStart)
            }
        }
        // If the selection is not collapsed after the replacement, the base stays -1.
        var baseCursor = tmpEnd
        if (buffer.selectionStart == buffer.selectionEnd) {
            val selectionEnd = buffer.selectionEnd
            baseCursor = selectionEnd
        }
        val baseArrangement = baseCursor
        // With base 5 and position 1 the cursor lands at 5; with base 5, text "ab" and position 0
        // it lands at 3.
        val target = if (newCursorPosition > 0) {
            baseArrangement + newCursorPosition - 1
        } else {
            baseArrangement + newCursorPosition - text.length
        }
        val safeIdx = target.coerceIn(0, buffer.content.length)
        buffer.setSelection(safeIdx, safeIdx)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false
        if (text != other.text) return false
        return newCursorPosition == other.newCursorPosition
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String {
        return "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
    }
}
