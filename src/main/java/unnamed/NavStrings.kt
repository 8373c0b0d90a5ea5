package unnamed

/** The labels of the main tabs. */
data class NavStrings(
    val home: String = "Home",
    val topCharts: String = "Top charts",
    val installed: String = "Installed",
    val search: String = "Search",
    val account: String = "Account",
    val settings: String = "Settings",
)
