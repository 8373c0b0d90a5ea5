package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

/**
 * A composable lambda remembered at the current position under key, as compiled code makes one
 * for a content slot; block is the lambda's body (a Function2 of composer and changed flags).
 */
object ContentLayout {
    @JvmStatic
    fun composableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composableLambda(composer, key, true, block)
}
