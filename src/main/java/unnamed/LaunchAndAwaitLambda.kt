package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Waits for the first press, consumed or not, and hands it to the drag tracking. */
suspend fun PointerScope.LaunchAndAwaitLambda(
	config: GestureConfig,
	tracker: DragTracker,
	onDrag: (Any?, Any?) -> Any?,
	onDragEnd: () -> Any?,
	callbacks: DragCallbacks,
) {
	val down = awaitPress(false, PointerPass.Initial)
	trackDrag(down, config, tracker, onDrag, onDragEnd, callbacks)
}

/** Handles one press: reports the press, then either a cancel or a release followed by a tap. */
suspend fun PointerScope.LaunchAndAwaitWorker(
	scope: CoroutineScope,
	onPress: PressHandler,
	onTap: TapHandler,
	pressState: PressState,
) {
	// Starting undispatched runs reset at once, before the press is awaited. Later updates are
	// launched after this job.
	val job = scope.launch(start = CoroutineStart.UNDISPATCHED) {
		pressState.reset()
	}

	val down = awaitPress()
	down.consume()
	if (onPress !== NoPressGesture) {
		scope.launchAfter(job) {
			onPress.invoke(pressState, down.position)
		}
	}
	val up = waitForRelease(PointerPass.Main)
	// A null release means the press was cancelled, so no tap is reported.
	if (up == null) {
		scope.launchAfter(job) { pressState.cancel() }
	} else {
		up.consume()
		scope.launchAfter(job) { pressState.release() }
		// The tap is invoked directly, not launched like the press-state updates.
		onTap.invoke(PointerOffset(up.position))
	}
}
