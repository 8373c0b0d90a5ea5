package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Modifier materialization (the inlined Layout's) under the minified name code in compiled form calls. */
object mz {
    @JvmStatic
    fun L(composer: Composer, modifier: Modifier): Modifier = BitmapDecoder.materializeModifier(composer, modifier)
}
