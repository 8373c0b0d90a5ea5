/*
 * Holds one app listing read by Gson, with two snake_case JSON keys mapped via SerializedName.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class FlathubApp(
    @SerializedName("app_id") val appId: String = "",
    val name: String = "",
    val summary: String = "",
    val icon: String = "",
    @SerializedName("installs_last_month") val installs: Int = 0
)
