/*
 * Turns the broadcast result of a PackageInstaller install into an UpdateState published on
 * UpdateEventBus. onReceive first maps the raw status integer to an InstallStatus, composing a
 * readable message for failures. It then acts on that status: it launches the system confirmation
 * screen, deletes staged files, clears a stored flag, or reports a failure. Every state it
 * publishes carries the version code read from the broadcast.
 */
package com.renvilor.vyxelapps

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import android.os.Build
import java.io.File
import unnamed.InstallStatus
import unnamed.UpdateEventBus
import unnamed.UpdateState

/**
 * Receives the PendingIntent result of a PackageInstaller install and
 * publishes the outcome (via UpdateEventBus) as an UpdateState.
 *
 * On STATUS_PENDING_USER_ACTION Android hands us a confirmation intent;
 * we start it so the OS can present its install confirmation screen.
 */
class SelfUpdateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra yields 0, so the published states then carry version code 0.
        val versionCode = intent.getLongExtra("self_update_version_code", 0L)
        // A missing status is read as STATUS_FAILURE, so it is reported as the generic failure and
        // never as success.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)

        val installStatus = when (status) {
            PackageInstaller.STATUS_SUCCESS -> InstallStatus.InstallSucceeded
            PackageInstaller.STATUS_PENDING_USER_ACTION -> InstallStatus.PendingUserAction
            // An aborted install counts as a cancel rather than a failure, so it gets no failure
            // message.
            PackageInstaller.STATUS_FAILURE_ABORTED -> InstallStatus.InstallCancelled
            else -> {
                // Any status not listed here falls to the last branch, which shows the raw number;
                // for example, status 42 gives "Android reported install status 42."
                val reason = when (status) {
                    PackageInstaller.STATUS_FAILURE ->
                        "Android could not install the update."
                    PackageInstaller.STATUS_FAILURE_BLOCKED ->
                        "Android blocked the update. A device policy or another app, such as a security scanner, may be blocking installs."
                    PackageInstaller.STATUS_FAILURE_INVALID ->
                        "Android says the update file is not a valid package."
                    PackageInstaller.STATUS_FAILURE_CONFLICT ->
                        "The update conflicts with an app or version already installed."
                    PackageInstaller.STATUS_FAILURE_STORAGE ->
                        "There is not enough storage to install the update."
                    PackageInstaller.STATUS_FAILURE_INCOMPATIBLE ->
                        "Android says the update is not compatible with this device."
                    PackageInstaller.STATUS_FAILURE_TIMEOUT ->
                        "The install timed out."
                    else ->
                        "Android reported install status $status."
                }
                // Append the installer's own message when it supplied one.
                val detail = intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)?.trim().orEmpty()
                // For example, STATUS_FAILURE_STORAGE with the message " disk full " becomes
                // "There is not enough storage to install the update. Android said: disk full". A
                // blank or absent message leaves the reason unchanged.
                InstallStatus.InstallFailure(if (detail.isNotEmpty()) "$reason Android said: $detail" else reason)
            }
        }

        when (installStatus) {
            InstallStatus.PendingUserAction -> {
                // The typed overload exists only from API 33, so older versions use the deprecated
                // untyped one.
                val confirmIntent = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
                }
                if (confirmIntent != null) {
                    try {
                        // A receiver's context has no activity task, so starting an activity from
                        // it needs NEW_TASK.
                        confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(confirmIntent)
                        // AwaitingConfirmation is published only if startActivity returned
                        // normally. Any exception publishes Failed instead.
                        UpdateEventBus.publish(UpdateState.AwaitingConfirmation(versionCode))
                    } catch (e: Exception) {
                        UpdateEventBus.publish(
                            UpdateState.Failed(
                                versionCode,
                                "Could not open Android's confirmation screen. Open the store and tap Install again.",
                            ),
                        )
                    }
                } else {
                    // Without the confirmation intent there is nothing to launch, so the install
                    // cannot proceed and is reported as failed.
                    UpdateEventBus.publish(
                        UpdateState.Failed(
                            versionCode,
                            "Android asked for confirmation but did not say where. Try again.",
                        ),
                    )
                }
            }
            // listFiles returns null when the directory is absent, so deletion is skipped. Only
            // direct children of the directory are removed.
            InstallStatus.InstallSucceeded -> {
                // Remove the staged update files.
                File(context.cacheDir, "self-update").listFiles()?.forEach { it.delete() }
                UpdateEventBus.publish(UpdateState.Succeeded(versionCode))
            }
            // Only this branch removes "self_update_pending"; success and failure leave it as it
            // was.
            InstallStatus.InstallCancelled -> {
                // Clear the pending self-update flag.
                context.getSharedPreferences("vyxel_prefs", Context.MODE_PRIVATE)
                    .edit().remove("self_update_pending").apply()
                UpdateEventBus.publish(UpdateState.Cancelled(versionCode))
            }
            is InstallStatus.InstallFailure -> {
                // The message is the text composed in the status mapping above, including any
                // detail from the installer.
                UpdateEventBus.publish(UpdateState.Failed(versionCode, installStatus.message))
            }
        }
    }
}
