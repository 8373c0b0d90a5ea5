package unnamed

import com.google.gson.Gson

/**
 * The tenant config in force. It starts as the built-in default and changes only when [refresh]
 * adopts a signed, newer config from [configUrl].
 */
object TenantConfigCache {
    /** Where [refresh] reads the config ("….json", signature at "….json.sig"); blank: no refresh. */
    @Volatile
    var configUrl: String = ""

    @JvmStatic
    @Volatile
    var current: TenantConfigData = TenantConfigData()

    val gson: Gson = Gson()
}
