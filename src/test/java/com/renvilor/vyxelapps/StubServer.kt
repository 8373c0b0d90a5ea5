package com.renvilor.vyxelapps

import org.junit.rules.ExternalResource
import unnamed.ApiClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts stubs/server.py on a free port and points the app at it (the `vyxel.stubServer`
 * setting) for the tests of a class: `@ClassRule @JvmField val stubs = StubServer()`.
 */
class StubServer : ExternalResource() {
    private var process: Process? = null

    /** The server's address, e.g. http://127.0.0.1:41234. */
    lateinit var base: String

    public override fun before() {
        val started = ProcessBuilder("python3", "stubs/server.py", "--port", "0", "--quiet")
            .directory(File(System.getProperty("user.dir")))
            .redirectError(ProcessBuilder.Redirect.DISCARD)
            .start()
        process = started
        val ready = started.inputStream.bufferedReader().readLine().orEmpty()
        base = Regex("http://127\\.0\\.0\\.1:\\d+").find(ready)?.value ?: error("stub server did not start: $ready")
        System.setProperty(ApiClient.STUB_SERVER, base)
    }

    public override fun after() {
        System.clearProperty(ApiClient.STUB_SERVER)
        process?.destroy()
        process?.waitFor(10, TimeUnit.SECONDS)
    }
}
