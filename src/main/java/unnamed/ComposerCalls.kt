package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [block] with a composer that code in compiled form hands over (Java, or Kotlin that calls
 * the composer directly), as a lowered composable call receives it. The block opens and closes its
 * own groups, so the caller's groups stay balanced.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Composer.composeWith(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)
