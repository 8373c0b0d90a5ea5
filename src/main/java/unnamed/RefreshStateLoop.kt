/*
 * Clears isRefreshing once state is no longer loading; the code only ever sets it to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

object RefreshStateLoop {
    suspend fun run(
        state: UiState,
        isRefreshing: MutableState<Boolean>
    ) {
        state.isLoading.let { loading ->
            if (!loading) isRefreshing.value = false
        }
    }
}
