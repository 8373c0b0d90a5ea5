package unnamed

import androidx.compose.ui.layout.ContentScale

/** The content scale of the drawer's avatar image. */
object ContentScales {
    @JvmField
    val DEFAULT: ContentScale = ContentScale.Crop
}
