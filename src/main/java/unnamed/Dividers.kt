package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 HorizontalDivider for Kotlin code in compiled form: [CompositionLocals.divider]. */
object Dividers {
    @JvmStatic
    fun horizontal(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) =
        CompositionLocals.divider(modifier, thickness, color, composer, changed, defaults)
}
