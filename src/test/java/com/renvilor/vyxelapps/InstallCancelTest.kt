/*
 * Starts an install against a MockWebServer response that drips its body in slowly, cancels it
 * part way, and checks what is left behind. The cancel is a second InstallStateAction on the same
 * entry, and vm.waitFor idles the main looper between checks so the job's state updates reach
 * installStates. Afterwards the job must be cancelled, the entry cleared of progress and error, no
 * installer session open, and no file in the downloads folder.
 */
package com.renvilor.vyxelapps

import android.os.Environment
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.GitHubRepo
import unnamed.InstallState
import unnamed.InstallStateAction
import unnamed.ReleaseAsset2

/** Cancel on the detail page stops a download that is still coming in. */
@RunWith(RobolectricTestRunner::class)
class InstallCancelTest {
    private val server = MockWebServer()

    /**
     * Shutting the server down after each test frees its port and its throttled responses.
     */
    @After fun stop() = server.shutdown()

    @Test
    fun cancelStopsARunningDownloadAndLeavesNoFileOrSession() {
        // 256 KiB sent 8 KiB every 100 ms: the download runs for about 3 s
        server.enqueue(MockResponse().setBody(Buffer().write(ByteArray(262_144))).throttleBody(8192, 100, TimeUnit.MILLISECONDS))
        val app = RuntimeEnvironment.getApplication()
        val vm = AppViewModel(app)
        val repo = GitHubRepo(id = 7, name = "slow")
        // The asset's declared size equals the 262,144-byte body, so the progress is a fraction of
        // a known total.
        val entry = InstallState(apkAsset = ReleaseAsset2("slow.apk", server.url("/slow.apk").toString(), 262_144))

        // The job is looked up under the repo id right after the call and is kept, so its end
        // state can be checked after the cancel.
        InstallStateAction(entry, vm, repo, 2).invoke()
        val job = vm.installJobs[repo.id]!!
        // the progress the detail page shows, part way
        assertTrue(vm.waitFor(repo.id) { (it.downloadProgress ?: 0f) > 0f }.downloadProgress!! < 1f)

        InstallStateAction(entry, vm, repo, 0).invoke()
        val state = vm.waitFor(repo.id) { job.isCompleted }
        assertTrue(job.isCancelled)
        assertNull(state.downloadProgress)
        assertFalse(state.isInstalled)
        assertNull(state.error)
        assertEquals(0, app.packageManager.packageInstaller.allSessions.size)
        // The file would be named from the repo name, an underscore and the asset name, so "slow"
        // and "slow.apk" give slow_slow.apk.
        assertFalse(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "slow_slow.apk").exists())
    }
}
