package unnamed

import androidx.compose.runtime.Composer

/** The composer's empty-slot marker (Composer.Empty) under the minified name code in compiled form reads. */
object mk0 {
    @JvmField
    val a: Any = Composer.Empty
}
