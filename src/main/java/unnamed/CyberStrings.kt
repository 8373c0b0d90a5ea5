/*
 * Holds two display strings with English defaults that callers can override.
 */
package unnamed

data class CyberStrings(val readyToExplore: String = "Ready to explore?", val viewAll: String = "View all")
