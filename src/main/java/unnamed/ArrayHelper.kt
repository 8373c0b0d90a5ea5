/*
 * Draws the home list's top bar: a pill-shaped surface that looks like a search field but only
 * runs onSearch when tapped, followed by a profile button.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The home list's top bar, for code in compiled form. */
object ArrayHelper {
    /** A search prompt showing text that runs onSearch when tapped, and the profile button. */
    @JvmStatic
    fun detailBody(text: String, onSearch: () -> Unit, onOpenProfile: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) =
        composer.composeWith {
            // The caller's modifier comes first, and full width and padding are added after it.
            Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the prompt take all the width left after the profile button.
                Surface(onClick = onSearch, Modifier.weight(1f).height(48.dp), shape = CircleShape, color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                    Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        // With a null description, screen readers skip the icon; the text beside
                        // it carries the meaning.
                        Icon(Icons.Rounded.Search, contentDescription = null)
                        Spacer(Modifier.width(12.dp))
                        // The text is shown as given, in the muted variant colour of a hint.
                        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                // The only other control in the bar; it runs onOpenProfile.
                IconButton(onClick = onOpenProfile) { Icon(Icons.Rounded.AccountCircle, contentDescription = "Profile") }
            }
        }
}
