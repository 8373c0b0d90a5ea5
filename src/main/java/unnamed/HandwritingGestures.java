/*
 * Turns handwriting gestures into editor commands sent to a listener. The fallback path commits
 * the gesture's fallback text, if there is any, and returns one of two status codes. The
 * word-range path reads a packed start/end range and may grow it to cover a whole run of word
 * characters. It then sends a cursor placement and a selection command together as one command
 * list.
 */
package unnamed;

import android.view.inputmethod.HandwritingGesture;

public abstract class HandwritingGestures {
    /**
     * Returns 3 and sends nothing when the gesture has no fallback text. Otherwise it commits that
     * text with argument 1 and returns 5.
     */
    public static int handleFallbackGesture(HandwritingGesture handwritingGesture, EventListener listener) {
        String fallbackText = handwritingGesture.getFallbackText();
        if (fallbackText == null) {
            return 3;
        }
        listener.invoke(new CommitTextCommand(fallbackText, 1));
        return 5;
    }

    public static void selectWordRange(long l, TextHolder textHolder, boolean expand, EventListener listener) {
        if (expand) {
            int defaultToken = CancelToken.DEFAULT;
            // Start is in the high 32 bits and end in the low 32 bits. For example,
            // 0x0000000300000007 gives start 3 and end 7.
            int start = (int)(l >> 32);
            int end = (int)(l & 0xFFFFFFFFL);
            // When no character lies before start or after end, code point 10 (a line feed) is
            // used instead, so the boundary tests see a non-word character there.
            int after = 10;
            int before;
            if (start > 0) {
                before = Character.codePointBefore(textHolder, start);
            } else {
                before = 10;
            }
            if (end < textHolder.text.length()) {
                after = Character.codePointAt(textHolder, end);
            }
            // Grows backwards when the character before start is a word character and the one at
            // end is a space or punctuation. In "hello world" with range (5,5), start walks from 5
            // down to 0, giving (0,5).
            if (DimensionValue.isWordPart(before) && (DimensionValue.isSpace(after) || DimensionValue.isPunctuation(after))) {
                // extend the range backwards over the preceding run
                do {
                    // Steps by charCount, so a surrogate pair moves two chars. Stopping at index 0
                    // keeps codePointBefore from reading before the text.
                    start -= Character.charCount(before);
                    if (start == 0) {
                        break;
                    }
                    before = Character.codePointBefore(textHolder, start);
                } while (DimensionValue.isWordPart(before));
                l = StateFactory.packRange(start, end);
            } else if (DimensionValue.isWordPart(after) && (DimensionValue.isSpace(before) || DimensionValue.isPunctuation(before))) {
                // extend the range forwards over the following run
                while (true) {
                    // Grows forwards under the mirror condition and stops at the text length or at
                    // the first character that is not a word character.
                    end += Character.charCount(after);
                    if (end != textHolder.text.length()) {
                        after = Character.codePointAt(textHolder, end);
                        if (DimensionValue.isWordPart(after)) {
                            continue;
                        }
                    }
                    l = StateFactory.packRange(start, end);
                    break;
                }
            }
        }
        // Uses the low 32 bits of the possibly grown range, so the cursor collapses onto its end.
        int selectionEnd = (int)(0xFFFFFFFFL & l);
        TextRange cursor = new TextRange(selectionEnd, selectionEnd);
        int length = CancelToken.getFlags(l);
        // The listener gets the cursor placement first and the selection command second, in this
        // order.
        PressKeyCommands[] pressKeyCommandsArray = new PressKeyCommands[]{cursor, new SetSelectionCommand(length, 0)};
        listener.invoke(new EditCommandList(pressKeyCommandsArray));
    }
}
