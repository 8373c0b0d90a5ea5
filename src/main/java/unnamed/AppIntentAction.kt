package unnamed

import android.content.Context
import android.content.Intent

/** Share on the detail page: the system's share sheet with [app]'s name and page. */
class AppIntentAction(
    private val context: Context,
    private val app: GitHubRepo,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val send = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, app.name)
            .putExtra(Intent.EXTRA_TEXT, "${app.name}\n${app.html_url}")
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
