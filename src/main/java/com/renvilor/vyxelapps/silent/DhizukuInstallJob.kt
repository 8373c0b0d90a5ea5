package com.renvilor.vyxelapps.silent

import android.content.Context
import java.io.File
import com.renvilor.vyxelapps.silent.ApkInstaller.InstallResult
import unnamed.ElevationMethod

/**
 * Installs [apk] through Dhizuku by running `pm install` with the APK size passed to `-S`.
 * The APK itself is streamed in by [ApkInstaller.execute].
 */
class DhizukuInstallJob(
    private val apk: File,
    private val context: Context,
) {
    suspend fun install(): InstallResult {
        // The size must match the bytes streamed from apk, because pm reads exactly that many from
        // stdin.
        val shellArgs = listOf("pm", "install", "-r", "--user", "0", "-S", "${apk.length()}")
        // Only a null result counts as failure; any answer is treated as success.
        ApkInstaller.execute(context, shellArgs, apk) ?: return InstallResult.Failure(
            method = ElevationMethod.Dhizuku,
            reason = "Dhizuku did not answer",
        )
        return InstallResult.Success(ElevationMethod.Dhizuku)
    }
}
