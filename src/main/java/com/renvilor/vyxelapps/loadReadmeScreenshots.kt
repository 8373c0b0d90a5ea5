package com.renvilor.vyxelapps

import android.util.Base64

import kotlin.text.RegexOption

import kotlinx.coroutines.CoroutineScope

import unnamed.GitHubRepo
import unnamed.ReadmeParser

// Tries to fetch the README and extract any images from it for use as screenshots.
// Also strips markdown to store a plain-text version of the README (at most 3000 characters).
private suspend fun CoroutineScope.loadReadmeScreenshots(
    model: AppViewModel,
    repo: GitHubRepo,
    ghOwner: String,
    ghName: String,
) {
    try {
        val readme = RetrofitClient.service.getReadme(ghOwner, ghName)
        val decodedReadme =
            if (readme.encoding == "base64") {
                // The encoded content arrives with line breaks, which are removed before decoding.
                val cleanBase64 = readme.content.replace("\n", "")
                String(Base64.decode(cleanBase64, Base64.DEFAULT))
            } else {
                readme.content
            }

        // Regex to extract markdown image URLs
        val imgRegex = """!\[[^\]]*]\(([^)]+\.(?:png|jpg|jpeg|gif|webp))[^)]*\)""".toRegex(RegexOption.IGNORE_CASE)
        // Text after the extension, such as a title, is dropped. Duplicates are removed before the
        // cap of 8.
        val imgUrls =
            imgRegex.findAll(decodedReadme)
                // Take the image path from the first capture group
                .map { it.groupValues[1] }
                .map { imgUrl ->
                    if (imgUrl.startsWith("http")) {
                        // Relative paths resolve against the main branch, with leading slashes and
                        // dots trimmed. For example, "./docs/a.png" becomes ".../main/docs/a.png".
                        imgUrl
                    } else {
                        "https://raw.githubusercontent.com/${repo.full_name}/main/${imgUrl.trimStart('/', '.')}"
                    }
                }.distinct()
                .take(8)
                .toList()
        // The limit is 3000 characters after markdown is stripped.
        val plainText = ReadmeParser.extractText(decodedReadme).take(3000)
        model.state =
            model.state.copy(
                screenshots = model.state.screenshots + (repo.id to imgUrls),
                readmes =
                    if (plainText.isNotBlank()) {
                        model.state.readmes + (repo.id to plainText)
                    } else {
                        // Blank text keeps any earlier README entry for this repo.
                        model.state.readmes
                    },
            )
    } catch (e: Exception) {
        // On failure only the screenshots entry is reset, and the stored readmes stay unchanged.
        model.state = model.state.copy(screenshots = model.state.screenshots + (repo.id to emptyList()))
    }
}
