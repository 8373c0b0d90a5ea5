package com.renvilor.vyxelapps

import unnamed.fileSha256Hex
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.os.Build
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import unnamed.ApiClient
import unnamed.SelfUpdateInfo
import unnamed.UpdateEventBus
import unnamed.UpdateState

/**
 * Downloads the store's own update into `cacheDir/self-update/`, resuming a partial file, checks
 * its size, SHA-256 and signing certificate against the offer, and commits it to a PackageInstaller
 * session whose result reaches [SelfUpdateReceiver]. A refusal is published on [UpdateEventBus].
 */
class SelfUpdateDownloader(
    private val context: Context,
    private val onProgress: (versionCode: Long, versionName: String, done: Long, total: Long) -> Unit = { _, _, _, _ -> },
) {
    sealed class DownloadOutcome {
        data class NetworkError(val message: String) : DownloadOutcome()
        data class DownloadFailure(val reason: String) : DownloadOutcome()
        /** The server had nothing past the partial file, which was dropped; the next attempt starts at 0. */
        data object PartialDropped : DownloadOutcome()
        /** The response ended (or passed the announced size); the file is ready to be checked. */
        data object ResponseEnded : DownloadOutcome()
    }

    fun partFile(info: SelfUpdateInfo) = File(File(context.cacheDir, "self-update"), "update-${info.versionCode}.apk")

    /**
     * Fetches what is missing of [info]'s APK. The partial file is kept after a network error, so
     * the next call resumes it. Returns null when the file is complete, else the error to show.
     */
    suspend fun download(info: SelfUpdateInfo): String? = withContext(Dispatchers.IO) {
        val part = partFile(info).apply { parentFile?.mkdirs() }
        // A dropped partial file gets one fresh start.
        repeat(2) {
            if (part.length() == info.sizeBytes) return@withContext null
            when (val outcome = downloadCoroutine(part, info.apkUrl, info.sizeBytes, this@SelfUpdateDownloader, info.versionCode, info.latestVersion)) {
                is DownloadOutcome.NetworkError -> return@withContext "The download stopped: ${outcome.message}. Tap Install to resume."
                is DownloadOutcome.DownloadFailure -> return@withContext outcome.reason
                DownloadOutcome.PartialDropped -> Unit
                DownloadOutcome.ResponseEnded -> return@withContext null
            }
        }
        "The download could not be resumed. Try again."
    }

    /** Checks the downloaded file against [info]; null when size, SHA-256 and signer all match. */
    fun verify(info: SelfUpdateInfo, apk: File): String? {
        if (apk.length() != info.sizeBytes) return "The update has ${apk.length()} bytes, not the ${info.sizeBytes} announced."
        val sha = try {
            fileSha256Hex(apk)
        } catch (e: IOException) {
            return "The update could not be read (${e.message})."
        }
        if (!sha.equals(info.sha256.replace(":", ""), ignoreCase = true)) return "The update's SHA-256 does not match the one announced."
        @Suppress("DEPRECATION")
        val pkgInfo = context.packageManager.getPackageArchiveInfo(
            apk.path, PackageManager.GET_SIGNING_CERTIFICATES or PackageManager.GET_SIGNATURES,
        ) ?: return "The update is not a valid package."
        @Suppress("DEPRECATION")
        val signers = (pkgInfo.signingInfo?.apkContentsSigners ?: pkgInfo.signatures ?: emptyArray())
            .map { hex(MessageDigest.getInstance("SHA-256").digest(it.toByteArray())) }
        if (info.signingFingerprint.replace(":", "").lowercase() !in signers) return "The update is not signed by the store's key."
        return null
    }

    /**
     * Downloads, checks and hands [info] to Android's installer. Returns false, with the reason
     * published as [UpdateState.Failed], when a step refuses; a refused file is deleted.
     */
    suspend fun install(info: SelfUpdateInfo): Boolean {
        val failure = download(info) ?: withContext(Dispatchers.IO) {
            val apk = partFile(info)
            verify(info, apk)?.also { apk.delete() } ?: commit(info, apk)
        }
        if (failure != null) {
            UpdateEventBus.publish(UpdateState.Failed(info.versionCode, failure))
            return false
        }
        return true
    }

    private fun commit(info: SelfUpdateInfo, apk: File): String? {
        val installer = context.packageManager.packageInstaller
        var sessionId = -1
        return try {
            sessionId = installer.createSession(
                PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply {
                    setAppPackageName(context.packageName)
                    setSize(apk.length())
                },
            )
            installer.openSession(sessionId).use { session ->
                session.openWrite("base.apk", 0L, apk.length()).use { out ->
                    apk.inputStream().use { it.copyTo(out) }
                    session.fsync(out)
                }
                val pi = PendingIntent.getBroadcast(
                    context, sessionId,
                    Intent(context, SelfUpdateReceiver::class.java).putExtra("self_update_version_code", info.versionCode),
                    PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0),
                )
                context.getSharedPreferences("vyxel_prefs", Context.MODE_PRIVATE).edit().putBoolean("self_update_pending", true).apply()
                session.commit(pi.intentSender)
            }
            null
        } catch (e: Exception) {
            if (sessionId >= 0) runCatching { installer.abandonSession(sessionId) }
            "Android could not start the install (${e.message})."
        }
    }

    companion object {
        private val http: OkHttpClient by lazy { ApiClient.client().newBuilder().cache(null).build() }

        private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

        /** The HTTP client for update downloads (no HTTP cache, so a partial body is never cached). */
        fun client(): OkHttpClient = http

        fun reportProgress(downloader: SelfUpdateDownloader, code: Long, name: String, done: Long, total: Long) =
            downloader.onProgress(code, name, done, total)
    }
}
