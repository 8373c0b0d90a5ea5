/*
 * Holds a successful app id; toString prints it as Success(appId=...).
 */
package unnamed

data class AppIdSuccess(
    override val appId: String,
) : AppIdResult {
    override fun toString(): String = "Success(appId=$appId)"
}
