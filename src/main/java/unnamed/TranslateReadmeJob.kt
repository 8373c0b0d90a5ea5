/*
 * Translates a repository's description and, when present, its readme into lang, storing each
 * result in the view model's UI state under repo.id. Every update reads uiState() afresh and adds
 * to its existing maps. The repo's isTranslating flag is set before the description and cleared as
 * soon as the description is stored, so the readme is translated while that flag is false.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class TranslateReadmeJob(
    private val viewModel: AppViewModel,
    private val repo: GitHubRepo,
    private val desc: String,
    private val lang: String,
    private val readme: String?
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.updateState(viewModel.uiState().copy(isTranslating = viewModel.uiState().isTranslating + (repo.id to true)))
        try {
            // If this throws, the outer catch clears the flag, and no description or readme result
            // is stored.
            val translatedDesc = AppFormat.translate(desc, lang)
            viewModel.updateState(viewModel.uiState().copy(
                translatedDescriptions = viewModel.uiState().translatedDescriptions + (repo.id to translatedDesc),
                isTranslating = viewModel.uiState().isTranslating + (repo.id to false)
            ))

            if (!readme.isNullOrBlank()) {
                val chunkSize = 1500
                // The readme is split into pieces of 1500 characters; for example, 3200 characters
                // become 1500, 1500 and 200. The pieces are translated in order and joined without
                // a separator.
                val chunks = readme.chunked(chunkSize)
                val translatedChunks = mutableListOf<String>()
                for (chunk in chunks) {
                    // A chunk that fails to translate is kept as it is.
                    val translationResult = try {
                        AppFormat.translate(chunk, lang)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        chunk
                    }
                    translatedChunks.add(translationResult)
                }
                viewModel.updateState(viewModel.uiState().copy(
                    translatedReadmes = viewModel.uiState().translatedReadmes + (repo.id to translatedChunks.joinToString(""))
                ))
            }
        } catch (e: Exception) {
            // Any exception reaching here only resets the repo's isTranslating flag.
            viewModel.updateState(viewModel.uiState().copy(isTranslating = viewModel.uiState().isTranslating + (repo.id to false)))
        }
    }
}
