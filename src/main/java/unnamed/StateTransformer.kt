/*
 * Packs many small one-argument functions into one class and runs the one picked by the kind fixed
 * at construction. Kinds 0 to 9 return an updated InstallState copy. Kind 10 parses a release
 * source. Kinds 11 to 19 act on UI scopes and callbacks. Kinds 20 to 23 handle strings and review
 * groups, and every higher or unknown kind tests category strings.
 */
package unnamed

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import kotlin.text.StringsKt

class StateTransformer(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type it expects, so pairing a kind with the wrong argument
        // type throws ClassCastException.
        when (kind) {
            // Kinds 0 and 3 give the same result: loading starts and any earlier error is cleared.
            0 -> return (p1 as InstallState).copy(isLoadingRelease = true, error = null)
            1 -> return (p1 as InstallState).copy(isLoadingRelease = false, error = "Could not load release info.")
            2 -> return (p1 as InstallState).copy(isLoadingRelease = false, error = "No releases found.")
            3 -> return (p1 as InstallState).copy(isLoadingRelease = true, error = null)
            // Kinds 4 to 6 end an install attempt by clearing installStatus. Only kind 5 marks the
            // app as installed on the device, and kind 6 also records an error.
            4 -> return (p1 as InstallState).copy(installStatus = null, isDeviceInstalled = false)
            5 -> return (p1 as InstallState).copy(installStatus = null, isDeviceInstalled = true)
            6 -> return (p1 as InstallState).copy(installStatus = null, error = "Could not start the install.", isDeviceInstalled = false)
            7 -> return (p1 as InstallState).copy(isInstalled = true)
            8 -> return (p1 as InstallState).copy(error = null)
            9 -> return (p1 as InstallState).copy(isInstalled = false)
            10 -> {
                val src = p1 as ReleaseParser.ReleaseSource
                // Returns null unless the tag yields a version and the file name yields an APK
                // name, so only fully parsed releases produce a Triple.
                val vMatch = ReleaseParser.versionRegex().find(src.tag)
                val vName = vMatch?.groupValues?.get(1)
                if (vName == null) return null
                val aMatch = ReleaseParser.apkRegex().find(src.fileName)
                val aName = aMatch?.groupValues?.get(1)
                if (aName == null) return null
                return Triple(vName, aName, src)
            }
            11 -> {
                val scope = p1 as LayoutScope
                ConstraintFactoryExt.bind(scope)
                return Unit
            }
            12 -> {
                val scope = p1 as LayoutScope
                scope.measureChildren()
                return Unit
            }
            13 -> {
                val scope = p1 as DrawScope
                // Upper 32 bits of the packed size hold the width
                scope.set(AnimationKeys.width, (scope.layoutInfo().size() shr 32).toInt())
                scope.set(AnimationKeys.alpha, 0.0f)
                return Unit
            }
            14 -> { p1 as ImeCallback; return Unit }
            15 -> { (p1 as Disposable).dispose(); return Unit }
            16 -> { p1 as ContentCallback; return Unit }
            17 -> { p1 as ContentCallback; return Unit }
            18 -> {
                val scope = p1 as ComposeScope
                val context = scope.consume(LocalContext) as Context
                // Answers whether the device declares the Android TV leanback feature, returned as
                // one of Anchor's two shared boolean values.
                return if (context.packageManager.hasSystemFeature("android.software.leanback")) {
                    Anchor.BooleanTrue.value
                } else {
                    Anchor.BooleanFalse.value
                }
            }
            19 -> { ScopeHelper.show(p1 as SheetState, 0); return Unit }
            // The review list is only cast, and the result is always 0.0.
            20 -> { p1 as List<DetailedReview>; return 0.0 }
            21 -> {
                var s = p1 as String
                // Only the first character is uppercased with the root locale, so "hello" becomes
                // "Hello" and an empty string comes back unchanged.
                if (s.length > 0) {
                    s = s[0].toString().uppercase(Locale.ROOT) + s.substring(1)
                }
                return s
            }
            22 -> {
                val entry = p1 as Map.Entry<String, List<DetailedReview>>
                return entry.value.size >= 3
            }
            23 -> {
                val entry = p1 as Map.Entry<String, List<DetailedReview>>
                // Each section keeps at most the first 20 reviews of its group.
                return HomeSection(entry.key, entry.value.take(20))
            }
            // Kinds 24 to 28 and the fallback return true when any string passes StringsKt.q with
            // one of the branch's words. An empty list gives false.
            24 -> return (p1 as List<String>).any { StringsKt.q(it, "security") || StringsKt.q(it, "privacy") }
            25 -> return (p1 as List<String>).any { StringsKt.q(it, "multimedia") || StringsKt.q(it, "music") || StringsKt.q(it, "video") || StringsKt.q(it, "audio") }
            26 -> return (p1 as List<String>).any { StringsKt.q(it, "writing") || StringsKt.q(it, "reading") || StringsKt.q(it, "book") || StringsKt.q(it, "note") }
            27 -> return (p1 as List<String>).any { StringsKt.q(it, "internet") || StringsKt.q(it, "browser") || StringsKt.q(it, "messaging") || StringsKt.q(it, "social") }
            // Any kind not matched above, negative ones included, falls through to the game and
            // emulator check below.
            28 -> return (p1 as List<String>).any { StringsKt.q(it, "time") || StringsKt.q(it, "money") || StringsKt.q(it, "productivity") || StringsKt.q(it, "finance") }
            else -> return (p1 as List<String>).any { StringsKt.q(it, "game") || StringsKt.q(it, "emulator") }
        }
    }
}
