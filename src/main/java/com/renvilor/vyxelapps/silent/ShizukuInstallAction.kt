/*
 * Installs the APK through ApkInstaller.execute with a pm install command, returning Failure only
 * when that call returns null and Success for any other result.
 */
package com.renvilor.vyxelapps.silent

import java.io.File

import unnamed.ElevationMethod

internal class ShizukuInstallAction(private val apk: File) {
    suspend fun run(): ApkInstaller.InstallResult {
        // The -S argument is the file's byte length, which pm install uses to read the APK from
        // standard input.
        val result = ApkInstaller.execute(
            apk,
            listOf("pm", "install", "-r", "--user", "0", "-S", apk.length().toString()),
        )
        return when {
            result == null -> ApkInstaller.InstallResult.Failure(ElevationMethod.Shizuku, "Shizuku did not answer")
            else -> ApkInstaller.InstallResult.Success(ElevationMethod.Shizuku)
        }
    }
}
