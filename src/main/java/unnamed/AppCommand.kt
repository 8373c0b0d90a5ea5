package unnamed

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail page's commands on [app], by [kind]: 0 opens the installed app, 1 asks the system to
 * uninstall it, 2 translates its description and 3 its README as well ([TranslateReadmeJob], into
 * the language setting), 4 tracks it or stops tracking it (the tracked apps of the settings, one
 * per owner/name, under its package or, as the route host looks it up, "repo:<id>"), 5 adds it
 * to or takes it off the favourites. Tracked apps and favourites are saved, so they are kept
 * across starts.
 */
class AppCommand(
    private val viewModel: AppViewModel,
    private val app: GitHubRepo,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val context = viewModel.appContext
        val pkg = app.packageId.ifBlank { app.packageName.orEmpty() }
        when (kind) {
            0 -> context.packageManager.getLaunchIntentForPackage(pkg)?.let {
                context.startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            1 -> context.startActivity(
                Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkg")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            2, 3 -> viewModel.viewModelScope.launch(Dispatchers.IO) {
                val readme = if (kind == 3) viewModel.state.readmes[app.id] else null
                TranslateReadmeJob(viewModel, app, app.description.orEmpty(), viewModel.state.settings.language, readme).run(this)
            }
            4 -> {
                val saved = viewModel.store.getSettings()
                val tracked = saved.trackedApps.any { it.repoFullName.equals(app.full_name, ignoreCase = true) }
                val trackedApps = if (tracked) {
                    saved.trackedApps.filterNot { it.repoFullName.equals(app.full_name, ignoreCase = true) }
                } else {
                    saved.trackedApps + TrackedApp(packageName = app.packageId.ifBlank { app.packageName ?: "repo:${app.id}" }, appName = app.name, repoFullName = app.full_name, repoUrl = app.html_url)
                }
                viewModel.store.saveSettings(saved.copy(trackedApps = trackedApps))
                viewModel.state = viewModel.state.copy(settings = viewModel.state.settings.copy(trackedApps = trackedApps))
            }
            else -> {
                val saved = viewModel.store.getFavourites()
                val favourites = if (saved.any { it.id == app.id }) saved.filterNot { it.id == app.id } else saved + app
                viewModel.store.setFavourites(favourites)
                viewModel.state = viewModel.state.copy(favourites = favourites)
            }
        }
    }
}
