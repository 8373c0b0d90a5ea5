/*
 * Holds a list of SettingRule values built from the vararg; equality, hash and text form all
 * derive from that list, so two instances are equal exactly when their lists are.
 */
package unnamed

class Settings(vararg dfs: SettingRule) {
    val settings: List<SettingRule>

    init {
        // Any given rule makes construction fail with a NullPointerException
        if (dfs.isNotEmpty()) {
            val first = dfs[0]
            throw NullPointerException()
        }
        settings = dfs.toList()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Settings) return false
        return settings == other.settings
    }

    override fun hashCode(): Int {
        return settings.hashCode()
    }

    override fun toString(): String {
        return "Settings(settings=$settings)"
    }
}
