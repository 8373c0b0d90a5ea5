/*
 * Links a View's input method to text-field state. The text field's calls store the current value,
 * options and callbacks. Start, stop, show and hide requests go into a queue that a SwitchRunnable
 * on the executor handles. Selection changes go to live input connections, held by weak
 * references, and are reported to the host. Some value changes make the host restart input
 * instead. stopInput replaces the callbacks with no-ops before it queues its request.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import java.lang.ref.WeakReference
import kotlin.math.roundToInt

class TextInputAdapter(
    val view: View,
    composeView: AndroidComposeView,
    val executor: TaskExecutor
) : TextInputService {

    val host = TextInputHost(view)
    var onEditCommand: ActionModeDispatcher = {}
    var onImeAction: ImeActionHandler = {}
    var textFieldValue: ActionSet = ActionSet()
    var imeOptions: ImeOptions = ImeOptions.Default

    var cursorRect: Rect? = null

    val sessions = ArrayList<WeakReference<InputConnectionRef>>()
    var active = false

    /**
     * Created without locking, so the first read must come from a single thread.
     */
    val inputMethodManager by lazy(LazyThreadSafetyMode.NONE) { host.manager }
    val connectionState = InputConnectionState(composeView, host)

    // Only one task is scheduled at a time; later requests just join the queue.
    var pendingTask: SwitchRunnable? = null
    /**
     * The queue starts with room for 16 requests.
     */
    val requestQueue = ObjectList(arrayOfNulls<EditCommandType>(16))

    /* ===================================================================== */
    /* Lifecycle helpers                                                     */
    /* ===================================================================== */

    fun enqueueRequest(request: EditCommandType) {
        requestQueue.add(request)
        // A task is scheduled only when none is recorded, so requests that arrive while one is
        // pending wait in the queue for it.
        if (pendingTask == null) {
            pendingTask = SwitchRunnable(18, this)
                .also(executor::execute)
        }
    }

    override fun onStartInputRequest() {
        enqueueRequest(EditCommandType.StartInput)
    }

    /* ===================================================================== */
    /* TextInputService interface                                           */
    /* ===================================================================== */

    override fun startInput(
        value: ActionSet,
        imeOptions: ImeOptions,
        onEditCommand: ActionModeDispatcher,
        onImeActionPerformed: ImeActionHandler
    ) {
        // The state and callbacks are stored before the request is queued, so they are in place
        // when the queued task runs.
        active = true
        textFieldValue = value
        this.imeOptions = imeOptions
        this.onEditCommand = onEditCommand
        this.onImeAction = onImeActionPerformed
        enqueueRequest(EditCommandType.StartInput)
    }

    override fun updateSelection2(
        oldValue: ActionSet?,
        newValue: ActionSet
    ) {
        // The comparison uses the stored value before it is overwritten below. Moving the
        // selection or changing the composition sets this flag.
        val selectionChanged = !CancelToken.sameRange(textFieldValue.selection, newValue.selection) ||
                textFieldValue.composition != newValue.composition
        textFieldValue = newValue
        // Every session that is still referenced gets the new value; cleared references are
        // skipped.
        sessions.forEach { it.get()?.value = newValue }
        connectionState.reset()

        when {
            // With the value itself unchanged, only the selection and composition go to the host,
            // and -1 marks a missing composition.
            oldValue == newValue -> {
                if (selectionChanged) {
                    host.updateSelection(
                        CancelToken.startOf(newValue.selection),
                        CancelToken.endOf(newValue.selection),
                        textFieldValue.composition?.let(CancelToken::startOf) ?: -1,
                        textFieldValue.composition?.let(CancelToken::endOf) ?: -1
                    )
                }

                return
            }
            // Example: same text, caret moved from 2 to 5. Each session that monitors the
            // selection gets the state, gets extracted text if it also monitors extraction, and
            // reports its selection.
            oldValue == null ||
                    (oldValue.text.string == newValue.text.string &&
                            (!CancelToken.sameRange(oldValue.selection, newValue.selection) ||
                                    oldValue.composition == newValue.composition)) -> {
                sessions.forEach { ref ->
                    ref.get()?.let {
                        val state = textFieldValue
                        if (it.monitoringSelection) {
                            it.value = state
                            if (it.monitoringExtract) {
                                host.updateExtractedText(it.extractToken, state.toExtractedText())
                            }

                            val selection = state.selection
                            val composition = state.composition
                            host.updateSelection(
                                CancelToken.startOf(selection),
                                CancelToken.endOf(selection),
                                composition?.let(CancelToken::startOf) ?: -1,
                                composition?.let(CancelToken::endOf) ?: -1
                            )
                        }
                    }
                }
            }
            else -> {
                // Any other change, such as the text going from "ab" to "abc", makes the host
                // restart input.
                host.restartInput()
            }
        }
    }

    override fun updateInputState(
        value: ActionSet,
        stateStore: StateStore,
        callback: ImeCallback,
        selectionState: SelectionState2,
        startFieldBounds: AnchorBounds?,
        endFieldBounds: AnchorBounds?
    ) {
        connectionState.sync(
            value,
            stateStore,
            callback,
            selectionState,
            startFieldBounds,
            endFieldBounds
        )
    }

    override fun updateCursorRect(bounds: AnchorBounds) {
        // Float bounds are rounded to whole pixels: 10.6 becomes 11 and 10.4 becomes 10.
        cursorRect = Rect(
            bounds.left.roundToInt(),
            bounds.top.roundToInt(),
            bounds.right.roundToInt(),
            bounds.bottom.roundToInt()
        )

        // When there are no connection sessions, the view is asked to bring the cursor into view.
        // It receives a copy, so the stored cursorRect is not touched by the call.
        if (sessions.isEmpty()) {
            cursorRect?.let { rect ->
                view.requestRectangleOnScreen(Rect(rect))
            }
        }
    }

    override fun showKeyboard() {
        enqueueRequest(EditCommandType.ShowKeyboard)
    }

    override fun hideKeyboard() {
        enqueueRequest(EditCommandType.HideKeyboard)
    }

    override fun stopInput() {
        // The handlers are cleared before the stop is queued, so later events do not reach the old
        // field.
        active = false
        onEditCommand = {}
        onImeAction = {}
        cursorRect = null
        enqueueRequest(EditCommandType.StopInput)
    }
}
