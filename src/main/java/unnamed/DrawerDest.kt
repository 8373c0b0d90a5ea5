package unnamed

/**
 * The destinations of the navigation drawer, in the order the drawer lists them. label is the text
 * the drawer and the destination's screen show; description is the text of a destination that has
 * one.
 */
enum class DrawerDest(val label: String, val description: String? = null) {
    HOME("Home"),
    TOP_CHARTS("Top charts"),
    CATEGORIES("Categories"),
    APPS("Apps"),
    GAMES("Games"),
    MY_APPS("My apps & games"),
    LIBRARY("Library"),
    MODULES("Modules"),
    PAYMENTS("Payments & subscriptions"),
    MY_SUBSCRIPTIONS("My subscriptions"),
    CART("Cart"),
    PLAY_PROTECT("Play Protect"),
    NOTIFICATIONS("Notifications & offers"),
    PLAY_PASS("Play Pass"),
    PLAY_POINTS("Play Points"),
    REDEEM("Redeem"),
    HELP("Help & feedback"),
    SETTINGS("Settings"),
    ACCOUNT("Account");

    fun hasDescription(): Boolean = description != null
}
