package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvilor.vyxelapps.AppViewModel

/**
 * Kind 7: the home list's collections, one card per collection with its app count; a tap shows the
 * collection's apps as the "see all" list under its name, then runs onSeeAll. Nothing while there
 * are no collections.
 */
class SheetContentLambda(
    kind: Int,
    private val viewModel: AppViewModel,
    private val onSeeAll: () -> Unit,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) = composer.composeWith {
        val collections = viewModel.uiState.collectionApps.entries.toList()
        if (collections.isNotEmpty()) {
            LazyRow(
                Modifier.fillMaxWidth().padding(vertical = 8.dp),
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(collections) { (name, apps) ->
                    Card(Modifier.width(160.dp).clickable {
                        viewModel.updateUiState(viewModel.uiState.withSeeAll(name, apps))
                        onSeeAll()
                    }) {
                        Column(Modifier.padding(12.dp)) {
                            Text(name, style = MaterialTheme.typography.titleSmall)
                            Text("${apps.size} apps", style = MaterialTheme.typography.labelSmall)
                        }
                    }
                }
            }
        }
    }
}
