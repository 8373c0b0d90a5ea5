/*
 * Implements selection notification, cut and paste for a SyncSession. Cut and paste rebuild the
 * text from the parts before and after the selection, then push the result through onValueChange
 * with a collapsed cursor, hide the selection handles and set state.userEdited. Paste also
 * restores styling from a Spanned clip by decoding each Compose SpanStyle annotation's Base64
 * value as a Parcel of tagged fields.
 */
package unnamed

import android.os.Parcel
import android.text.Annotation
import android.text.Spanned
import android.util.Base64

/**
 * Notifies selectionListener only once the selection has settled and is non-empty and not
 * collapsed; a missing selection or listener ends the call silently.
 */
internal suspend fun SyncSession.syncSelection() {
    awaitSelectionSettled()
    val (text, token) = SyncSession.selectionOf(this) ?: return
    val el = selectionListener ?: return
    if (text.isNotEmpty() && !CancelToken.isCollapsed(token)) el.onSelected(text, token)
}

internal suspend fun SyncSession.cutSelection() {
    val sel: TextHolder
    // A cut needs a non-collapsed selection in an editable field that is not masked by
    // PasswordMask; otherwise nothing changes and the clipboard is left untouched.
    if (!CancelToken.isCollapsed(value.selection) && isEditable() && transformation !is PasswordMask) {
        sel = ValueTexts.selectedText(value)
        val before = ValueTexts.textBeforeSelection(value, value.text.text.length)
        val header = ValueTexts.textAfterSelection(value, value.text.text.length)
        val newBuffer = TextBuilder(before).apply { append(header) }.build()
        // The cursor collapses at the former selection start, so cutting range 2..5 leaves the
        // cursor at 2.
        val selection = CancelToken.start(value.selection)
        onValueChange(SyncSession.createValue(newBuffer, TextComposables.rangeOf(selection, selection)))
        setHandleState(SelectionHandleMode.None)
        state.userEdited = true
    } else return

    // The clipboard is written only after the value update; with no clipboard the text is still
    // removed but not copied.
    clipboard?.let { it.setClipData(ClipModifiers.toClipDataHolder(sel)) }
}

internal suspend fun SyncSession.pasteFromClipboard() {
    val hl = clipboard ?: return
    // Only the first clip item is read; a missing clip, item or text ends the paste with no
    // change.
    val textClip = hl.getClipData()?.clipData?.getItemAt(0)?.text ?: return
    val padded = if (textClip is Spanned) {
        val spans = textClip.getSpans(0, textClip.length, Annotation::class.java)
        val ranges = mutableListOf<ItemRange>()
        for (i in spans.indices) {
            val annotation = spans[i]
            // Only annotations with this key are decoded, and each one's range comes from its span
            // start and end in the clip.
            if (annotation.key == "androidx.compose.text.SpanStyle") {
                val start = textClip.getSpanStart(annotation)
                val end = textClip.getSpanEnd(annotation)
                // Each annotation gets its own Parcel, which is recycled once its fields are read.
                val p = Parcel.obtain()
                val bytes = Base64.decode(annotation.value, Base64.DEFAULT)
                p.unmarshall(bytes, 0, bytes.size)
                p.setDataPosition(0)
                // Any field whose tag never appears in the data keeps this Unset or null default.
                var color: Color2 = Color2.Unset
                var fontSize: OffsetValue2 = OffsetValue2.Unset
                var fontWeight: FontWeight? = null
                var fontStyle: SlantStyle? = null
                var fontSynthesis: SynthesisMode? = null
                var fontFamily: String? = null
                var letterSpacing: OffsetValue2 = OffsetValue2.Unset
                var baselineShift: BaselineOffset? = null
                var textGeometricTransform: GeometricTransform? = null
                var background: Color2 = Color2.Unset
                var textDecoration: DecorationFlags? = null
                var shadow: ShadowStyle? = null
                // each entry is a one-byte tag followed by its value; unknown tags are skipped
                while (p.dataAvail() > 1) {
                    // Each tag's branch checks the remaining data before reading, and too little
                    // data ends the whole loop, keeping the fields decoded so far.
                    when (p.readByte().toInt()) {
                        1 -> if (p.dataAvail() < 8) break else {
                            var bits = p.readLong()
                            val space = bits and 0x3fL
                            // color space ids of 16 and above are stored one lower
                            if (space >= 16L) bits = (bits and 0x3fL.inv()) or (space + 1L)
                            color = Color2(bits.toULong())
                        }
                        2 -> if (p.dataAvail() < 5) break else {
                            // A unit byte of 1 or 2 selects one of two unit constants; any other
                            // value leaves fontSize Unset without reading the float.
                            val unit = when (p.readByte().toInt()) {
                                1 -> 4294967296L
                                2 -> 8589934592L
                                else -> 0L
                            }
                            fontSize = if (unit == 0L) OffsetValue2.Unset else SizeUnits.of(p.readFloat(), unit)
                        }
                        3 -> if (p.dataAvail() < 4) break else { fontWeight = FontWeight(p.readInt()) }
                        4 -> if (p.dataAvail() < 1) break else {
                            // A byte of 1 gives SlantStyle(1); every other value gives
                            // SlantStyle(0).
                            fontStyle = SlantStyle(if (p.readByte().toInt() == 1) 1 else 0)
                        }
                        5 -> if (p.dataAvail() < 1) break else {
                            fontSynthesis = SynthesisMode(
                                when (p.readByte().toInt()) {
                                    // Stored bytes are remapped before building the mode, for
                                    // example 3 becomes 2, and unknown bytes become 0.
                                    1 -> 65535
                                    3 -> 2
                                    2 -> 1
                                    else -> 0
                                }
                            )
                        }
                        6 -> { fontFamily = p.readString() }
                        7 -> if (p.dataAvail() < 5) break else {
                            val unit = when (p.readByte().toInt()) {
                                1 -> 4294967296L
                                2 -> 8589934592L
                                else -> 0L
                            }
                            letterSpacing = if (unit == 0L) OffsetValue2.Unset else SizeUnits.of(p.readFloat(), unit)
                        }
                        8 -> if (p.dataAvail() < 4) break else { baselineShift = BaselineOffset(p.readFloat()) }
                        9 -> if (p.dataAvail() < 8) break else {
                            textGeometricTransform = GeometricTransform(p.readFloat(), p.readFloat())
                        }
                        10 -> if (p.dataAvail() < 8) break else {
                            var bits = p.readLong()
                            val space = bits and 0x3fL
                            if (space >= 16L) bits = (bits and 0x3fL.inv()) or (space + 1L)
                            background = Color2(bits.toULong())
                        }
                        11 -> if (p.dataAvail() < 4) break else {
                            val res = p.readInt()
                            val u = (res and 0x2) != 0
                            val tl = (res and 0x1) != 0
                            // Bit 0x2 selects underline and bit 0x1 line-through, so res 3 yields
                            // the combined mask and res 0 yields None.
                            textDecoration = when {
                                u && tl -> DecorationFlags(DecorationFlags.Underline.mask or DecorationFlags.LineThrough.mask)
                                u -> DecorationFlags.Underline
                                tl -> DecorationFlags.LineThrough
                                else -> DecorationFlags.None
                            }
                        }
                        12 -> if (p.dataAvail() < 20) break else {
                            var bits = p.readLong()
                            val space = bits and 0x3fL
                            if (space >= 16L) bits = (bits and 0x3fL.inv()) or (space + 1L)
                            // The shadow is read as a color long with the same color-space
                            // adjustment, two floats for the offset, then a third float.
                            shadow = ShadowStyle(Color2(bits.toULong()), offsetOf(p.readFloat(), p.readFloat()), p.readFloat())
                        }
                    }
                }
                p.recycle()
                val style = SpanAttributes(
                    color,
                    fontSize,
                    fontWeight,
                    fontStyle,
                    fontSynthesis,
                    null,
                    fontFamily,
                    letterSpacing,
                    baselineShift,
                    textGeometricTransform,
                    null,
                    background,
                    textDecoration,
                    shadow
                )
                ranges.add(ItemRange(start, end, style))
            }
        }
        val base = textClip.toString()
        val other = emptyList<ItemRange>()
        // Because other is empty, the result is null when no annotation was decoded and otherwise
        // the decoded ranges.
        val list = when {
            ranges.isEmpty() && other.isEmpty() -> null
            other.isEmpty() -> ranges
            ranges.isEmpty() -> other
            else -> ranges + other
        }
        TextHolder(list, base)
    } else TextHolder(textClip.toString())
    // In a non-editable field the clip is still parsed, but the value stays unchanged.
    if (isEditable()) {
        val inPos = ValueTexts.textBeforeSelection(value, value.text.text.length)
        val step1 = TextBuilder(inPos).apply { append(padded) }.build()
        val after = ValueTexts.textAfterSelection(value, value.text.text.length)
        val updatedBuffer = TextBuilder(step1).apply { append(after) }.build()
        val sl = CancelToken.start(value.selection)
        // The cursor lands just after the pasted text, so selection start 4 plus pasted "abc" puts
        // it at 7.
        val cursorPos = sl + padded.text.length
        onValueChange(SyncSession.createValue(updatedBuffer, TextComposables.rangeOf(cursorPos, cursorPos)))
        setHandleState(SelectionHandleMode.None)
        state.userEdited = true
    }
}
