/*
 * Loads release information for one app entry and stores the result in that entry's install state
 * through updateInstall, keyed by repo.id. Apps from external channels either get a release built
 * from their direct APK URL or have their release list read from GitLab or Codeberg. GitHub, Izzy
 * and null-source apps read a CDN release file first and query the GitHub API only when that
 * yields no release. Each path sets isLoadingRelease before the fetch and clears it afterwards,
 * and it picks the newest release that has a detectable APK. If no release has one, it uses the
 * newest release instead.
 */
package com.renvilor.vyxelapps

import unnamed.CdnReleasesFetcher
import unnamed.DistributionChannel
import unnamed.GitHubRepo
import unnamed.GitLabClient
import unnamed.ReleaseAsset2
import unnamed.ReleaseInfo
import unnamed.calculateTrustScore
import unnamed.detectBestApk
import unnamed.toRelease
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AppViewModel.fetchRelease(repo: GitHubRepo) {
    // A blank cdnVersion becomes "Latest", which labels the releases built here from repo fields.
    val appVersion = repo.cdnVersion.ifBlank { "Latest" }
    // A null source counts as not external, so such apps take the CDN and GitHub path in the else
    // branch.
    val isExternal = repo.source != null &&
        repo.source != DistributionChannel.GITHUB &&
        repo.source != DistributionChannel.IZZY
    when {
        isExternal -> {
            if (repo.apkUrl.isNotBlank()) {
                // With a direct APK URL no network call is made: one asset is built from the URL,
                // with size 0 and a name taken from the repo name.
                val asset = ReleaseAsset2(
                    name = "${repo.name}.apk",
                    browser_download_url = repo.apkUrl,
                    size = 0L,
                    content_type = "application/vnd.android.package-archive"
                )
                val rel = ReleaseInfo(
                    appVersion,
                    repo.name,
                    listOf(asset),
                    repo.updated_at,
                    ""
                )
                val detection = detectBestApk(rel.assets)
                // No loading state is set first, because this branch finishes without suspending.
                updateInstall(repo.id) { it.copy(isLoadingRelease = false, release = rel, apkAsset = rel.assets.first(), smartInstall = detection, error = null) }
            } else {
                updateInstall(repo.id) { it.copy(isLoadingRelease = true, error = null) }
                try {
                    // The two fallback variables start as null and are filled by the loop below.
                    var fallbackRel: ReleaseInfo? = null
                    var fallbackAsset: ReleaseAsset2? = null
                    var releases: List<ReleaseInfo> = emptyList()

                    // A failed fetch leaves whatever was found so far
                    try {
                        releases = when (repo.source) {
                            // URLEncoder turns the slash into %2F, so "group/app" is sent as one
                            // path value, "group%2Fapp".
                            DistributionChannel.GITLAB -> GitLabClient.service.getReleases(URLEncoder.encode(repo.full_name, "UTF-8"), perPage = 10).map { it.toRelease() }
                            DistributionChannel.CODEBERG -> {
                                // With limit 2, "owner/sub/app" splits into "owner" and "sub/app".
                                // A name without a slash gives an empty list.
                                val parts = repo.full_name.split("/", limit = 2)
                                if (parts.size == 2) CodebergClient.service.getReleases(parts[0], parts[1], limit = 10) else emptyList()
                            }
                            else -> emptyList()
                        }

                        // Pick latest release with a detected APK, else the latest release
                        for (rel in releases) {
                            // The first release is kept as the fallback. For [A without APK, B
                            // with APK], the loop ends with fallbackRel = B and fallbackAsset set
                            // to B's APK.
                            if (fallbackRel == null) fallbackRel = rel
                            val found = detectBestApk(rel.assets)?.asset
                            if (found != null) { fallbackRel = rel; fallbackAsset = found; break }
                        }
                    } catch (e: Exception) {
                        // Cancellation is rethrown here. Any other error leaves releases and the
                        // fallbacks at whatever was set before it.
                        if (e is CancellationException) throw e
                    }

                    if (fallbackRel != null) {
                        val detection = detectBestApk(fallbackRel.assets)
                        // With an empty list, coerceAtLeast passes 1 instead of 0.
                        val trustScore = calculateTrustScore(repo, releases.size.coerceAtLeast(1))
                        // The shown APK is the detected asset, else the fallback asset, else the
                        // release's first asset, which can be null.
                        updateInstall(repo.id) { it.copy(isLoadingRelease = false, release = fallbackRel, releases = releases, apkAsset = detection?.asset ?: fallbackAsset ?: fallbackRel.assets.firstOrNull(), smartInstall = detection, trustScore = trustScore, error = null) }
                    } else {
                        // A release with no assets is stored, so the entry shows a version without
                        // any download and without an error.
                        val placeholder = ReleaseInfo(appVersion, repo.name, emptyList(), repo.updated_at, "")
                        updateInstall(repo.id) { it.copy(isLoadingRelease = false, release = placeholder, error = null) }
                    }
                } catch (e: Exception) {
                    // Cancellation ends the fetch without any further state update.
                    if (e is CancellationException) return
                    updateInstall(repo.id) { it.copy(isLoadingRelease = false, error = "Could not load release info.") }
                }
            }
        }

        else -> {
            updateInstall(repo.id) { it.copy(isLoadingRelease = true, error = null) }
            try {
                var release: ReleaseInfo? = null
                var asset: ReleaseAsset2? = null
                var rels: List<ReleaseInfo> = emptyList()

                // ── CDN-first for GitHub/Izzy apps ──────────────────────────
                // Check CDN release JSON first; a failure there is ignored
                // Falls back to GitHub API only if CDN yields no release
                try {
                    val relUrl = "https://appstore-cdn.example/appstore-metadata/data/releases/github/${repo.owner.login}/${repo.name}.json"
                    val cdnRels = withContext(Dispatchers.IO) { CdnReleasesFetcher(relUrl) }

                    if (cdnRels != null) {
                        // Filter pre-releases if setting is off
                        rels = if (state.settings.showPreReleases) cdnRels else cdnRels.filter { r -> !r.prerelease }
                        // If hiding pre-releases removes every entry, the search uses the
                        // unfiltered list, but rels stays empty.
                        val toSearch = if (rels.isNotEmpty()) rels else cdnRels
                        release = toSearch.firstOrNull()
                        for (r in toSearch) {
                            val found = detectBestApk(r.assets)?.asset
                            if (found != null) { release = r; asset = found; break }
                        }
                    }
                } catch (e: Exception) {
                    if (e is CancellationException) throw e
                }

                // If CDN didn't have data, fall back to GitHub API
                if (release == null) {
                    val showPreReleases = state.settings.showPreReleases
                    if (!showPreReleases) {
                        try {
                            // This call runs only when pre-releases are hidden. If it finds no
                            // APK, the loop below may replace this release with an older one that
                            // has an APK.
                            release = RetrofitClient.service.getLatestRelease(repo.owner.login, repo.name)
                            asset = detectBestApk(release.assets)?.asset
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                        }
                    }
                    try {
                        var all = RetrofitClient.service.getReleases(repo.owner.login, repo.name, limit = 10)
                        if (!showPreReleases) all = all.filter { r -> !r.prerelease }
                        rels = all
                        if (asset == null) {
                            for (r in rels) {
                                // A release is set here only when the latest-release call did not
                                // already set one.
                                if (release == null) release = r
                                val found = detectBestApk(r.assets)?.asset
                                if (found != null) { release = r; asset = found; break }
                            }
                        }
                    } catch (e: Exception) {
                        if (e is CancellationException) throw e
                    }
                }

                if (release != null) {
                    val detection = detectBestApk(release.assets)
                    // Here rels is the filtered list, so its size counts only the releases that
                    // are shown.
                    val trustScore = calculateTrustScore(repo, rels.size.coerceAtLeast(1))
                    updateInstall(repo.id) { it.copy(isLoadingRelease = false, release = release, releases = rels, apkAsset = detection?.asset ?: asset ?: release.assets.firstOrNull(), smartInstall = detection, trustScore = trustScore) }
                } else {
                    // The release list that was fetched, which may be empty, is still stored next
                    // to the error.
                    updateInstall(repo.id) { it.copy(isLoadingRelease = false, releases = rels, error = "No releases found.") }
                }
            } catch (e: Exception) {
                if (e is CancellationException) return
                updateInstall(repo.id) { it.copy(isLoadingRelease = false, error = "Could not load release info.") }
            }
        }
    }
}
