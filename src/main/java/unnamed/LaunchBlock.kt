package unnamed

/**
 * Suspends until drawerState.close() returns, so callers resume only after hiding.
 */
internal suspend fun LaunchBlock(drawerState: DrawerStateHolder) {
    drawerState.close()
}
