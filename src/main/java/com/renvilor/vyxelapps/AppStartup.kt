package com.renvilor.vyxelapps

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import coil.disk.DiskCache
import coil.memory.MemoryCache
import java.util.concurrent.TimeUnit
import unnamed.GitHubClient
import unnamed.SearchHistoryStore
import unnamed.StartupCrashRecorder

// The start-up steps that AppstoreApp runs.

const val UPDATES_CHANNEL_ID = "vyxel_updates"
const val RECOMMENDATION_WORK = "vyxel_recommendations"
const val UPDATE_CHECK_WORK = "vyxel_update_check"

internal fun Context.createMemoryCache(): MemoryCache =
    MemoryCache.Builder(this).maxSizePercent(0.25).build()

internal fun Context.createDiskCache(): DiskCache =
    DiskCache.Builder().directory(cacheDir.resolve("image_cache")).maxSizePercent(0.02).build()

/** Exports the crash that the recorder kept from the previous run to Downloads. */
internal fun Context.forwardStartupCrashes() {
    StartupCrashRecorder.exportLastCrash(this)
}

/** The channel that update notifications are posted on. */
internal fun Context.createNotificationChannel() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
    val manager = getSystemService(NotificationManager::class.java) ?: return
    val channel = NotificationChannel(UPDATES_CHANNEL_ID, "App updates", NotificationManager.IMPORTANCE_DEFAULT)
    channel.description = "Updates for the apps you installed or track"
    manager.createNotificationChannel(channel)
}

/** Enqueues the app's periodic work; each worker joins here once its job is in the build. */
internal fun Context.scheduleUpdateChecks() {
    val workManager = WorkManager.getInstance(this)
    // The update check of the installed apps, every 6 hours while a network is up.
    workManager.enqueueUniquePeriodicWork(
        UPDATE_CHECK_WORK, ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequest.Builder(UpdateCheckWorker::class.java, 6, TimeUnit.HOURS)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build(),
    )
    // The worker posts only while the recommendation setting is on; runs every 6 hours so some
    // fall outside its quiet hours.
    workManager.enqueueUniquePeriodicWork(
        RECOMMENDATION_WORK, ExistingPeriodicWorkPolicy.KEEP,
        PeriodicWorkRequest.Builder(RecommendationWorker::class.java, 6, TimeUnit.HOURS).build(),
    )
}

/** Hands the saved GitHub token (kept in vyxel_secure) to the GitHub client, which sends it. */
internal fun Context.applyGitHubToken() {
    GitHubClient.setAuthToken(SearchHistoryStore(this).getSettings().githubToken)
}
