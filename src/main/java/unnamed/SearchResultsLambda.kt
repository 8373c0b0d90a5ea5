/*
 * Builds the repo list shown for the current search or platform. All category lists in UiState are
 * joined, repeated ids are dropped and a missing source is set to GITHUB. The list is then
 * filtered by the query or by the platform's allowed sources. Both paths run
 * AppViewModel.applyFilters and sort with a RepoComparator built from the boostSources setting.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import java.util.Locale

fun searchResults(appViewModel: AppViewModel, uiState: UiState, q: String): List<GitHubRepo> {
    // Order matters because distinctBy keeps the first repo for each id, so a copy in trending
    // wins over one in later lists.
    val combined = uiState.trending +
        uiState.popular +
        uiState.newReleases +
        uiState.recentlyUpdated +
        uiState.topRated +
        uiState.featured +
        uiState.editorsChoice +
        uiState.games +
        uiState.tools +
        uiState.media +
        uiState.productivity +
        uiState.social +
        uiState.security +
        uiState.education +
        uiState.emulators +
        uiState.launchers +
        uiState.browsers +
        uiState.developerTools +
        uiState.gitlabApps +
        uiState.codebergApps +
        uiState.fdroidApps +
        uiState.izzyApps +
        uiState.flathubApps +
        uiState.wingetApps +
        uiState.zealotApps +
        uiState.catalogApps +
        uiState.playCatalogApps

    // Drop duplicates by id and treat repos without a source as GitHub ones
    val all = combined
        .distinctBy { it.id }
        .map { repo -> if (repo.source == null) repo.copy(source = DistributionChannel.GITHUB) else repo }

    // A non-blank query takes precedence over the platform; it is trimmed and lowercased with
    // Locale.ROOT, and a repo matches on name, owner login or a non-empty description.
    if (!q.isBlank()) {
        val q2 = q.trim().lowercase(Locale.ROOT)
        val matches = all.filter { repo ->
            if (AppViewModel.matchesQuery(repo.name, q2) || AppViewModel.matchesQuery(repo.owner.login, q2)) {
                true
            } else {
                val description = repo.description
                !description.isNullOrEmpty() && AppViewModel.matchesQuery(description, q2)
            }
        }
        val filtered = appViewModel.applyFilters(matches)
        val boostSources = NetworkStatusManager.currentSettings().boostSources
        return filtered.sortedWith(RepoComparator(BoostRanking(boostSources)))
    }

    val allowed: Set<DistributionChannel>? = when (uiState.platform) {
        Platform.ANDROID -> setOf(
            DistributionChannel.GITHUB,
            DistributionChannel.IZZY,
            DistributionChannel.FDROID,
            DistributionChannel.ZEALOT
        )
        Platform.WINDOWS -> setOf(DistributionChannel.WINGET)
        Platform.LINUX -> setOf(
            DistributionChannel.FLATHUB,
            DistributionChannel.CODEBERG,
            DistributionChannel.GITLAB
        )
        Platform.TV -> setOf(
            DistributionChannel.GITHUB,
            DistributionChannel.IZZY
        )
        // IOS gives an empty set, so every repo is filtered out, while an unlisted platform gives
        // null and returns an empty list directly. Repos that had no source now count as GITHUB,
        // so they can appear only on ANDROID and TV.
        Platform.IOS -> emptySet()
        else -> null
    }
    if (allowed != null) {
        val matches = all.filter { repo -> repo.source in allowed }
        val filtered = appViewModel.applyFilters(matches)
        val boostSources = NetworkStatusManager.currentSettings().boostSources
        return filtered.sortedWith(RepoComparator(BoostRanking(boostSources)))
    }
    return emptyList()
}
