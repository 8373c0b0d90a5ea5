/*
 * Starts the application with crash recording in place first, then runs a fixed sequence of
 * start-up steps in onCreate, each isolated so a failing step is logged and the rest still run.
 * The class also acts as the configuration provider, building a configuration whose memory and
 * disk caches are created lazily and which ignores cache headers.
 */
package com.renvilor.vyxelapps

import android.app.Application
import android.content.Context
import android.util.Log

import com.renvilor.vyxelapps.crash.CrashReporter

import unnamed.ApiClient
import unnamed.AppConfiguration
import unnamed.ConfigurationBuilder
import unnamed.ConfigurationProvider
import unnamed.StartupCrashRecorder

/**
 * Application entry point.
 *
 * This class is also the [ConfigurationProvider]; see [createConfiguration].
 */
class AppstoreApp : Application(), ConfigurationProvider {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        try {
            // Runs in attachBaseContext, before onCreate, so crashes during the later start-up
            // steps can already be recorded.
            StartupCrashRecorder.installCrashRecorder(base)
        } catch (t: Throwable) {
            // A failure here must not keep the app from starting.
        }
    }

    override fun createConfiguration(): AppConfiguration {
        val builder = ConfigurationBuilder(this)
        // Wrapping in lazy defers cache creation until a cache is first used.
        builder.memoryCache = lazy { createMemoryCache() }
        builder.diskCache = lazy { createDiskCache() }
        // copy keeps every other state field and changes only respectCacheHeaders.
        builder.state = builder.state.copy(respectCacheHeaders = false)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()
        // Recorded start-up crashes are forwarded before the recorder is rearmed on the next line.
        runStartupStep("StartupCrashes") { forwardStartupCrashes() }
        runStartupStep("StartupCrashes.rearm") {
            StartupCrashRecorder.rearmCrashRecorder(this@AppstoreApp)
        }
        runStartupStep("Net.init") { ApiClient.init(this@AppstoreApp) }
        runStartupStep("applyGitHubToken") { applyGitHubToken() }
        runStartupStep("createNotificationChannel") { createNotificationChannel() }
        runStartupStep("scheduleUpdateChecks") { scheduleUpdateChecks() }
        runStartupStep("CrashReporter.install") { CrashReporter.install(this@AppstoreApp) }
    }

    private companion object {
        const val TAG = "AppstoreApp"

        /**
         * Runs one `onCreate` step isolated: a failure is logged and swallowed so the steps
         * that follow still run.
         */
        fun runStartupStep(step: String, block: () -> Unit) {
            try {
                block()
            } catch (t: Throwable) {
                // Catching Throwable also swallows Errors, and the step name identifies which step
                // failed in the warning.
                Log.w(TAG, "start-up step '$step' failed; continuing", t)
            }
        }
    }
}
