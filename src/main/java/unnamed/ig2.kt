package unnamed

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

/** material3's theme values under the minified name code in compiled form reads them by: [a] the colour scheme, [b] the typography. */
class ig2(@JvmField val a: ColorScheme, @JvmField val b: Typography)

/** The colour scheme's background, as code in compiled form reads it. */
val ColorScheme.n: Color get() = background
