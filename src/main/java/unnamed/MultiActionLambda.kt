/*
 * Gathers many unrelated single-argument callbacks into one Function1 class. The kind integer
 * picks the branch, and each branch casts the captured value and the receiver to the types it
 * expects. Most branches copy values onto a GraphicsLayerState, record observed reads or forward
 * to another function, then return Unit. A few return a result instead: a clamped scroll delta, a
 * repo-stat pair, true or null from a node check, or a new ActionLambda. A kind paired with the
 * wrong capture, or a receiver of the wrong type, fails with ClassCastException at the cast.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.work.impl.utils.PreferenceUtils
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection

/**
 * kind selects the branch in invoke and capture is the value that branch casts and reads; both are
 * fixed at construction.
 */
class MultiActionLambda(@JvmField val kind: Int, @JvmField val capture: Any?) : Function1<Any?, Any?> {

    // The third argument is accepted but not stored
    constructor(kind: Int, capture: Any?, extra: Any?) : this(kind, capture)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        // Any kind outside 0 to 14, including negative values, falls to the else branch.
        when (kind) {
            0 -> {
                val basicGraphicsLayer = capture as BasicGraphicsLayer
                val node = receiver as GraphicsLayerState
                val elevation = basicGraphicsLayer.shadowElevation
                // Elevation is scaled by the scope's density, so an elevation of 4 at density 2.5
                // is stored as 10.
                node.setShadowElevation(node.defaultScope.density() * elevation)
                node.setOutline(basicGraphicsLayer.outline)
                node.setClip(basicGraphicsLayer.clip)
                node.setPivotOffset(basicGraphicsLayer.pivotOffset)
                node.setTransformOrigin(basicGraphicsLayer.transformOrigin)
                return Unit
            }
            1 -> {
                val layerNode = capture as LayerModifierNode
                val node2 = receiver as GraphicsLayerState
                node2.setScaleX(layerNode.scaleX)
                node2.setScaleY(layerNode.scaleY)
                node2.setAlpha(layerNode.alpha)
                // Translation and rotation are reset to zero rather than copied, so among the
                // transform values only scale, alpha and shadow elevation come from layerNode.
                node2.setTranslationX(0.0f)
                node2.setTranslationY(0.0f)
                node2.setShadowElevation(layerNode.shadowElevation)
                node2.setRotationX(0.0f)
                node2.setRotationY(0.0f)
                node2.setRotationZ(0.0f)
                // Fields below are written directly; each change is recorded in changedFlags
                val cameraDistance = layerNode.cameraDistance
                // Comparing first means changedFlags gains a bit only when the value actually
                // differs, so applying the same settings again leaves the flags untouched.
                if (node2.cameraDistance != cameraDistance) {
                    node2.changedFlags = node2.changedFlags or 0x800
                    node2.cameraDistance = cameraDistance
                }
                node2.setSize(layerNode.size)
                node2.setOutline(layerNode.outline)
                node2.setClip(layerNode.clip)
                if (null != null) {
                    node2.changedFlags = node2.changedFlags or 0x20000
                }
                node2.setPivotOffset(layerNode.pivotOffset)
                node2.setTransformOrigin(layerNode.transformOrigin)
                // layerType is forced to 0, and a change is flagged only if it held another value.
                if (node2.layerType != 0) {
                    node2.changedFlags = node2.changedFlags or 0x8000
                    node2.layerType = 0
                }
                val compositingStrategy = layerNode.compositingStrategy
                if (node2.compositingStrategy != compositingStrategy) {
                    node2.changedFlags = node2.changedFlags or 0x80000
                    node2.compositingStrategy = compositingStrategy
                }
                node2.setRenderEffect(null)
                val tileMode = layerNode.tileMode
                if (node2.tileMode != tileMode) {
                    node2.changedFlags = node2.changedFlags or 0x100000
                    node2.tileMode = tileMode
                }
                return Unit
            }
            2 -> {
                val tracker = capture as SubscriptionTracker
                val channel = tracker.channel
                if (tracker.channel != channel) {
                    Logger.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions")
                }
                // At most one watched object is kept in soleWatchedObject before a set is
                // allocated: the first receiver is stored alone, the second moves both into a new
                // WatchSet and clears the single slot, and later receivers go straight into the
                // set.
                val watchSet = tracker.watchSet
                val soleWatchedObject = tracker.soleWatchedObject
                if (watchSet == null) {
                    if (soleWatchedObject == null) {
                        tracker.soleWatchedObject = receiver
                    } else {
                        val newWatchSet = WatchSet()
                        newWatchSet.add(soleWatchedObject)
                        newWatchSet.add(receiver)
                        tracker.watchSet = newWatchSet
                        tracker.soleWatchedObject = null
                    }
                } else {
                    // The two slots must never both be filled; a sole object found next to a set
                    // is reported through Logger.fail.
                    if (soleWatchedObject != null) {
                        Logger.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null")
                    }
                    watchSet.add(receiver)
                }
                return Unit
            }
            3 -> {
                val observer = capture as StateObserver
                // All work happens under observer.lock, and the !! assertions throw
                // NullPointerException when no map or scope is current.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val observedObject = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    // The reads container is created on the first read in a scope and registered
                    // in readsByScope under that scope, so later reads in the same scope reuse it.
                    if (reads == null) {
                        reads = ScopeReads()
                        scopeMap.currentReads = reads
                        scopeMap.readsByScope.set(observedObject, reads)
                    }
                    scopeMap.recordRead(receiver, token, observedObject, reads)
                }
                return Unit
            }
            4 -> {
                val jobScopeHolder = capture as JobScopeHolder
                val state = receiver as GraphicsLayerState
                val style = JobScopeHolder.resolveStyle(jobScopeHolder, 4)
                // Each property comes from the resolved style only when its isSpecified check
                // passes; otherwise it falls back to 1 for alpha and scale and 0 for translation
                // and rotation.
                state.setAlpha(if (style.isSpecified(21)) style.alpha else 1.0f)
                state.setScaleX(if (style.isSpecified(22)) style.scaleX else 1.0f)
                state.setScaleY(if (style.isSpecified(23)) style.scaleY else 1.0f)
                state.setTranslationX(if (style.isSpecified(24)) style.translationX else 0.0f)
                state.setTranslationY(if (style.isSpecified(25)) style.translationY else 0.0f)
                state.setRotationX(if (style.isSpecified(26)) style.rotationX else 0.0f)
                state.setRotationY(if (style.isSpecified(27)) style.rotationY else 0.0f)
                state.setRotationZ(if (style.isSpecified(28)) style.rotationZ else 0.0f)
                val renderEffect = if (style.isSet(54)) style.renderEffect!! else null
                state.setRenderEffect(renderEffect)
                var size = SizeUtils.DEFAULT
                // The default size is a packed Long with the width's float bits in the upper 32
                // bits and the height's in the lower 32. Only the specified dimension is replaced,
                // so a style with width 120 and no height keeps the default height when repacked.
                if (style.isSpecified(29) || style.isSpecified(30)) {
                    val defaultWidth = Float.fromBits((size shr 32).toInt())
                    val width = if (style.isSpecified(29)) style.width else defaultWidth
                    val defaultHeight = Float.fromBits((size and 0xffffffffL).toInt())
                    size = JsonFields.pack(width, if (style.isSpecified(30)) style.height else defaultHeight)
                }
                state.setSize(size)
                state.setClip(if (style.isSpecified(31)) style.clip else false)
                val defaultOutline = DefaultShapes.fallback
                state.setOutline(if (style.isSet(53)) style.outline else defaultOutline)
                return Unit
            }
            5 -> {
                val function2 = capture as Function2<Any?, Any?, Any?>
                val key = ConfigKeys.DEFAULT
                val requestState = receiver as RequestState
                // The receiver's input goes through the default key's converter, and the callback
                // receives the current state value and that converted input.
                function2.invoke(requestState.state.value, key.converter.invoke(requestState.input))
                return Unit
            }
            6 -> {
                val drawable = capture as Drawable
                val event2 = receiver as Event2
                // The draw size is a packed Long of float bits, width high and height low, and
                // each dimension is truncated to whole pixels, so a 99.7 by 40.2 area gives bounds
                // 0, 0, 99, 40.
                val canvas = event2.getContext().getCanvas()
                // Set the bounds of the drawable to the size of the draw area
                drawable.setBounds(
                    0, 0,
                    Float.fromBits((event2.size() shr 32).toInt()).toInt(),
                    Float.fromBits((event2.size() and 0xffffffffL).toInt()).toInt()
                )
                // Draw the drawable onto the canvas
                drawable.draw(CanvasUtils.nativeCanvas(canvas))
                return Unit
            }
            7 -> {
                // Here the roles are swapped: the receiver is the function and the captured event
                // is its argument.
                val event = capture as ActionEvent
                (receiver as Function1<Any?, Any?>).invoke(event)
                return Unit
            }
            8 -> {
                val lambda = capture as MultiActionLambda
                val node = receiver as TreeNode
                // Only a ContextMenuDataNode is accepted; its data goes to the captured lambda and
                // true is returned, while any other node is reported through CoroutineErrors.fail
                // and yields null if that call returns.
                if (node is ContextMenuDataNode) {
                    lambda.invoke(node.data)
                    return true
                }
                CoroutineErrors.fail("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                return null
            }
            9 -> {
                val charSequence = capture as CharSequence
                val propertyReceiver = receiver as PropertyReceiver
                // A capture that is already a TextHolder is reused as it is; any other
                // CharSequence is turned into a string and wrapped, and TEXT is set to a
                // one-element list.
                val text = charSequence as? TextHolder ?: TextHolder(charSequence.toString())
                propertyReceiver.set(SemanticsKeys.TEXT, listOf(text))
                return Unit
            }
            10 -> {
                val limits = capture as ScrollLimits
                // The requested delta is clamped so position stays between 0 and limit, and the
                // part actually used is returned. With limit 100 and position 90, a delta of 25
                // becomes 10 and position ends at 100; at position 20, a delta of -30 becomes -20.
                var delta = receiver as Float
                val position = limits.position
                val next = position.getFloat() + delta
                val limit = limits.limit
                if (next > limit.getFloat()) {
                    delta = limit.getFloat() - position.getFloat()
                } else if (next < 0.0f) {
                    delta = -position.getFloat()
                }
                position.setFloat(position.getFloat() + delta)
                return delta
            }
            11 -> {
                (capture as ObserverHub).update(PreferenceUtils.a(receiver as Long))
                return Unit
            }
            12 -> {
                // Kinds 12 and 13 compute nothing themselves; each returns a new ActionLambda over
                // the same capture with the next kind number.
                return ActionLambda(13, capture)
            }
            13 -> {
                return ActionLambda(14, capture)
            }
            14 -> {
                val stats = capture as HashMap<Any?, Any?>
                val repo = receiver as GitHubRepo
                // Stats are keyed by repo id, and a repo without an entry yields null instead of a
                // pair.
                val stat = stats[repo.id] as Double?
                return if (stat != null) repo to stat else null
            }
            else -> {
                val typeReference = capture as TypeReference
                val it = receiver as KTypeProjection
                return TypeReference.a(typeReference, it)
            }
        }
    }
}
