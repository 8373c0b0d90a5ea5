/*
 * Fetches featured JSON on Dispatchers.IO, parses it with Gson, and replaces featuredPins in the
 * view model's state with the pins that have a repo and an APK or store URL. A failed fetch or
 * parse, a null result, or an invalid or stale response leaves the state unchanged.
 */
package unnamed

import com.google.gson.Gson
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchAndApplyConfig(private val viewModel: AppViewModel) {

    suspend operator fun invoke() {
        val json = try {
            withContext(Dispatchers.IO) { FeaturedFetcher(viewModel).fetch() }
        } catch (e: Exception) { return }
        try {
            val parsed = Gson().fromJson(json, FeaturedResponse::class.java) ?: return
            if (!parsed.isValid || parsed.isStale) return
            viewModel.updateState(viewModel.uiState.copy(
                featuredPins = parsed.pins.filter { it.getRepo().isNotBlank() && (it.getApkUrl().isNotBlank() || it.getStoreUrl().isNotBlank()) }
            ))
        } catch (e: Exception) {}
    }
}
