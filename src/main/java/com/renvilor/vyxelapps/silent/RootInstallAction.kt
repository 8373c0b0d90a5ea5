package com.renvilor.vyxelapps.silent

import java.io.File

import unnamed.ElevationMethod
import unnamed.RootShell

internal class RootInstallAction(private val apk: File) {
    suspend fun run(): ApkInstaller.InstallResult {
        // Stage the APK in a shell-readable location, install it, then remove the staged copy.
        val staged = "/data/local/tmp/vyxel-install-${System.currentTimeMillis()}.apk"
        // The ';' makes rm run even when cp or pm install fails, so the staged copy is removed
        // either way; the install status is kept and returned as the shell's exit status.
        val result = RootShell.exec(
            listOf(
                "sh",
                "-c",
                "cp '${apk.absolutePath}' '$staged' && pm install -r --user 0 '$staged'; s=\$?; rm -f '$staged'; exit \$s",
            ),
        )
        // Only a null result counts as failure.
        return if (result == null) ApkInstaller.InstallResult.Failure(ElevationMethod.Root, "root refused")
        else ApkInstaller.InstallResult.Success(ElevationMethod.Root)
    }
}
