package unnamed

import androidx.compose.runtime.MutableState

/**
 * A tap on a settings row that holds a switch: flips the switch's state, as [ToggleLambda] in mode
 * [kind] + 1 does for the switch itself (kind 0 the update notifications row, 4 the recommendation
 * suggestions row). The states come as ToggleLambda takes them, the switch's own first.
 */
class ToggleRowClick(
    private val kind: Int,
    private val settings: AppSettings,
    private val toggled: MutableState<*>,
    private val s2: MutableState<*>, private val s3: MutableState<*>, private val s4: MutableState<*>,
    private val s5: MutableState<*>, private val s6: MutableState<*>, private val s7: MutableState<*>,
    private val s8: MutableState<*>, private val s9: MutableState<*>, private val s10: MutableState<*>,
    private val s11: MutableState<*>, private val s12: MutableState<*>, private val s13: MutableState<*>,
    private val s14: MutableState<*>, private val s15: MutableState<*>, private val s16: MutableState<*>,
    private val s17: MutableState<*>, private val s18: MutableState<*>, private val s19: MutableState<*>,
    private val s20: MutableState<*>,
    private val onChange: Function1<Any?, Any?>,
) : () -> Unit {
    override fun invoke() {
        ToggleLambda(kind + 1, settings, toggled, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16,
            s17, s18, s19, s20, onChange).invoke(!(toggled.value as Boolean))
    }
}
