package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.fetchCodebergReadme
import com.renvilor.vyxelapps.fetchGitLabReadme

/**
 * The images of the README in the source repository at [sourceCodeUrl] (a GitHub, GitLab or
 * Codeberg address such as https://codeberg.org/owner/name), as an app's screenshots; empty for
 * another address, a README without images or a failed request.
 */
internal suspend fun AppViewModel.fetchSourceFiles(sourceCodeUrl: String): List<String> {
    val (host, path) = Regex("https?://(github\\.com|gitlab\\.com|codeberg\\.org)/([^/?#]+/[^/?#]+)")
        .find(sourceCodeUrl)?.destructured ?: return emptyList()
    val fullName = path.removeSuffix(".git")
    return try {
        when (host) {
            "github.com" -> ReadmeParser.extractImageUrls(
                fetchReadme(fullName.substringBefore('/'), fullName.substringAfter('/')).orEmpty(),
                "https://raw.githubusercontent.com/$fullName/HEAD",
            )
            "gitlab.com" -> ReadmeParser.extractImageUrls(fetchGitLabReadme(fullName), "https://gitlab.com/$fullName/-/raw/HEAD")
            else -> ReadmeParser.extractImageUrls(fetchCodebergReadme(fullName), "https://codeberg.org/$fullName/raw/branch/main")
        }
    } catch (e: Exception) {
        emptyList()
    }
}
