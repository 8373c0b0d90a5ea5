package unnamed

/** Helpers of the update scan. */
object AppUtils {
    /** [version] as release tags are compared: trimmed, without a leading "v"; null gives "". */
    @JvmStatic
    fun normalizeVersion(version: String?): String = version.orEmpty().trim().removePrefix("v").removePrefix("V")
}
