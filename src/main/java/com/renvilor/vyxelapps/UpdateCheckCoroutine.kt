/*
 * Checks each installed repository for a newer release and publishes the result to the view model
 * state, the notifier and the home widget. invoke sets the checking flag and keeps the newest
 * install entry per repo. It then gets each repo's latest version and changelog through
 * resolveLatest, which uses the store mapping first, then a source-specific request, then
 * githubFallback. Versions not newer than the installed tag, or ignored by the user, are dropped.
 * The result is compared with the previous update list to decide whether notifications resurface.
 * invoke must run inside a coroutine.
 */
package com.renvilor.vyxelapps

import com.google.gson.JsonParser
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import unnamed.ApiClient
import unnamed.GitHubClient
import unnamed.InstallHistoryEntry
import unnamed.ZealotRepoLookup
import unnamed.UpdateInfo
import unnamed.GithubFetch
import unnamed.AppStreamFetcher
import unnamed.fetchLatestRelease
import unnamed.FetchLatestReleaseLambda2
import unnamed.VersionComparator2
import unnamed.StoreUpdate
import unnamed.isLegacyTimestamp

class UpdateCheckCoroutine(
    private val viewModel: AppViewModel
) {
    suspend operator fun invoke() {
        viewModel.setState(viewModel.state.copy(checking = true))

        val history = viewModel.state.installHistory
        // One entry per repoId survives. For example, two entries for repo 7 installed at 100 and
        // 200 keep the one at 200. maxBy cannot throw here because groupBy never yields an empty
        // group.
        val latestPerRepo = history.groupBy { it.repoId }.map { it.value.maxBy { entry -> entry.installedAt } }

        // Built on the app's shared client (ApiClient), as every client of the app is.
        val okHttpClient = ApiClient.client().newBuilder()
            .callTimeout(10, TimeUnit.SECONDS)
            .build()

        val zealotRepoLookup = ZealotRepoLookup(viewModel.context)
        val zealotMapping = zealotRepoLookup.matchZealotRepos(latestPerRepo)
        // If several StoreUpdate items share a repoId, associateBy keeps the last one.
        val zealotUpdateMap = zealotMapping.associateBy { it.repoId }

        // A failed lookup drops only that entry. CancellationException is rethrown so that
        // cancelling the check stops it instead of counting as a failed lookup.
        val rawUpdates = latestPerRepo.mapNotNull { entry ->
            val resolved = runCatching {
                resolveLatest(entry, okHttpClient, zealotUpdateMap)
            }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return@mapNotNull null

            val (latest, changelog) = resolved

            runCatching {
                // The key pairs repo and version, e.g. "42:1.3.0". Ignoring one version still lets
                // a later one through.
                val ignoreKey = "${entry.repoId}:$latest"
                // A blank version, which comes from a missing JSON field, means no update. A
                // comparator exception becomes null through runCatching.
                if (latest.isNotBlank() && VersionComparator2.isNewer(latest, entry.tagName)) {
                    if (ignoreKey !in viewModel.state.ignoredVersions) {
                        UpdateInfo(entry.repoId, entry.repoName, entry.tagName, latest, changelog)
                    } else null
                } else null
            }.getOrNull()
        }

        val updates = rawUpdates
            .distinctBy { it.repoId }

        val previouslySeen = viewModel.state.updates
        // This is true when any (repoId, latestTag) pair is absent from the previous list. A repo
        // that moves from 1.2 to 1.3 counts as new even if it was listed before.
        val hasNew = updates.any { update ->
            previouslySeen.none {
                it.repoId == update.repoId && it.latestTag == update.latestTag
            }
        }

        // notifsDismissed resets only when something new appears, so unchanged updates the user
        // dismissed stay dismissed.
        viewModel.setState(viewModel.state.copy(
            checking = false,
            updates = updates,
            notifsDismissed = if (hasNew) false else viewModel.state.notifsDismissed
        ))

        // showUpdates gets the whole list, even an empty or unchanged one. The badge refreshes
        // only when something is new.
        viewModel.notifier.showUpdates(updates)
        if (hasNew) {
            viewModel.notifier.refreshBadge()
        }

        TodayWidgetProvider.update(viewModel.context)
    }

    // Returns (latest version, changelog), or null when the entry is skipped.
    private suspend fun resolveLatest(
        entry: InstallHistoryEntry,
        okHttpClient: OkHttpClient,
        zealotUpdateMap: Map<Long, StoreUpdate>
    ): Pair<String, String>? {
        // The store mapping takes priority over every other path, including the legacy-timestamp
        // skip.
        zealotUpdateMap[entry.repoId]?.let { return Pair(it.latestTag, it.changelog) }
        if (entry.repoId.isLegacyTimestamp()) return null
        // A null or empty source falls back to ownerLogin, and any other owner is treated as
        // github.
        var source = (entry.source ?: "").ifEmpty {
            when (entry.ownerLogin) {
                "fdroid" -> "fdroid"
                "winget" -> "winget"
                "flathub" -> "flathub"
                else -> "github"
            }
        }
        return when (source) {
            "fdroid" -> {
                // The package name is preferred and the repo name is the fallback. If both are
                // empty, the entry is skipped.
                val pn = entry.packageName.ifEmpty { entry.repoName }
                if (pn.isEmpty()) null else {
                    val rb = withContext(Dispatchers.IO) { GithubFetch(okHttpClient, pn) }
                    // Only the first element of "packages" is read. Missing fields give empty
                    // strings, which invoke discards as blank.
                    val pkg = JsonParser.parseString(rb).asJsonObject["packages"]?.asJsonArray?.firstOrNull()?.asJsonObject
                    Pair(pkg?.get("versionName")?.asString ?: "", pkg?.get("whatsNew")?.asString ?: "")
                }
            }
            "flathub" -> {
                val pn = entry.packageName.ifEmpty { entry.repoName }
                if (pn.isEmpty()) null else {
                    val rb = withContext(Dispatchers.IO) { AppStreamFetcher(okHttpClient, pn).fetch() }
                    // Flathub supplies no changelog, so that half of the pair is always empty.
                    val r = JsonParser.parseString(rb).asJsonObject["releases"]?.asJsonArray?.firstOrNull()?.asJsonObject
                    Pair(r?.get("version")?.asString ?: "", "")
                }
            }
            "winget" -> null
            "codeberg" -> {
                val json = withContext(Dispatchers.IO) { FetchLatestReleaseLambda2(okHttpClient, entry)(this) }
                // The first element of the returned array is taken as the latest release. A
                // non-array body throws, and invoke drops the entry.
                val r = JsonParser.parseString(json).asJsonArray.firstOrNull()?.asJsonObject
                Pair(r?.get("tag_name")?.asString ?: "", r?.get("body")?.asString ?: "")
            }
            "gitlab" -> {
                // Encoding turns the slash into %2F, so "a/b" becomes "a%2Fb" as one path segment.
                val proj = URLEncoder.encode("${entry.ownerLogin}/${entry.repoName}", "UTF-8")
                val json = withContext(Dispatchers.IO) { fetchLatestRelease(okHttpClient, proj) }
                val r = JsonParser.parseString(json).asJsonArray.firstOrNull()?.asJsonObject
                Pair(r?.get("tag_name")?.asString ?: "", r?.get("description")?.asString ?: "")
            }
            else -> githubFallback(entry)
        }
    }

    private suspend fun githubFallback(entry: InstallHistoryEntry): Pair<String, String> {
        // Errors here propagate to invoke, whose runCatching drops the entry.
        val info = GitHubClient.service.fetchLatestRelease(entry.ownerLogin, entry.repoName)
        return Pair(info.tagName, info.body ?: "")
    }
}
