package unnamed

/**
 * Once the update check has stopped running, turns a CHECKING phase into FOUND when updateCount is
 * above 0 and into NOT_FOUND otherwise; other phases are left unchanged.
 */
internal suspend fun UpdateCheckCoroutine2(
    isCheckingUpdates: Boolean,
    updateCount: Int,
    checkPhase: MutableState<SearchStatus>,
) {
    if (!isCheckingUpdates) {
        if (checkPhase.value == SearchStatus.CHECKING) {
            checkPhase.value = if (updateCount > 0) SearchStatus.FOUND else SearchStatus.NOT_FOUND
        }
    }
}
