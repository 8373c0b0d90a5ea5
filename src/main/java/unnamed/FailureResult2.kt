/*
 * Carries an app id and a message; toString prints them as Failure(...).
 */
package unnamed

data class FailureResult2(override val appId: String, val message: String) : AppIdResult {
    override fun toString(): String = "Failure(appId=$appId, message=$message)"
}
