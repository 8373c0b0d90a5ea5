/*
 * A no-argument action that applies a settings choice. kind selects the branch, and arg is that
 * branch's input. Kinds 0 and 1 store the String arg into fontName, set pending to false, rebuild
 * AppSettings through BitmapConfig and pass it to onResult. They differ only in whether fontName
 * or secondFont is passed first. Any other kind rebuilds the settings with the trimmed pending
 * text, reports them, then sets the MutableState held in arg to false.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * The many states are passed through to BitmapConfig in a fixed order, so their positions here
 * must match the builder's parameters.
 */
class SettingsAction private constructor(
    private val kind: Int,
    private val arg: Any?,
    private val onResult: (AppSettings) -> Unit,
    private val fontName: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    private val settings: AppSettings,
    private val secondFont: MutableState<Any?>,
    private val extra1: MutableState<Any?>,
    private val extra2: MutableState<Any?>,
    private val extra3: MutableState<Any?>,
    private val extra4: MutableState<Any?>,
    private val extra5: MutableState<Any?>,
    private val extra6: MutableState<Any?>,
    private val extra7: MutableState<Any?>,
    private val extra8: MutableState<Any?>,
    private val extra9: MutableState<Any?>,
    private val extra10: MutableState<Any?>,
    private val extra11: MutableState<Any?>,
    private val extra12: MutableState<Any?>,
    private val extra13: MutableState<Any?>,
    private val extra14: MutableState<Any?>,
    private val extra15: MutableState<Any?>,
    private val extra16: MutableState<Any?>,
    private val extra17: MutableState<Any?>,
    private val extra18: MutableState<Any?>
) : Function0<Any> {

    /**
     * This fixes kind at 2, so invoke takes the final branch and treats arg as the editing flag to
     * reset.
     */
    constructor(
        onResult: (AppSettings) -> Unit,
        fontName: MutableState<Any?>,
        pending: MutableState<Any?>,
        settings: AppSettings,
        secondFont: MutableState<Any?>,
        extra1: MutableState<Any?>,
        extra2: MutableState<Any?>,
        extra3: MutableState<Any?>,
        extra4: MutableState<Any?>,
        extra5: MutableState<Any?>,
        extra6: MutableState<Any?>,
        extra7: MutableState<Any?>,
        extra8: MutableState<Any?>,
        extra9: MutableState<Any?>,
        extra10: MutableState<Any?>,
        extra11: MutableState<Any?>,
        extra12: MutableState<Any?>,
        extra13: MutableState<Any?>,
        extra14: MutableState<Any?>,
        extra15: MutableState<Any?>,
        extra16: MutableState<Any?>,
        extra17: MutableState<Any?>,
        extra18: MutableState<Any?>,
        arg: MutableState<Any?>
    ) : this(2, arg, onResult, fontName, pending, settings, secondFont, extra1, extra2, extra3, extra4,
        extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13, extra14,
        extra15, extra16, extra17, extra18)

    /**
     * Only kinds 0 and 1 suit this String arg, because any other kind casts arg to MutableState
     * and throws ClassCastException.
     */
    constructor(
        arg: String,
        onResult: (AppSettings) -> Unit,
        fontName: MutableState<Any?>,
        pending: MutableState<Any?>,
        settings: AppSettings,
        secondFont: MutableState<Any?>,
        extra1: MutableState<Any?>,
        extra2: MutableState<Any?>,
        extra3: MutableState<Any?>,
        extra4: MutableState<Any?>,
        extra5: MutableState<Any?>,
        extra6: MutableState<Any?>,
        extra7: MutableState<Any?>,
        extra8: MutableState<Any?>,
        extra9: MutableState<Any?>,
        extra10: MutableState<Any?>,
        extra11: MutableState<Any?>,
        extra12: MutableState<Any?>,
        extra13: MutableState<Any?>,
        extra14: MutableState<Any?>,
        extra15: MutableState<Any?>,
        extra16: MutableState<Any?>,
        extra17: MutableState<Any?>,
        extra18: MutableState<Any?>,
        kind: Int
    ) : this(kind, arg, onResult, fontName, pending, settings, secondFont, extra1, extra2, extra3, extra4,
        extra5, extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13, extra14,
        extra15, extra16, extra17, extra18)

    override fun invoke(): Any {
        when (kind) {
            // pending is set to false before rebuilding, so the new settings already see the
            // cleared state.
            0 -> {
                val v = arg as String
                fontName.value = v
                pending.value = false
                val newSettings = BitmapConfig.buildSettings(
                    settings, fontName, secondFont, extra1, extra2, extra3, extra4, extra5,
                    extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18
                )
                onResult(newSettings)
            }
            1 -> {
                val v = arg as String
                fontName.value = v
                pending.value = false
                // This branch is the same as kind 0 except that secondFont and fontName swap
                // places in the builder call.
                val newSettings = BitmapConfig.buildSettings(
                    settings, secondFont, fontName, extra1, extra2, extra3, extra4, extra5,
                    extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18
                )
                onResult(newSettings)
            }
            else -> {
                val isEditing = arg as MutableState<Any?>
                // fontName must hold a String here; otherwise this cast throws before any settings
                // are built.
                val font = fontName.value as String
                if (font != "Samsung One UI" && font != "Sans Serif") {
                    val first = fontName.value as String
                }
                // Surrounding whitespace is stripped before the text reaches the builder, so "  Hi
                // " becomes "Hi".
                val pendingVal = (pending.value as String).trim().toString()
                val newSettings = BitmapConfig.buildSettingsWithText(
                    settings, secondFont, fontName, extra1, extra2, extra3, extra4, extra5,
                    extra6, extra7, extra8, extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, pendingVal
                )
                onResult(newSettings)
                // The flag is cleared only after onResult returns, so an exception in onResult
                // leaves it unchanged.
                isEditing.value = false
            }
        }
        // Every branch returns Unit, which is why the class satisfies Function0<Any>.
        return Unit
    }
}
