package unnamed

// --- Settings data ---
class SettingField(
    val key: String,
    val label: String,
    val desc: String,
    val getHex: (RepoSettings) -> String,
    val getFallback: (TimeSource) -> Color2,
    val setHex: (RepoSettings, String) -> RepoSettings,
    val required: Boolean = false
)
