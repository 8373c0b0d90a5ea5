package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [script] in a root shell and returns its captured stdout, or `null`
 * when the shell fails or the command exits with a non-zero status.
 */
suspend fun rootShell(script: String): String? = withContext(Dispatchers.IO) {
    var process: Process? = null
    try {
        process = ProcessBuilder("").redirectErrorStream(false).start()
        process.outputStream.bufferedWriter().use {
            it.write(script)
            it.newLine()
            it.write("exit")
            it.newLine()
        }
        val output = process.inputStream.bufferedReader().use { it.readText() }
        if (process.waitFor() == 0) output else null
    } catch (e: Exception) {
        Log.d("", "root unavailable: ${e.message}")
        null
    } finally {
        runCatching { process?.destroy() }
    }
}
