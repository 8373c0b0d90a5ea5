/*
 * Runs one MenuState action chosen by phase.
 */
package unnamed

class TaskRunnerLambda(val owner: MenuState, val phase: Int) {
    suspend fun run() {
        // Phase 6 and unlisted values such as 10 also hide.
        when (phase) {
            0, 5, 9 -> owner.show()
            1, 8 -> owner.hide()
            2, 4 -> owner.expand()
            3, 7 -> owner.collapse()
            6 -> owner.hide()
            else -> owner.hide()
        }
    }
}
