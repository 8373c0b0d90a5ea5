package com.renvilor.vyxelapps

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.DistributionChannel
import unnamed.GitHubRepo
import unnamed.ReadmeParser
import unnamed.ScreenshotLoadLambda
import unnamed.fetchRepoMetadata
import unnamed.forgeReadme

/**
 * Opens [repo]'s detail page: its release is chosen ([fetchRelease]) while its README and
 * screenshots load from where its source keeps them (GitHub's README, GitLab's and Codeberg's raw
 * README; for F-Droid and IzzyOnDroid apps the images of their source repository's README, else
 * F-Droid's phone screenshots). Apps of other sources show what their catalogue entry holds.
 * The developer's login is cleared, so the DETAIL route shows the page, not a "More by" list.
 */
fun AppViewModel.selectRepo(repo: GitHubRepo) {
    state = state.copy(developerLogin = "")
    viewModelScope.launch(Dispatchers.IO) { fetchRelease(repo) }
    viewModelScope.launch(Dispatchers.IO) {
        when (repo.source) {
            DistributionChannel.GITHUB, null -> fetchRepoMetadata(repo.owner.login, repo.name, repo)
            DistributionChannel.GITLAB -> showReadme(repo, forgeReadme("gitlab.com", repo.full_name))
            DistributionChannel.CODEBERG -> showReadme(repo, forgeReadme("codeberg.org", repo.full_name))
            DistributionChannel.FDROID, DistributionChannel.IZZY ->
                ScreenshotLoadLambda(this@selectRepo, repo)
            else -> {}
        }
    }
}

/**
 * Stores the README's ([forgeReadme]: markdown, raw-file base) images as [repo]'s screenshots and
 * its text (at most 3000 characters) as its README.
 */
private fun AppViewModel.showReadme(repo: GitHubRepo, readme: Pair<String, String>) {
    val (markdown, rawBase) = readme
    val text = ReadmeParser.extractText(markdown).take(3000)
    state = state.copy(
        screenshots = state.screenshots + (repo.id to ReadmeParser.extractImageUrls(markdown, rawBase)),
        readmes = if (text.isNotBlank()) state.readmes + (repo.id to text) else state.readmes,
    )
}
