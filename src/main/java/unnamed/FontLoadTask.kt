package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontFamily
import kotlinx.coroutines.CoroutineScope

/** A font row's effect: loads the font [name] into the row's [family] state ([loadFontFamily]). */
class FontLoadTask(
    private val name: String,
    private val context: Context,
    private val family: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = loadFontFamily(name, context, family as MutableState<FontFamily?>)
}
