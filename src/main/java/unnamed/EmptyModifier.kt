package unnamed

import androidx.compose.ui.Modifier

/** The empty modifier (Modifier's companion), as code in compiled form names it. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}
