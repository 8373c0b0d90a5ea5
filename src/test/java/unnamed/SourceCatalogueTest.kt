/*
 * Checks two ways catalogue data arrives. One is a paged source listing from the tenant CDN, with
 * a copy kept on disk for when the server is gone. The other is a repository index jar that is
 * read into AppItems only when its jar signature holds. serve installs a dispatcher that maps
 * exact request paths to response factories and answers anything else with a 404. The factories
 * run on every request, so reassigning a captured value changes what the next download gets.
 * tearDown resets the global TenantConfigCache and stops the server.
 */
package unnamed

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SourceCatalogueTest {
    private val server = MockWebServer()

    @After
    fun tearDown() {
        TenantConfigCache.current = TenantConfigData()
        server.shutdown()
    }

    private fun serve(files: Map<String, () -> MockResponse>) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = files[request.path]?.invoke() ?: MockResponse().setResponseCode(404)
        }
    }

    @Test
    fun sourcePageLoadsFromTheTenantCdnAndFallsBackToTheKeptCopy() = runBlocking {
        serve(
            mapOf(
                "/data/sources/codeberg/page-2.json" to {
                    // Page 2 lists two apps, and only the first has an apkUrl.
                    MockResponse().setBody("""[{"id":"a:one","name":"One","apkUrl":"https://h/one.apk"},{"id":"b:two","name":"Two"}]""")
                },
                "/data/sources/codeberg/manifest.json" to { MockResponse().setBody("""{"total":52,"pages":3}""") },
            ),
        )
        TenantConfigCache.current = TenantConfigData(cdnBase = server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        // browseSource reads both files under cdnBase's data/sources/<source>/ path.
        val page = BackgroundTaskRunner(app, "t").browseSource("codeberg", 2)
        assertEquals(listOf("One", "Two"), page.apps.map { it.name })
        assertEquals("https://h/one.apk", page.apps[0].apkUrl)
        assertEquals(52 to 3, page.total to page.pages)
        // with the server gone, a new client of the same tenant reads the copy kept on disk
        server.shutdown()
        // The copy on disk is found through the tenant id "t", so an equal page comes back.
        assertEquals(page, BackgroundTaskRunner(app, "t").browseSource("codeberg", 2))
        // nothing kept and nothing served: the load fails for the caller to handle
        assertTrue(runCatching { BackgroundTaskRunner(app, "other").browseSource("codeberg", 2) }.isFailure)
    }

    @Test
    fun repositoryIndexJarIsReadIntoItemsOnlyWhenSigned() = runBlocking {
        val folder = kotlin.io.path.createTempDirectory().toFile()
        // Runs a tool from the JDK under java.home in the temp folder, discards its output and
        // requires exit code 0.
        fun run(tool: String, vararg args: String) = assertEquals(0,
            ProcessBuilder(File(System.getProperty("java.home"), "bin/$tool").path, *args).directory(folder)
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor())
        // A throwaway RSA key in a PKCS12 keystore signs the jars below.
        run("keytool", "-genkeypair", "-keystore", "repo.p12", "-storepass", "test-repo", "-alias", "repo", "-keyalg", "RSA", "-dname", "CN=repo")
        // Writes a single entry into index.jar, signs it with jarsigner unless told not to, and
        // loads the bytes into an okio Buffer to use as a response body.
        fun jar(entry: String, text: String, signed: Boolean = true) = Buffer().write(
            File(folder, "index.jar").also { file ->
                ZipOutputStream(file.outputStream()).use { it.putNextEntry(ZipEntry(entry)); it.write(text.toByteArray()) }
                if (signed) run("jarsigner", "-keystore", "repo.p12", "-storepass", "test-repo", "index.jar", "repo")
            }.readBytes(),
        )
        // The second app has no packageName and must not become an item.
        val index = """{"repo":{},"apps":[{"packageName":"org.a","name":"A","summary":"s","icon":"a.png"},{"name":"no package"}]}"""
        var body = jar("index-v1.json", index, signed = false)
        // The factory reads body on each request, so each reassignment below changes the next
        // download.
        serve(mapOf("/repo/index-v1.jar" to { MockResponse().setBody(body) }))
        val source = CatalogSource(DistributionChannel.FDROID, server.url("/repo/").toString(), File("unused"))
        // An unsigned jar fails with SecurityException.
        assertTrue(runCatching { source.downloadIndex() }.exceptionOrNull() is SecurityException)
        body = jar("index-v1.json", index)
        val items = source.downloadIndex().map { it as AppItem }
        // An item id joins the channel name and the package with a colon.
        assertEquals(listOf("FDROID:org.a"), items.map { it.id })
        // A bare icon file name resolves under the repository's icons/ folder.
        assertEquals(server.url("/repo/icons/a.png").toString(), items[0].iconUrl)
        body = jar("other.json", index)
        // A signed jar with no index-v1.json entry fails with IllegalStateException.
        assertTrue(runCatching { source.downloadIndex() }.exceptionOrNull() is IllegalStateException)
    }
}
