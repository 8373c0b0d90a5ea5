/*
 * Pairs a paragraph's measured intrinsics with the startIndex and endIndex of its range.
 */
package unnamed

import androidx.compose.ui.text.ParagraphIntrinsics

data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
