package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** A composable lambda remembered at the current position under key ([ContentLayout.composableLambda]). */
object ComposableLambdas {
    @JvmStatic
    fun remember(key: Int, block: Any, composer: Composer): ComposableLambda = ContentLayout.composableLambda(key, block, composer)
}
