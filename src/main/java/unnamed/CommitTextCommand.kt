/*
 * Commits text into an EditingBuffer: apply replaces the composition if one is active, otherwise
 * the selection, then collapses the selection to a cursor placed relative to the text. Equality,
 * hashing and printing use only the text and newCursorPosition.
 */
package unnamed

public class CommitTextCommand(public val buffer: TextHolder, public val newCursorPosition: Int) : TextEditCommand {
    public constructor(text: String, newCursorPosition: Int) : this(TextHolder(text), newCursorPosition)

    override fun apply(editingBuffer: EditingBuffer) {
        // A compositionStart of -1 means no composition is active.
        if (editingBuffer.compositionStart != -1) {
            editingBuffer.replace(editingBuffer.compositionStart, this.buffer.text, editingBuffer.compositionEnd)
        } else {
            editingBuffer.replace(editingBuffer.selectionStart, this.buffer.text, editingBuffer.selectionEnd)
        }

        // The cursor only exists while the selection is collapsed
        val currentCursor = if (editingBuffer.selectionStart == editingBuffer.selectionEnd) editingBuffer.selectionEnd else -1
        // Positive values count from the cursor: a cursor at 10 gives 10 for 1 and 12 for 3. Zero
        // or negative values also subtract the text length, so a cursor at 10 with 0 and text
        // "abc" gives 7.
        val newCursorPos = if (newCursorPosition > 0)
            currentCursor + newCursorPosition - 1
        else
            currentCursor + newCursorPosition - this.buffer.text.length
        // A selection that is not collapsed gives a base of -1, so with 1 the result is -1, which
        // is clamped to 0.
        val cursor = newCursorPos.coerceIn(0, editingBuffer.content.length)
        editingBuffer.setSelection(cursor, cursor)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommitTextCommand) return false
        if (this.buffer.text != other.buffer.text) return false
        return this.newCursorPosition == other.newCursorPosition
    }

    public override fun hashCode(): Int {
        return this.buffer.text.hashCode() * 31 + this.newCursorPosition
    }

    public override fun toString(): String {
        return "CommitTextCommand(text='${this.buffer.text}', newCursorPosition=${this.newCursorPosition})"
    }
}
