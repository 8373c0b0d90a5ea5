package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/** Compose's RectangleShape and Modifier.padding under the minified name code in compiled form reads. */
object va {
    @JvmField
    val n: Shape = RectangleShape

    @JvmStatic
    fun x(modifier: Modifier, padding: PaddingValues): Modifier = modifier.padding(padding)
}
