/*
 * Checks that every listed writer and reader of the view model's UiState goes through one state.
 * It also checks that this state is a Compose snapshot object whose writes from a background
 * thread reach apply observers.
 */
package com.renvilor.vyxelapps

import androidx.compose.runtime.snapshots.Snapshot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UiState
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class AppViewModelStateTest {
    @Test
    fun jobsWriteAndScreensReadOneObservableState() {
        val vm = AppViewModel(RuntimeEnvironment.getApplication())
        val writers: List<(UiState) -> Unit> = listOf(
            vm::setState, vm::setUiState, vm::updateState, vm::updateUiState,
            { vm.state = it }, { vm.uiState = it }, { vm._uiState.value = it },
        )
        // Each write carries refreshToken i + 1, so a reader still returning an earlier writer's
        // value fails.
        writers.forEachIndexed { i, write ->
            val next = UiState(refreshToken = i + 1)
            write(next)
            for (read in listOf(vm.uiState, vm.state, vm.uiState(), vm.state(), vm.currentState(), vm.currentUiState())) {
                assertEquals(next, read)
            }
        }

        // What a composable reads is what a write from a background job changes, so it recomposes.
        val read = mutableSetOf<Any>()
        // Records the snapshot state objects that reading uiState touches, the same reads a
        // composable would register.
        Snapshot.observe(readObserver = { read += it }) { vm.uiState }
        val changed = mutableSetOf<Any>()
        val handle = Snapshot.registerApplyObserver { objects, _ -> changed.addAll(objects) }
        // The write runs on another thread and is joined; sendApplyNotifications then delivers the
        // global snapshot's pending changes to the observer.
        thread { vm.updateState(vm.currentState().copy(isLoading = true)) }.join()
        Snapshot.sendApplyNotifications()
        handle.dispose()
        // read must be non-empty so that containsAll cannot pass vacuously.
        assertTrue(read.isNotEmpty() && changed.containsAll(read))
    }
}
