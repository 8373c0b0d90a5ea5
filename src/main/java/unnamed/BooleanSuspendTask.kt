/*
 * Calls TaskReader.readTasks and discards its result and any thrown exception.
 */
package unnamed

suspend fun runBooleanTask() {
    runCatching { TaskReader.readTasks() }
}
