/*
 * Checks how a release and its APK are chosen, and how the trust score adds up. The first test
 * runs AppViewModel.fetchRelease against a local server that answers by request path. It covers a
 * GitHub fallback, a CDN list of pre-releases and a repo with no source, reading results from
 * installStates by repo id. The other two tests call detectBestApk and calculateTrustScore
 * directly.
 */
package unnamed

import android.os.Build
import com.renvilor.vyxelapps.AppViewModel
import com.renvilor.vyxelapps.fetchRelease
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReleaseChoiceTest {
    /**
     * Shared by the tests; it is shut down, and the property cleared, after each one.
     */
    private val server = MockWebServer()

    @After
    fun tearDown() {
        System.clearProperty(ApiClient.STUB_SERVER)
        server.shutdown()
    }

    private fun release(tag: String, vararg files: String, pre: Boolean = false) =
        """{"tag_name":"$tag","prerelease":$pre,"assets":[${files.joinToString(",") { """{"name":"$it","browser_download_url":"https://h/$it"}""" }}]}"""

    @Test
    fun theReleaseShownIsTheNewestWithAnApkFromTheCdnListElseFromGitHub() = runBlocking {
        val answers = mapOf(
            // no CDN list: GitHub's latest release has no APK, so the newest listed one with an APK is shown
            "/api.github.com/repos/o/a/releases/latest" to release("v2", "src.zip"),
            "/api.github.com/repos/o/a/releases?per_page=10" to "[${release("v2", "src.zip")},${release("v1", "a.apk")}]",
            // a CDN list of pre-releases only: with the setting off the list is empty, yet one of them is shown
            "/appstore-cdn.example/appstore-metadata/data/releases/github/o/b.json" to "[${release("v3-rc", "b.apk", pre = true)}]",
        )
        // Any path not in answers gets a 404, which is why repo c finds nothing anywhere.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                answers[request.path]?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(404)
        }
        // The trailing slash is trimmed so request paths join the base without doubling it.
        System.setProperty(ApiClient.STUB_SERVER, server.url("/").toString().trimEnd('/'))
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        // Every repo is owned by o, so full names like o/a give the paths in answers.
        fun repo(id: Long, name: String) = GitHubRepo(id, name, "o/$name", owner = Publisher("o"))

        vm.fetchRelease(repo(1, "a"))
        // The latest release, v2, has only src.zip, so v1 is chosen: the newest listed release
        // with an APK.
        assertEquals("v1" to "a.apk", vm.installStates[1]!!.release?.tagName to vm.installStates[1]!!.apkAsset?.name)

        vm.fetchRelease(repo(2, "b"))
        assertEquals("v3-rc", vm.installStates[2]!!.release?.tagName)
        assertTrue(vm.installStates[2]!!.releases.isEmpty())

        vm.fetchRelease(repo(3, "c"))
        // With every request failing, the state carries only this error message.
        assertEquals(InstallState(error = "No releases found."), vm.installStates[3])
    }

    @Test
    fun theBestApkIsForTheDeviceAbiThenUniversalThenTheLargestAndNeverADebugBuild() {
        // Each pair is a file name and its size.
        fun pick(vararg names: Pair<String, Long>) = detectBestApk(names.map { ReleaseAsset2(it.first, size = it.second) })
        val abi = Build.SUPPORTED_ABIS[0]

        // The ABI match wins over a larger universal build.
        assertEquals("app-$abi.apk", pick("app-universal.apk" to 9, "app-$abi.apk" to 5)?.asset?.name)
        // The debug build for the ABI is passed over and notes.txt is not an APK, so the universal
        // build is chosen and counts as optimal.
        val universal = pick("app-debug-$abi.apk" to 5, "app-universal.apk" to 9, "notes.txt" to 1)!!
        assertEquals("app-universal.apk" to true, universal.asset.name to universal.isOptimal)
        // every candidate a debug build: they are kept rather than nothing
        assertEquals("app-debug-$abi.apk", pick("app-debug-$abi.apk" to 5, "app-debug-mips.apk" to 9)?.asset?.name)
        // Neither name matches the device ABI or universal, so the larger file is taken and marked
        // not optimal.
        val largest = pick("app-mips.apk" to 5, "app-sparc.apk" to 9)!!
        assertEquals("app-sparc.apk", largest.asset.name)
        assertFalse(largest.isOptimal)
        // With no APK at all the result is null.
        assertNull(pick("source.zip" to 5))
    }

    @Test
    fun theTrustScoreAddsStarsForksReleasesFreshnessAndPublishedChecksums() {
        val now = Instant.now()
        val trusted = GitHubRepo(
            stargazers_count = 5000, forks_count = 80, updated_at = now.minus(10, ChronoUnit.DAYS).toString(),
            claimedSha256 = "ab", claimedSigningFingerprint = "cd",
        )
        // A repo well above each threshold, fresh, with both checksums published and 12 releases,
        // is expected to score 100.
        assertEquals(ProgressState(100), calculateTrustScore(trusted, 12))
        // 99 stars give 20, 12 forks 2, 2 releases 8; updated 200 days ago 10; nothing published
        val young = GitHubRepo(stargazers_count = 99, forks_count = 12, updated_at = now.minus(200, ChronoUnit.DAYS).toString())
        assertEquals(ProgressState(40), calculateTrustScore(young, 2))
        // An unparsable date must not throw; with no stars, forks or checksums and one release,
        // the expected score is 4.
        assertEquals(ProgressState(4), calculateTrustScore(GitHubRepo(updated_at = "not a date"), 1))
    }
}
