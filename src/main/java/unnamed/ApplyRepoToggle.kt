package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail page's switch for [repo]'s translated release notes (DispatchingCallback's last
 * branch): on, the shown release's notes are translated into the language setting
 * ([AppFormat.translate], [UiState.isTranslatingRelease] while it runs); off, the original notes
 * show again. A failed translation leaves the original notes.
 */
fun AppViewModel.applyRepoToggle(repo: GitHubRepo, translated: Boolean) {
    val notes = installStates[repo.id]?.release?.body
    if (!translated || notes.isNullOrBlank()) {
        state = state.copy(translatedReleaseBodies = state.translatedReleaseBodies - repo.id)
        return
    }
    state = state.copy(isTranslatingRelease = state.isTranslatingRelease + (repo.id to true))
    viewModelScope.launch(Dispatchers.IO) {
        val text = runCatching { AppFormat.translate(notes, state.settings.language) }.getOrNull()
        val bodies = if (text != null) state.translatedReleaseBodies + (repo.id to text) else state.translatedReleaseBodies
        state = state.copy(translatedReleaseBodies = bodies, isTranslatingRelease = state.isTranslatingRelease + (repo.id to false))
    }
}
