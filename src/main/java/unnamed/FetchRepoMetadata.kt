package unnamed

import android.util.Base64
import com.renvilor.vyxelapps.AppViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Loads a repository's README and stores its screenshot URLs and a text excerpt; on failure an empty screenshot list is stored.
suspend fun AppViewModel.fetchRepoMetadata(ghOwner: String, ghName: String, repo: GitHubRepo) {
    try {
        // A null result from fetchReadme triggers the API fallback; exceptions from either path
        // reach the catch below.
        val readmeContent = withContext(Dispatchers.IO) { fetchReadme(ghOwner, ghName) }
            ?: run {
                // Falls back to the GitHub API, whose content may be base64-encoded.
                val readme = GitHubClient.service.getReadme(ghOwner, ghName)
                // Line breaks are removed before decoding.
                if (readme.encoding == "base64") String(
                    Base64.decode(
                        readme.content.replace(
                            "\n",
                            ""
                        ),
                        Base64.DEFAULT
                    ),
                    Charsets.UTF_8
                )
                else readme.content
            }
        // Relative image paths resolve against the repository's HEAD raw-file URL.
        val list = ReadmeParser.extractImageUrls(readmeContent, "https://raw.githubusercontent.com/$ghOwner/$ghName/HEAD")
        // The excerpt is capped at 3000 characters and added only when not blank; screenshots are
        // recorded even when the list is empty.
        _uiState.value = _uiState.value.copy(
            screenshots = _uiState.value.screenshots + (repo.id to list),
            readmes = if (ReadmeParser.extractText(readmeContent).take(3000).isNotBlank()) _uiState.value.readmes + (repo.id to ReadmeParser.extractText(readmeContent).take(3000)) else _uiState.value.readmes
        )
    } catch (_: Exception) {
        // Any exception leaves readmes unchanged.
        _uiState.value = _uiState.value.copy(
            screenshots = _uiState.value.screenshots + (repo.id to emptyList())
        )
    }
}
