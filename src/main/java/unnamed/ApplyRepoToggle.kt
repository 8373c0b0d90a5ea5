package unnamed

import androidx.lifecycle.viewModelScope
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The detail page's switch for [repo]'s translated release notes (DispatchingCallback's last
 * branch): on, the shown release's notes are translated into the language setting
 * ([AppFormat.translate], [UiState.isTranslatingRelease] while it runs); off, the original notes
 * show again. A failed translation leaves the original notes.
 */
fun AppViewModel.applyRepoToggle(repo: GitHubRepo, translated: Boolean) {
    val notes = installStates[repo.id]?.release?.body
    if (!translated || notes.isNullOrBlank()) {
        state = state.copy(translatedReleaseBodies = state.translatedReleaseBodies - repo.id, isTranslatingRelease = state.isTranslatingRelease + (repo.id to false))
        return
    }
    state = state.copy(isTranslatingRelease = state.isTranslatingRelease + (repo.id to true))
    val language = state.settings.language
    viewModelScope.launch {
        val text = withContext(Dispatchers.IO) { runCatching { AppFormat.translate(notes, language) }.getOrNull() }
        val stillOn = state.isTranslatingRelease[repo.id] == true
        val bodies = if (text != null && stillOn) state.translatedReleaseBodies + (repo.id to text) else state.translatedReleaseBodies
        state = state.copy(translatedReleaseBodies = bodies, isTranslatingRelease = state.isTranslatingRelease + (repo.id to false))
    }
}
