package com.renvilor.vyxelapps

import android.app.Application
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

/**
 * The scheduled update check ([scheduleUpdateChecks]): runs [UpdateCheckCoroutine] on a view model
 * of its own, which starts with the saved install history and ignored versions.
 */
class UpdateCheckWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        UpdateCheckCoroutine(AppViewModel(applicationContext as Application))()
        return Result.success()
    }
}
