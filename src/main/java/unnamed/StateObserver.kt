/*
 * Reacts to a toggle event by updating the enabled flag, switching sync on or off, starting list
 * collection when enabled and clearing the download holder when disabled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Applies a change of the enabled flag to [state] and the objects that depend on it. */
internal class StateObserver(
    private val state: CancellableContinuation2,
    private val enableExtraDownload: Boolean,
    private val settings: SettingsStore,
    private val intent: ActionSet,
    private val downloader: ImeOptions,
    private val lookupRepository: StateStore,
    private val download: ContinuationHolder2,
    private val scope: CoroutineScope,
    private val app: AppCatalogRepository
) : (ToggleEvent) -> Unit {
    override fun invoke(event: ToggleEvent) {
        // An event matching the current state changes nothing.
        if (state.isEnabled() == event.enabled) return
        state.enabledState.value = event.enabled
        // Sync is enabled only if extra download is allowed; otherwise disable runs even while
        // enabling.
        if (state.isEnabled() && enableExtraDownload) {
            enableSync(settings, state, intent, downloader, lookupRepository)
        } else {
            disable(state)
        }
        if (event.enabled) {
            // Collection is launched in scope only when download() returns a non-null value.
            state.download()?.let { url ->
                scope.launch {
                    collectList(app, intent, state, url, lookupRepository)
                }
            }
        }
        if (!event.enabled) download.clear(null)
    }
}
