package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * A tap on a featured app: an app whose featured pin has only a store link (storeUrls, by app id)
 * opens that link; any other app goes to onSelect.
 */
class ArgumentLambda(
    private val storeUrls: Map<*, *>,
    scope: Any?,
    private val onSelect: (GitHubRepo) -> Unit,
    private val context: Context,
) : (GitHubRepo) -> Unit {
    override fun invoke(repo: GitHubRepo) {
        val storeUrl = storeUrls[repo.id] as String?
        if (storeUrl != null) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)))
        } else {
            onSelect(repo)
        }
    }
}
