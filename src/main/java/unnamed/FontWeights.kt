package unnamed

import androidx.compose.ui.text.font.FontWeight

/** Font weights, as code in compiled form names them. */
object FontWeights {
    @JvmField
    val normal: FontWeight = FontWeight.Normal

    @JvmField
    val medium: FontWeight = FontWeight.Medium

    @JvmField
    val semiBold: FontWeight = FontWeight.SemiBold
}
