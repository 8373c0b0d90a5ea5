/*
 * Loads release data for one repository entry and writes the outcome into the shared view model,
 * choosing a path by the entry's distribution source. Non-F-Droid sources take one of two
 * branches: GitLab and Codeberg call their forge APIs, while GitHub or an unset source tries a
 * metadata mirror, then the release list and then the latest-release endpoint. F-Droid and
 * IzzyOnDroid entries read their catalogue on the IO dispatcher, and if that yields nothing they
 * fall back to a direct APK URL. Every path reports through viewModel.updateEntry keyed by
 * repo.id. Most paths set isLoadingRelease to true before fetching and clear it when they finish.
 */
package unnamed

import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.CodebergClient
import java.net.URLEncoder
import retrofit2.HttpException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Fetch releases for a repository
class ReleaseFetchCoroutine(
    private val repo: GitHubRepo,
    private val viewModel: AppViewModel
) {
    /**
     * As an operator invoke, an instance is called like a function. Running in coroutineScope lets
     * each branch leave early with return@coroutineScope.
     */
    suspend operator fun invoke() = coroutineScope {
        val pkg = repo.id

        // F-Droid and IzzyOnDroid skip this block and go to the catalogue path below. A null
        // source gives isOtherForge false, so it is handled by the GitHub branch.
        if (repo.source != DistributionChannel.FDROID && repo.source != DistributionChannel.IZZY) {
            val isOtherForge = repo.source != null && repo.source != DistributionChannel.GITHUB && repo.source != DistributionChannel.IZZY
            if (isOtherForge) {
                // A direct download URL takes precedence over the forge API
                if (repo.apkUrl.isNotBlank()) {
                    // The synthetic release has one asset named after the repo, so a repo named
                    // "Foo" gets "Foo.apk". Its tag is cdnVersion, or "Latest" when that is blank.
                    val directReleaseInfo = ReleaseInfo(
                        tagName = repo.cdnVersion.ifBlank { "Latest" },
                        name = repo.name,
                        assets = listOf(ReleaseAsset2(
                            name = repo.name + ".apk",
                            browser_download_url = repo.apkUrl,
                            size = repo.apkSize,
                            content_type = "application/vnd.android.package-archive"
                        )),
                        publishedAt = repo.updated_at,
                        body = ""
                    )
                    val dap = detectBestApk(directReleaseInfo.assets)
                    // This path never sets isLoadingRelease, so it is left as it was.
                    viewModel.updateEntry(pkg) { entry ->
                        entry.copy(
                            release = directReleaseInfo,
                            error = null,
                            releases = listOf(directReleaseInfo),
                            smartInstall = dap
                        )
                    }
                    return@coroutineScope
                }
                // The loading flag is raised and any old error cleared before the network call.
                // Every exit below lowers the flag again.
                viewModel.updateEntry(pkg) { it.copy(isLoadingRelease = true, error = null) }
                try {
                    var latestReleaseInfo: ReleaseInfo? = null
                    var bestApkAsset: ReleaseAsset2? = null
                    var fetchedReleases = emptyList<ReleaseInfo>()
                    var fetchError: Exception? = null
                    try {
                        // GitHub cannot reach this when, so the else case only covers sources with
                        // no handler here, and they produce an empty list.
                        val releases = when (repo.source) {
                            DistributionChannel.GITLAB -> {
                                // The full path is form-encoded into one segment, so "group/app"
                                // becomes "group%2Fapp".
                                val projectIdEnc = URLEncoder.encode(repo.full_name, "UTF-8")
                                val responses = GitLabClient.service.getReleases(projectIdEnc, 30)
                                filterReleases(responses.map { it.toRelease() }, viewModel.state.settings.showPreReleases)
                            }
                            DistributionChannel.CODEBERG -> {
                                // The limit of 2 splits "a/b/c" into owner "a" and name "b/c". A
                                // name with no slash gives an empty list with no error, which
                                // leads to the placeholder release below.
                                repo.full_name.split("/", limit = 2).takeIf { it.size == 2 }?.let { (owner, name) ->
                                    val responses = CodebergClient.service.getReleases(owner, name, 30)
                                    filterReleases(responses, viewModel.state.settings.showPreReleases)
                                } ?: emptyList()
                            }
                            else -> emptyList()
                        }

                        fetchedReleases = releases
                        // Prefer the first release that carries an installable APK
                        for (rel in releases) {
                            if (latestReleaseInfo == null) latestReleaseInfo = rel
                            val first = detectBestApk(rel.assets)?.asset
                            if (first != null) {
                                latestReleaseInfo = rel
                                bestApkAsset = first
                                break
                            }
                        }
                    } catch (e: Exception) {
                        // Keep whatever was found before the failure
                        if (e is CancellationException) throw e
                        fetchError = e
                    }

                    // A local val is needed so the var can be smart-cast to non-null.
                    val latest = latestReleaseInfo
                    if (latest != null) {
                        // detectBestApk runs again on the chosen release. Its full result goes to
                        // smartInstall, while apkAsset keeps only the asset found in the loop.
                        val selection = detectBestApk(latest.assets)
                        // The release count passed to the trust score is at least 1.
                        val summary = calculateTrustScore(repo, fetchedReleases.size.coerceAtLeast(1))
                        viewModel.updateEntry(pkg) {
                            it.copy(
                                isLoadingRelease = false,
                                error = null,
                                release = latestReleaseInfo,
                                releases = fetchedReleases,
                                smartInstall = selection,
                                apkAsset = bestApkAsset,
                                trustScore = summary
                            )
                        }
                    } else {
                        // When nothing was found, a placeholder release with no assets is shown
                        // along with any fetch error.
                        val emptyReleaseInfo = ReleaseInfo(
                            tagName = repo.cdnVersion.ifBlank { "Latest" },
                            name = repo.name,
                            assets = emptyList(),
                            publishedAt = repo.updated_at,
                            body = ""
                        )
                        // This update leaves the entry's releases list unchanged.
                        viewModel.updateEntry(pkg) {
                            it.copy(
                                isLoadingRelease = false,
                                error = fetchError?.message,
                                release = emptyReleaseInfo
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any other exception only lowers the loading flag. The error field keeps the
                    // null set before the fetch.
                    if (e !is CancellationException) {
                        viewModel.updateEntry(pkg) { it.copy(isLoadingRelease = false) }
                    }
                }
            } else {
                viewModel.updateEntry(pkg) { it.copy(isLoadingRelease = true, error = null) }
                try {
                    var latestReleaseInfo: ReleaseInfo? = null
                    var bestApkAsset: ReleaseAsset2? = null
                    var fetchedReleases = emptyList<ReleaseInfo>()
                    // Blank segments are dropped, so "/owner/app.git/" yields owner "owner" and
                    // repoName "app". With fewer than two segments, the owner login and repo name
                    // are used instead.
                    val pathParts = repo.full_name.split('/').filter { it.isNotBlank() }
                    val owner = if (pathParts.size >= 2) pathParts[0] else repo.owner.login
                    val repoName = if (pathParts.size >= 2) pathParts[1].removeSuffix(".git") else repo.name

                    // Try the prebuilt metadata mirror first
                    try {
                        val metadataUrl = "https://releases-host.example/appstore-metadata/data/releases/github/" + owner + "/" + repoName + ".json"
                        // The mirror is read on the IO dispatcher. A null result leaves every
                        // variable unset, so the API calls below run.
                        val metadataReleases = withContext(Dispatchers.IO) {
                            CdnReleasesFetcher(metadataUrl)
                        }
                        if (metadataReleases != null) {
                            val filtered = filterReleases(metadataReleases, viewModel.state.settings.showPreReleases)
                            fetchedReleases = filtered
                            // Newest first by publishedAt. The newest release is the default, and
                            // the first one with an APK replaces it.
                            val sorted = filtered.sortedWith(compareByDescending { it.publishedAt })
                            latestReleaseInfo = sorted.firstOrNull()
                            for (rel in sorted) {
                                val first = detectBestApk(rel.assets)?.asset
                                if (first != null) {
                                    latestReleaseInfo = rel
                                    bestApkAsset = first
                                    break
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Cancellation still propagates. Any other mirror failure is ignored and
                        // is not recorded in fetchError.
                        if (e is CancellationException) throw e
                        // Mirror unavailable; the API is used below
                    }

                    var fetchError: Exception? = null
                    // The API is asked only when the mirror produced no release at all. If the
                    // mirror returned releases without an APK, this block is skipped and
                    // bestApkAsset stays null.
                    if (latestReleaseInfo == null) {
                        try {
                            val responses = GitHubService.api().getReleases(owner, repoName, 30)
                            val filtered = filterReleases(responses, viewModel.state.settings.showPreReleases)
                            fetchedReleases = filtered
                            val sorted = filtered.sortedWith(compareByDescending { it.publishedAt })
                            latestReleaseInfo = sorted.firstOrNull()
                            for (rel in sorted) {
                                val first = detectBestApk(rel.assets)?.asset
                                if (first != null) {
                                    latestReleaseInfo = rel
                                    bestApkAsset = first
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            if (e is CancellationException) throw e
                            fetchError = e
                        }

                        // No APK among the listed releases: ask for the latest release directly
                        if (bestApkAsset == null) {
                            try {
                                val latest = GitHubService.api().getLatestRelease(owner, repoName)
                                val first = detectBestApk(latest.assets)?.asset
                                // The latest release is adopted if it has an APK, or if nothing
                                // was found so far. When the list held releases without APKs, an
                                // APK-less latest release is ignored. When adopted, it is put at
                                // the front of the list unless a release with the same tag is
                                // already there.
                                if (first != null || latestReleaseInfo == null) {
                                    latestReleaseInfo = latest
                                    bestApkAsset = first
                                    if (fetchedReleases.none { it.tagName == latest.tagName }) {
                                        fetchedReleases = listOf(latest) + fetchedReleases
                                    }
                                }
                                // A successful call clears any error from the list request, even
                                // when its release was not adopted.
                                fetchError = null
                            } catch (e: Exception) {
                                if (e is CancellationException) throw e
                                // An earlier list error takes priority. Otherwise a 404 is kept
                                // silent, so an empty list followed by a 404 ends with no release
                                // and no error.
                                if (fetchError == null) {
                                    val statusCode = (e as? HttpException)?.code()
                                    // A missing latest release is not reported as an error
                                    if (statusCode == null || statusCode != 404) {
                                        fetchError = e
                                    }
                                }
                            }
                        }
                    }

                    val latest = latestReleaseInfo
                    // On success, error is set to null even if fetchError holds an exception.
                    if (latest != null) {
                        val selection = detectBestApk(latest.assets)
                        val summary = calculateTrustScore(repo, fetchedReleases.size.coerceAtLeast(1))
                        viewModel.updateEntry(pkg) {
                            it.copy(
                                isLoadingRelease = false,
                                error = null,
                                release = latestReleaseInfo,
                                releases = fetchedReleases,
                                smartInstall = selection,
                                apkAsset = bestApkAsset,
                                trustScore = summary
                            )
                        }
                    } else {
                        // The release field is left as it was, while the possibly empty list and
                        // any error message are stored.
                        viewModel.updateEntry(pkg) {
                            it.copy(
                                isLoadingRelease = false,
                                releases = fetchedReleases,
                                error = fetchError?.message
                            )
                        }
                    }
                } catch (e: Exception) {
                    if (e !is CancellationException) {
                        viewModel.updateEntry(pkg) { it.copy(isLoadingRelease = false) }
                    }
                }
            }
            return@coroutineScope
        }

        viewModel.updateEntry(pkg) { it.copy(isLoadingRelease = true, error = null) }
        // Both values come from the same chosen host, IzzyOnDroid or F-Droid, and are passed to
        // fetchReleases as two arguments.
        val (base, uri) = if (repo.source == DistributionChannel.IZZY) {
            "https://apt.izzysoft.de/fdroid" to "https://apt.izzysoft.de/fdroid"
        } else {
            "https://f-droid.org" to "https://f-droid.org"
        }
        // The catalogue key is the first non-blank of packageName and full_name, and otherwise
        // name, which is used even when blank.
        val identity = repo.packageName?.takeIf { it.isNotBlank() } ?: repo.full_name.takeIf { it.isNotBlank() } ?: repo.name
        val listOfTags = withContext(Dispatchers.IO) {
            fetchReleases(base, identity, uri)
        }
        // Unlike the forge branches, this path has no try block around the fetch and filter.
        val filteredFdroidReleases = filterReleases(listOfTags, viewModel.state.settings.showPreReleases)
        if (filteredFdroidReleases.isNotEmpty()) {
            // The first non-prerelease in list order is preferred, and the first entry is used if
            // all are prereleases. For [1.1-beta (prerelease), 1.0], 1.0 is chosen.
            val stableRelease = filteredFdroidReleases.find { !it.prerelease } ?: filteredFdroidReleases.first()
            // Here the whole detectBestApk result goes to smartInstall, and apkAsset and
            // trustScore are not set.
            val bestApkAsset = detectBestApk(stableRelease.assets)

            viewModel.updateEntry(pkg) {
                it.copy(
                    isLoadingRelease = false,
                    error = null,
                    release = stableRelease,
                    releases = filteredFdroidReleases,
                    smartInstall = bestApkAsset
                )
            }
        } else if (repo.apkUrl.isNotBlank()) {
            // Use direct url metadata
            val directReleaseInfo = ReleaseInfo(
                tagName = repo.cdnVersion.ifBlank { "Latest" },
                name = repo.name,
                assets = listOf(ReleaseAsset2(
                    name = repo.name + ".apk",
                    browser_download_url = repo.apkUrl,
                    size = repo.apkSize,
                    content_type = "application/vnd.android.package-archive"
                )),
                publishedAt = repo.updated_at,
                body = ""
            )
            // The direct release becomes the release, the releases list and the install selection.
            viewModel.updateEntry(pkg) {
                // The direct APK is used only when the catalogue gives no releases after
                // filtering.
                it.copy(
                    isLoadingRelease = false,
                    error = null,
                    release = directReleaseInfo,
                    releases = listOf(directReleaseInfo),
                    smartInstall = detectBestApk(directReleaseInfo.assets)
                )
            }
        } else {
            // No F-Droid releases and no direct URL
            viewModel.updateEntry(pkg) { transform ->
                 transform.copy(
                    isLoadingRelease = false,
                    error = "No F-Droid data found. Entry created successfully."
                 )
            }
        }
    }
}
