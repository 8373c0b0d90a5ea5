/*
 * Each row body is built once, as a lambda, when the object is first used. Every getter then
 * returns that same instance on each call. platformLoading and loading share one body, so a
 * platform that is still loading looks the same as any other load.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** The home list's fixed rows: the top spacer, the loading rows and the preload placeholder. */
object HomeComposables {
    /**
     * An 8 dp gap with no content of its own.
     */
    private val spacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(8.dp)) }

    /**
     * A spinner centred across the full width, with 32 dp of padding on every side.
     */
    private val loading: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    private val preload: @Composable LazyItemScope.() -> Unit = {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Three blocks stand in for cards. Each is full width and 96 dp tall, with 12 dp
            // between them. Their surfaceVariant colour is read from the current theme each time
            // the row composes.
            repeat(3) {
                Box(
                    Modifier.fillMaxWidth().height(96.dp).clip(RoundedCornerShape(12.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant),
                )
            }
        }
    }

    @JvmStatic
    fun spacer(): @Composable LazyItemScope.() -> Unit = spacer

    /** While the chosen platform's apps have not come. */
    @JvmStatic
    fun platformLoading(): @Composable LazyItemScope.() -> Unit = loading

    @JvmStatic
    fun loading(): @Composable LazyItemScope.() -> Unit = loading

    /** Nothing loading and no list filled yet. */
    @JvmStatic
    fun preload(): @Composable LazyItemScope.() -> Unit = preload
}
