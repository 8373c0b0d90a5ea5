package com.renvilor.vyxelapps.expressive.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import unnamed.PackageInstallResult

/**
 * Receives the status of a session that [unnamed.InstallFilesSession] committed. When Android asks
 * the user to confirm, its confirmation screen is started; every final status is published on
 * [resultFlow] for the app id the session carried.
 */
class InstallResultReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appId = intent.getStringExtra("app_id").orEmpty()
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        // The session names the package it installed; before that is known the app id stands in.
        val pkg = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME) ?: appId
        val result = when (status) {
            PackageInstaller.STATUS_PENDING_USER_ACTION -> {
                val confirm = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                }
                if (confirm != null) {
                    try {
                        context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                        return
                    } catch (e: Exception) {
                        PackageInstallResult.Failure(pkg, appId, status, "Could not open Android's confirmation screen.")
                    }
                } else {
                    PackageInstallResult.Failure(pkg, appId, status, "Android asked for confirmation but did not say where.")
                }
            }
            PackageInstaller.STATUS_SUCCESS -> PackageInstallResult.Success(pkg, appId, status)
            PackageInstaller.STATUS_FAILURE_ABORTED -> PackageInstallResult.Cancelled(pkg, appId, status)
            else -> PackageInstallResult.Failure(
                pkg, appId, status,
                intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)?.takeIf { it.isNotBlank() } ?: "Install failed ($status)",
            )
        }
        results.tryEmit(result)
    }

    companion object {
        private val results = MutableSharedFlow<PackageInstallResult>(extraBufferCapacity = 16)

        /** Every session result from now on; a collector sees only results that arrive while it collects. */
        @JvmStatic
        fun resultFlow(): SharedFlow<PackageInstallResult> = results
    }
}
