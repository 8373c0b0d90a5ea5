@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/**
 * material3 Text for code in compiled form. Colours and text units are packed values, overflow is
 * a TextOverflow's value. Bit k of defaults marks Text's k-th parameter as omitted, counted in
 * Text's own list: text, modifier, color, autoSize, fontSize, fontStyle, fontWeight, fontFamily,
 * letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
 * onTextLayout, style (autoSize and fontStyle are not passed: they keep their defaults).
 */
object TextContent {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = composer.composeWith {
        fun omitted(k: Int) = defaults and (1 shl k) != 0
        Text(
            text,
            if (omitted(1)) Modifier else modifier!!,
            if (omitted(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (omitted(4)) TextUnit.Unspecified else TextUnit(fontSize),
            fontWeight = if (omitted(6)) null else fontWeight,
            fontFamily = if (omitted(7)) null else fontFamily,
            letterSpacing = if (omitted(8)) TextUnit.Unspecified else TextUnit(letterSpacing),
            textDecoration = if (omitted(9)) null else textDecoration,
            textAlign = if (omitted(10)) null else textAlign as TextAlign?,
            lineHeight = if (omitted(11)) TextUnit.Unspecified else TextUnit(lineHeight),
            overflow = if (omitted(12)) TextOverflow.Clip else TextOverflow(overflow),
            softWrap = if (omitted(13)) true else softWrap,
            maxLines = if (omitted(14)) Int.MAX_VALUE else maxLines,
            minLines = if (omitted(15)) 1 else minLines,
            onTextLayout = if (omitted(16)) null else onTextLayout,
            style = if (omitted(17)) LocalTextStyle.current else style!!,
        )
    }

    /** The same Text, under the name other code in compiled form calls it by. */
    @JvmStatic
    fun render(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)
}
