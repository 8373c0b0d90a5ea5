@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A Box's content scope (BoxScopeInstance) under the minified name code in compiled form reads. */
object q80 {
    @JvmField
    val a: BoxScope = BoxScopeInstance
}

/** BoxScope's Modifier.align, as code in compiled form calls it. */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = modifier.align(alignment)
