package unnamed

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 Switch for code in compiled form: the switch of a settings row. The fourth and fifth
 * arguments of the compiled call (false, null) are not Switch parameters and are not read.
 */
object Switches {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun toggle(checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier?, flag: Boolean, extra: Any?, composer: Composer, changed: Int) =
        composer.composeWith { Switch(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier ?: Modifier) }
}
