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
    return try {
        val (markdown, rawBase) = forgeReadme(host, path.removeSuffix(".git"))
        ReadmeParser.extractImageUrls(markdown, rawBase)
    } catch (e: Exception) {
        emptyList()
    }
}

/**
 * The README of the repository [fullName] (owner/name) on [host] (github.com, gitlab.com, else
 * codeberg.org) through the tree's fetchers, with the raw-file base its relative images resolve
 * against.
 */
internal suspend fun forgeReadme(host: String, fullName: String): Pair<String, String> = when (host) {
    "github.com" -> fetchReadme(fullName.substringBefore('/'), fullName.substringAfter('/')).orEmpty() to
        "https://raw.githubusercontent.com/$fullName/HEAD"
    "gitlab.com" -> fetchGitLabReadme(fullName) to "https://gitlab.com/$fullName/-/raw/HEAD"
    else -> fetchCodebergReadme(fullName) to "https://codeberg.org/$fullName/raw/branch/main"
}
