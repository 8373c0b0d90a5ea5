package com.renvilor.vyxelapps.updater

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import unnamed.AppLink
import unnamed.AppScanResult
import unnamed.AppUtils
import unnamed.DistributionChannel
import unnamed.InstalledAppInfo
import unnamed.VersionComparator2

class GitLabScanRepository(private val service: GitLabScanService) {

    /**
     * Checks for available updates concurrently and emits once all checks are complete.
     */
    suspend fun updates(apps: List<InstalledAppInfo>): Flow<List<AppScanResult>> = flow {

        val flows = GitLabApps.mapNotNull { updaterApp ->
            val scannedApp = apps.find { it.packageName == updaterApp.packageName }
            if (scannedApp != null) {

                // Build the update check flow for this installed app
                checkApp(
                    apps = apps,
                    user = updaterApp.user,
                    repo = updaterApp.repo,
                    packageName = updaterApp.packageName,
                    currentVersion = scannedApp.versionName
                )
            } else null
        }

        // With no flows there is nothing to combine, so an empty list is emitted here and
        // collectors still receive a result.
        if (flows.isEmpty()) {
            emit(emptyList())
        } else {
            // value passed here is like arrayOf<List<AppScanResult>>(...)
            combine(flows) { arrayOfLists ->
                // Flatten the array of lists into a single list and emit it from the outer flow
                emit(arrayOfLists.flatMap { it })
            }.collect()
        }
    }.catch {
        // Any failure in the outer flow is also emitted as an empty list, so collectors still get
        // a value.
        emit(emptyList())
        Log.e("GitLabScanRepository", "Error fetching releases.", it)
    }

    /**
     * Checks for available updates from a GitLab repository.
     * @param currentVersion The version of the currently installed app. It is passed through
     * AppUtils.normalizeVersion before being compared against the release tags.
     */
    private fun checkApp(
        apps: List<InstalledAppInfo>,
        user: String,
        repo: String,
        packageName: String,
        currentVersion: String?,
    ): Flow<List<AppScanResult>> = flow {

        val releases = service.getReleases(user, repo)
        val newerVersions = releases.filter {
            VersionComparator2.isNewer(AppUtils.normalizeVersion(it.tag_name), AppUtils.normalizeVersion(currentVersion))
        }

        if (newerVersions.isNotEmpty()) {

            // Index 0 is taken as the latest, so this relies on the order the releases are
            // returned in.
            val latestRelease = newerVersions[0]
            val app = apps.find { it.packageName == packageName }
            // Falls back to currentVersion when getApp finds nothing.
            val version = app?.versionName ?: currentVersion

            emit(
                listOf(
                    AppScanResult(
                        appName = repo,
                        packageName = packageName,
                        currentVersion = version.orEmpty(),
                        newVersion = latestRelease.tag_name,
                        source = DistributionChannel.GITLAB,
                        iconUrl = latestRelease.author.avatar_url,
                        link = AppLink.UrlState(getApkUrl(latestRelease)),
                        whatsNew = latestRelease.description
                    )
                )
            )

        } else emit(emptyList())

    }.catch {
        // Failures in one app's check become an empty list, so combine still gets a value from
        // this flow and the other apps' results are kept.
        emit(emptyList())
        Log.e("GitLabScanRepository", "Error fetching releases for $packageName.", it)
    }

    private fun getApkUrl(release: GitLabRelease): String {

        // Prefer the first source asset ending in .apk, then the first link; empty if none.
        val firstSource = release.assets.sources.find { it.url.endsWith(".apk", true) }

        firstSource?.let { return it.url }

        // Links are also matched only on an .apk ending.
        val firstLink = release.assets.links.find { it.url.endsWith(".apk", true) }

        firstLink?.let { return it.url }

        return ""
    }
}
