package unnamed

/** Runs commands as root through [rootShell]. */
object RootShell {
    /** Single-quotes [arg] for the shell, so spaces and quotes inside it stay one argument. */
    private fun quote(arg: String) = "'" + arg.replace("'", "'\\''") + "'"

    /** Runs [command] in a root shell; its stdout, or null when root is unavailable or the command fails. */
    suspend fun exec(command: List<String>): String? = rootShell(command.joinToString(" ") { quote(it) })
}
