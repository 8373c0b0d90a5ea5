/*
 * Holds a set of layout inputs and mirrors them into one MeasureNode child, which onAttach
 * creates. Separately it attaches the delegateNode of the current target (deferredTarget in
 * deferred mode, target otherwise) and records it as attachedNode. update and onThemeChanged push
 * the current inputs and the recomputed rtl flag into the child when it exists, and
 * updateLayoutDirection does so through update. The lateinit inputs must be set before onAttach or
 * updateLayoutDirection runs, orientation above all because isForwardLayout reads it.
 */
package unnamed

class AdaptiveLayoutNode : BaseNode(), ModifierNodeMarker, DensityAware {
    override fun updateLayoutDirection() {
        // rtl stores isForwardLayout's result, and only a change re-runs update.
        val newRtl = isForwardLayout()
        if (rtl != newRtl) {
            rtl = newRtl
            update(anchor, density, fontScale, orientation, if (deferred) deferredTarget else target, config, deferred, reverse)
        }
    }

    lateinit var config: LinkData
    lateinit var orientation: Orientation
    var reverse = false
    lateinit var density: ModifierSide
    lateinit var fontScale: InitData
    lateinit var anchor: Anchor
    var deferred = false
    var target: TargetNode? = null
    var node: MeasureNode? = null
    var attachedNode: AttachedNode? = null
    var theme: ThemeSpec? = null
    var deferredTarget: DeferredTarget? = null
    var rtl = false

    override val isLookaheadEnabled: Boolean
        get() = false

    override fun onAttach() {
        rtl = isForwardLayout()
        resolveTarget()
        // The child is built only once, because onDetach keeps node; a later attach reuses it and
        // only runs resolveTarget again.
        var target = node
        if (target == null) {
            val lp = config
            val target1 = if (deferred) deferredTarget else this.target
            val density = density
            val o = orientation
            val reverse = reverse
            val r = rtl
            val fontScale = fontScale
            target = MeasureNode(anchor, density, fontScale, o, target1, lp, reverse, r)
            attachNode(target)
            node = target

        }
    }

    override fun onDetach() {
        // attachedNode keeps its reference after this, so resolveTarget's second branch can
        // reattach the same delegate on the next onAttach.
        attachedNode?.let { detachNode(it) }
    }

    override fun onThemeChanged() {
        val newTheme = LocalValueReader.currentValueOf(this, LocalTheme.local) as ThemeSpec?
        if (newTheme != theme) {
            theme = newTheme
            // Clearing deferredTarget and the delegate makes resolveTarget start from no delegate
            // under the new theme.
            deferredTarget = null
            attachedNode?.let { detachNode(it) }
            attachedNode = null
            resolveTarget()
            node?.update(
                anchor,
                density,
                fontScale,
                orientation,
                if (deferred) deferredTarget else target,
                config,
                reverse,
                rtl,
            )
        }
    }

    fun resolveTarget() {
        val existed = attachedNode
        if (existed == null) {
            if (deferred) {
                ReadObservation.observeReads(this, NodeAction(12, this))
            }
            val new = if (deferred) deferredTarget else target
            if (new != null) {
                // The chosen target must be a DeferredTarget or this cast throws; its delegate is
                // attached and recorded only while its innerNode is not attached.
                val delegate = (new as DeferredTarget).delegateNode
                if (!delegate.innerNode.isAttached) {
                    attachNode(delegate)
                    attachedNode = delegate
                }
            }
        } else if (!(existed as DelegateNode).innerNode.isAttached) {
            attachNode(existed)
        }
    }

    fun isForwardLayout(): Boolean {
        // A detached node counts as Ltr. Example: Rtl with Horizontal gives false, Rtl with
        // Vertical gives true, and Ltr always gives true.
        return (if (isAttached) FocusTraversal.requireLayoutNode(this).layoutDirection else LayoutDirection.Ltr) != LayoutDirection.Rtl || orientation == Orientation.Vertical
    }

    fun update(
        anchor: Anchor,
        density: ModifierSide,
        fontScale: InitData,
        orientation: Orientation,
        target: TargetNode?,
        config: LinkData,
        deferred: Boolean,
        reverse: Boolean
    ) {
        this.config = config
        this.orientation = orientation
        // also stores the new value while yielding true, so each flag records the change and the
        // new value in one step.
        val shouldResetTarget = if (this.deferred != deferred) true.also { this.deferred = deferred } else false
        val shouldUpdateTarget = if (this.target != target) true.also { this.target = target } else false
        // A flip of deferred always resets the delegate, but a new target alone resets it only
        // outside deferred mode, where target rather than deferredTarget supplies it.
        if (shouldResetTarget || (shouldUpdateTarget && !deferred)) {
            attachedNode?.let { detachNode(it) }
            attachedNode = null
            resolveTarget()
        }
        this.reverse = reverse
        this.density = density
        this.fontScale = fontScale
        this.anchor = anchor
        // This is recomputed after orientation is assigned, since isForwardLayout reads it. node
        // is null before onAttach, so nothing is pushed then.
        this.rtl = isForwardLayout()
        val rtl = this.rtl
        node?.update(
            anchor,
            density,
            fontScale,
            orientation,
            if (this.deferred) deferredTarget else this.target,
            config,
            reverse,
            rtl,
        )
    }
}
