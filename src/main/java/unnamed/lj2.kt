package unnamed

import androidx.compose.ui.Modifier

/** The empty Modifier under the minified name code in compiled form reads. */
object lj2 {
    @JvmField
    val c: Modifier = Modifier
}

/** Modifier.then, as code in compiled form calls it. */
fun Modifier.d(other: Modifier): Modifier = then(other)
