/*
 * For one node, compares its previous configuration with the current one from w() once for each
 * handler in pendingNodes, and reports differences through that handler's c and O. The yt3.s entry
 * chooses the path: at ok1.V only a switch into that value is reported. Otherwise, yt3.F, yt3.L
 * and yt3.t entries that appear or vanish go to z with true or false, and changed ones go to
 * notifyValueChanged on x().
 */
package unnamed

import android.view.autofill.AutofillValue

class AutofillStateApplier(
    val rootView: t52,
    val viewHost: n41,
    val nodeSource: rm2<t52>,
) {
    /**
     * Only the first b entries, read through a, are visited by applyAutofillChanges, and each must
     * be an h9 or the cast fails.
     */
    val pendingNodes = hn2<h9>(2)

    fun createRootInfo(): ut3 {
        val configuration = ot3()
        return ut3(viewHost, false, rootView, configuration)
    }

    // Reports the autofill-relevant differences between the previous and the current configuration of a node
    fun applyAutofillChanges(node: t52, previousConfig: ot3?) {
        val list = pendingNodes
        val nodes = list.a
        val count = list.b
        for (i in 0 until count) {
            val handler = nodes[i] as h9
            // The same node is read on every pass, so each handler sees the same current
            // configuration and id.
            val currentConfig = node.w()
            val id = node.e
            val pathCanvas = handler.c
            val view = handler.v
            val previousKind = previousConfig?.c?.d(yt3.s) as bb?
            val currentKind = currentConfig?.c?.d(yt3.s) as bb?
            val defaultKind = ok1.V
            // On this path only the switch into ok1.V is reported, with false, and the text,
            // toggle and value entries are not compared.
            if (currentKind == defaultKind) {
                if (previousKind != defaultKind) {
                    pathCanvas.z(view, id, false)
                }
            } else {
                if (previousKind == defaultKind && currentKind != defaultKind) {
                    pathCanvas.z(view, id, true)
                }
                val previousText = (previousConfig?.c?.d(yt3.F) as nh?)?.e
                val currentText = (currentConfig?.c?.d(yt3.F) as nh?)?.e
                // This is an identity comparison, so a new object with equal text still counts as
                // changed and, for ok1.W, is sent again.
                if (previousText !== currentText) {
                    if (previousText == null) {
                        pathCanvas.z(view, id, true)
                    } else if (currentText == null) {
                        pathCanvas.z(view, id, false)
                    } else if (currentKind == ok1.W) {
                        val value = AutofillValue.forText(h10.p0(currentText))
                        pathCanvas.x().notifyValueChanged(view, id, value)
                    }
                }
                val previousToggle = previousConfig?.c?.d(yt3.L) as ae4?
                val currentToggle = currentConfig?.c?.d(yt3.L) as ae4?
                if (previousToggle !== currentToggle) {
                    if (previousToggle == null) {
                        pathCanvas.z(view, id, true)
                    } else if (currentToggle == null) {
                        pathCanvas.z(view, id, false)
                    } else if (currentKind == ok1.X) {
                        // Ordinal 0 sends true and ordinal 1 sends false; any other ordinal sends
                        // no value, even though the change was seen.
                        val checked: Boolean? = when (currentToggle.ordinal) {
                            0 -> true
                            1 -> false
                            else -> null
                        }
                        if (checked != null) {
                            val value = AutofillValue.forToggle(checked)
                            pathCanvas.x().notifyValueChanged(view, id, value)
                        }
                    }
                }
                val previousValue = previousConfig?.c?.d(yt3.t) as xb?
                val currentValue = currentConfig?.c?.d(yt3.t) as xb?
                if (previousValue != currentValue) {
                    if (previousValue == null) {
                        pathCanvas.z(view, id, true)
                    } else if (currentValue == null) {
                        pathCanvas.z(view, id, false)
                    } else {
                        val autofillValue = currentValue.a
                        pathCanvas.x().notifyValueChanged(view, id, autofillValue)
                    }
                }
            }
            // An absent entry counts as false, and the flag is compared whatever the yt3.s entry
            // is.
            val previousFlag = previousConfig?.c?.a(yt3.r) == true
            val currentFlag = currentConfig?.c?.a(yt3.r) == true
            if (previousFlag != currentFlag) {
                val tracker = handler.O
                if (currentFlag) {
                    tracker.b(id)
                } else {
                    tracker.f(id)
                }
            }
        }
    }
}
