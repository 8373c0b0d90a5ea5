/*
 * Classifies a selected range of text with the platform TextClassifier and keeps the latest result
 * in observable state. classifyTextWithCache first checks the cached text and range under a mutex.
 * It then classifies outside the lock and stores the new result under the lock again. Request
 * locales come from the given locale settings when present, otherwise from the first
 * shared-settings locale.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class TextClassifierHelper internal constructor(
    private val coroutineContext: CoroutineContext,
    private val context: Context,
    private val settings: SettingsStore2,
    private val localeSettings: ListValue<out GetSetting<Locale>>?
) : TextClassificationProvider {
    private val lock = Any()
    private var textClassifier: TextClassifier? = null

    private val mutex = Mutex()
    /**
     * Holds the last result stored by classifyTextWithCache; it stays null until the first
     * classification finishes.
     */
    private val cachedResult = mutableStateOf<TextClassificationResult?>(null)

    suspend fun classifyTextWithCache(
        text: CharSequence,
        range: TextSelectionRange,
        textClassifier: TextClassifier
    ) {
        mutex.withLock {
            val lastResult = cachedResult.value
            // Nothing to do when this text and range were already classified
            if (lastResult != null
                && range == lastResult.range
                && text == lastResult.text
            ) {
                return
            }
        }
        // Classification runs outside the mutex, so concurrent calls are not serialized, and
        // whichever stores last sets the cached result.
        val request = TextClassification.Request.Builder(
            text,
            range.start,
            range.end
        ).setDefaultLocales(buildLocaleList()).build()
        val newResult = toClassificationResult(
            text = text,
            range = range,
            classification = textClassifier.classifyText(request)
        )
        mutex.withLock {
            cachedResult.value = newResult
        }
    }

    fun toClassificationResult(
        text: CharSequence,
        range: TextSelectionRange,
        classification: TextClassification
    ): TextClassificationResult {

        return TextClassificationResult(
            text = text,
            range = range,
            classification = classification,
            icons = List(classification.actions.size) { i ->

                val action = classification.actions[i]
                // The first action always gets its icon, the others only when they ask for it
                return@List action.takeIf { i == 0 || it.shouldShowIcon() }
                    ?.icon
                    ?.loadDrawable(context)
            })

    }



    fun buildLocaleList(): LocaleList {
        // Every configured locale is passed, in list order, as the request's default locales.
        if (localeSettings != null) {
            return LocaleList(
                *localeSettings
                    .map(GetSetting<Locale>::locale)
                    .toTypedArray()
            )
        }

        // Without locale settings, only the first locale from the shared settings is used.
        return LocaleList(
            SharedServices.instance.settings().locales[0].locale
        )
    }
}
