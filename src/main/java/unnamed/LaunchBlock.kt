package unnamed

/**
 * Suspends until drawerState.hide() returns, so callers resume only after hiding.
 */
internal suspend fun LaunchBlock(drawerState: DrawerStateHolder) {
    drawerState.hide()
}
