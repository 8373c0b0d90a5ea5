package com.renvilor.vyxelapps.silent

import android.content.Context
import android.os.ParcelFileDescriptor
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import moe.shizuku.server.IShizukuService
import rikka.shizuku.Shizuku
import unnamed.ElevationMethod

/** Installs an APK without a prompt through root, Shizuku or Dhizuku. */
object ApkInstaller {
    sealed class InstallResult {
        abstract val method: ElevationMethod

        data class Success(override val method: ElevationMethod) : InstallResult()
        data class Failure(override val method: ElevationMethod, val reason: String) : InstallResult()
    }

    suspend fun install(context: Context, apk: File, method: ElevationMethod): InstallResult = when (method) {
        ElevationMethod.Root -> RootInstallAction(apk).run()
        ElevationMethod.Shizuku -> ShizukuInstallAction(apk).run()
        ElevationMethod.Dhizuku -> DhizukuInstallJob(apk, context).install()
    }

    /**
     * Runs [args] as a Shizuku process with [apk] streamed to its stdin. Its stdout, or null when
     * Shizuku is not there or the command exits with a non-zero status.
     */
    suspend fun execute(apk: File, args: List<String>): String? = withContext(Dispatchers.IO) {
        try {
            val service = IShizukuService.Stub.asInterface(Shizuku.getBinder() ?: return@withContext null)
            val process = service.newProcess(args.toTypedArray(), null, null)
            try {
                ParcelFileDescriptor.AutoCloseOutputStream(process.outputStream).use { stdin ->
                    apk.inputStream().use { it.copyTo(stdin) }
                }
                val output = ParcelFileDescriptor.AutoCloseInputStream(process.inputStream).bufferedReader().use { it.readText() }
                if (process.waitFor() == 0) output else null
            } finally {
                runCatching { process.destroy() }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The same through Dhizuku. This build has no Dhizuku client (see [DescriptorFactory]), so the
     * service never answers and the result is always null.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun execute(context: Context, args: List<String>, apk: File): String? = null
}
