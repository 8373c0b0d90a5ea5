package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/** LaunchedEffect for code in compiled form: [block] runs while [key] stays, and again when it changes. */
object Effects {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        composer.composeWith { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
}
