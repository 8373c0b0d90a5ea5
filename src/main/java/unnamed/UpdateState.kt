/*
 * Models an update's outcome; every non-idle state carries the version code, and failure adds a
 * reason.
 */
package unnamed

sealed class UpdateState {
    object Idle : UpdateState()
    data class AwaitingConfirmation(val versionCode: Long) : UpdateState()
    data class Succeeded(val versionCode: Long) : UpdateState()
    data class Failed(val versionCode: Long, val reason: String) : UpdateState()
    data class Cancelled(val versionCode: Long) : UpdateState()
}
