package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.awaitCancellation

/**
 * Hosts the composable content of the currently active mutation (see [Mutator]).
 *
 * Each [mutate] call runs through [mutex] with [MutationPriority.Default]; while it is
 * active its state is rendered by [Display], and it is cleared when the mutation ends.
 */
class MutatorContentHost(
    /**
     * The composable content to render for the active mutation.
     */
    private val content: @Composable MutationState.(MutationTarget, () -> Unit) -> Unit,
) : Mutator {
    private val mutex = PriorityMutex()

    /**
     * Snapshot state, so Display recomposes when a mutation starts or ends.
     */
    private var current: MutationState? by mutableStateOf(null)

    override suspend fun mutate(target: MutationTarget) {
        val state = MutationState(target)
        mutex.mutate(MutationPriority.Default) {
            try {
                this@MutatorContentHost.current = state
                // Suspends until cancelled, so the block never finishes normally and the state
                // stays shown until then.
                awaitCancellation()
            } finally {
                // Runs on cancellation too, so a cancelled mutation never leaves its content on
                // screen.
                this@MutatorContentHost.current = null
            }
        }
    }

    @Composable
    fun Display(rootContent: () -> Unit) {
        // With no active mutation nothing is rendered, not even rootContent.
        val currentMutation = current ?: return
        val target = currentMutation.target
        content(currentMutation, target, rootContent)
    }
}
