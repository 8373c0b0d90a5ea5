package unnamed

import androidx.compose.runtime.Composer

/** The composer's marker for a slot that holds no remembered value yet. */
object ComposerKeys {
    @JvmField
    val EMPTY: Any = Composer.Empty
}
