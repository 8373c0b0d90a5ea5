package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The "Install without asking" switch: stores the new value in [enabled] (slot 17 of the settings
 * screen's states), rebuilds the settings ([BitmapConfig.buildSettings], [pinned] in slot 18) and
 * reports them through [onChange]; switched on, it probes the methods for their rows.
 */
class InstallToggleAction(
    private val onChange: Function1<Any?, Unit>,
    private val enabled: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val statuses: StatusesState,
    private val settings: AppSettings,
    private val s1: MutableState<Any?>, private val s2: MutableState<Any?>, private val s3: MutableState<Any?>,
    private val s4: MutableState<Any?>, private val s5: MutableState<Any?>, private val s6: MutableState<Any?>,
    private val s7: MutableState<Any?>, private val s8: MutableState<Any?>, private val s9: MutableState<Any?>,
    private val s10: MutableState<Any?>, private val s11: MutableState<Any?>, private val s12: MutableState<Any?>,
    private val s13: MutableState<Any?>, private val s14: MutableState<Any?>, private val s15: MutableState<Any?>,
    private val s16: MutableState<Any?>,
    private val pinned: MutableState<Any?>,
    private val s19: MutableState<Any?>, private val s20: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(on: Any?) {
        enabled.value = on as Boolean
        onChange(BitmapConfig.buildSettings(settings, s1, s2, s3, s4, s5, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16,
            enabled, pinned, s19, s20))
        if (on) scope.launch { SilentStatusRefresh(context, statuses).refresh() }
    }
}
