/*
 * Serves a fixed random payload from MockWebServer, either honouring Range headers with 206
 * partial answers or always sending the whole body. Each test checks that FileExporter.export
 * writes identical bytes and, for the ranged case, reports full progress.
 */
package unnamed

import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.test.runTest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** The asset download: ranged parts when the server honours ranges, one stream when it does not. */
class FileDownloaderTest {
    private val server = MockWebServer()
    /**
     * Seeding Random with 7 yields the same payload on every run.
     */
    private val data = Random(7).nextBytes(3_500_000)

    @After fun stop() = server.shutdown()

    private fun serve(ranges: Boolean) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A header such as bytes=0-999 becomes the list [0, 999], read as inclusive first
                // and last offsets.
                val range = request.getHeader("Range")?.removePrefix("bytes=")?.split("-")
                // With ranges off, or for a request without a Range header, the whole payload goes
                // back with the default 200 status.
                if (!ranges || range == null) return MockResponse().setBody(Buffer().write(data))
                val first = range[0].toInt()
                val last = range[1].toInt()
                // copyOfRange excludes its end index, hence last + 1; Content-Range carries the
                // full payload size.
                return MockResponse().setResponseCode(206)
                    .setHeader("Content-Range", "bytes $first-$last/${data.size}")
                    .setBody(Buffer().write(data.copyOfRange(first, last + 1)))
            }
        }
    }

    private suspend fun download(): Pair<File, Long> {
        val target = File.createTempFile("asset", ".apk").apply { deleteOnExit() }
        var last = 0L
        // The callback gets a fraction that is scaled to a percent, and only the last value is
        // kept, so a final 1.0 gives 100.
        FileExporter.export(server.url("/app.apk").toString(), target, 0L) { last = (it * 100).toLong() }
        return target to last
    }

    @Test
    fun aLargeFileComesInRangedPartsAndIsReassembled() = runTest {
        serve(ranges = true)
        val (file, percent) = download()
        assertArrayEquals(data, file.readBytes())
        assertEquals(100L, percent)
        // the probe plus four parts
        assertEquals(5, server.requestCount)
    }

    @Test
    fun aServerWithoutRangesGetsOneStream() = runTest {
        serve(ranges = false)
        val (file, _) = download()
        assertArrayEquals(data, file.readBytes())
        // Two requests: the probe, then the single full stream.
        assertEquals(2, server.requestCount)
    }
}
