/*
 * Package record for Gson, where the JSON key "package" fills the private packageName field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AptoideApksData(
    @SerializedName("package")
    private val packageName: String = "",
    private val vercode: String = "0",
    private val signature: String?,
    private val isEnabled: Boolean = true
)
