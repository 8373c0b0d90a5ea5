package com.renvilor.vyxelapps

import android.app.NotificationManager
import org.robolectric.RuntimeEnvironment
import coil.imageLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.CrashHandler

@RunWith(RobolectricTestRunner::class)
class AppStartupTest {
    @Test
    fun processStartRunsEveryStartupStep() {
        val app = RuntimeEnvironment.getApplication() as AppstoreApp
        // the app is Coil's factory, so the shared loader carries its caches
        assertNotNull(app.imageLoader.memoryCache)
        assertNotNull(app.imageLoader.diskCache)
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(UPDATES_CHANNEL_ID)
        assertNotNull(channel)
        // the crash recorder is armed; the reporter stays out while reporting is off
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertTrue(handler is CrashHandler)
        assertEquals(1, (handler as CrashHandler).mode)
    }
}
