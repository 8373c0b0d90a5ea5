/*
 * Installs a module zip with the detected root manager's own command, run in a su shell, and sends
 * each output line and status message to onLine. It returns true only when the shell exits with 0.
 */
package unnamed

import java.io.File

class RootModuleInstaller(
  private val manager: RootInfo,
  private val zip: File,
  private val onLine: (String) -> Unit,
) {
  suspend fun install(): Boolean {
    // Escape single quotes so the path stays one shell argument
    val path = zip.absolutePath.replace("'", "'\\''")
    val cmd = when (manager) {
      is MagiskInfo -> "magisk --install-module '${path}'"
      UnknownRootManager -> null
      is KernelSuManager -> "ksud module install '${path}'"
      is ApatchInfo -> "apd module install '${path}'"
    }
    if (cmd == null) {
      onLine("No supported root manager found.")
      return false
    }
    onLine("\$ $cmd")
    var process: Process? = null
    return try {
      // Stderr is merged into stdout, so one reader sees all output and neither stream is left
      // unread.
      val p = ProcessBuilder("su").redirectErrorStream(true).start().also { process = it }
      p.outputStream.bufferedWriter().use { sh ->
        sh.write(cmd)
        sh.newLine()
        // Makes the shell's exit code that of the install command.
        sh.write("exit \$?")
        sh.newLine()
      }
      p.inputStream.bufferedReader().forEachLine(onLine)
      val code = p.waitFor()
      if (code != 0) onLine("Installer exited with code $code")
      code == 0
    } catch (e: Exception) {
      onLine("Install failed: ${e.message}")
      false
    } finally {
      runCatching { process?.destroy() }
    }
  }
}
