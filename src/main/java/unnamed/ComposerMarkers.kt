package unnamed

import androidx.compose.runtime.Composer

/** The composer's marker of a slot that holds nothing yet. */
object ComposerMarkers {
    @JvmField
    val empty: Any = Composer.Empty
}
