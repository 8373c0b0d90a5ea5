package com.renvilor.vyxelapps

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * The host's part of driving the running app under Robolectric, as a user would: finds Compose
 * nodes by their text or description in every window, taps them, types, presses back, waits, and
 * writes what the screen shows. The app's own code does the rest.
 */
class UiDriver(private val activity: ComponentActivity, private val onFrame: () -> Unit = {}) {

    init {
        // Robolectric empties the main looper between tests: a dispatch that Compose's main
        // dispatcher had posted for an earlier test never runs, and its "scheduled" flags then keep
        // it from posting again, so nothing recomposes. Run that dispatch now, as its frame would.
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(main)
        (callback as Choreographer.FrameCallback).doFrame(System.nanoTime())
    }

    /** Lets the main thread run frames and posted work for a while. */
    fun idle(millis: Long = 64) {
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Robolectric draws nothing by itself, and Compose places moving content (a drawer
            // sliding in) only when its view draws: draw a frame as the device would.
            windowRoots().forEach { it.draw(frame) }
            onFrame()
            left -= 16
        }
    }

    private val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))

    private fun windowRoots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(instance) as List<View>).filter { it.isShown }
        return views.ifEmpty { listOf(activity.window.decorView) }
    }

    private fun composeRoots(view: View, into: MutableList<RootForTest>) {
        if (view is RootForTest) into += view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoots(view.getChildAt(i), into)
    }

    /** Every semantics node on screen (or off it too), top windows last. */
    fun nodes(offScreen: Boolean = false): List<SemanticsNode> {
        val roots = mutableListOf<RootForTest>()
        windowRoots().forEach { composeRoots(it, roots) }
        val out = mutableListOf<SemanticsNode>()
        // only what lies on screen: a closed drawer, for one, stays composed beside it
        for (root in roots) {
            val screen = root.semanticsOwner.rootSemanticsNode.boundsInRoot
            fun walk(node: SemanticsNode) {
                val b = node.boundsInRoot
                if (!offScreen && (b.right <= screen.left || b.left >= screen.right || b.bottom <= screen.top || b.top >= screen.bottom)) return
                out += node
                node.children.forEach(::walk)
            }
            walk(root.semanticsOwner.rootSemanticsNode)
        }
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            config.getOrNull(SemanticsProperties.EditableText)?.text.let { listOfNotNull(it) } +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun SemanticsNode.matches(label: String) = texts().any { it == label } || texts().any { it.contains(label) }

    fun find(label: String): SemanticsNode? {
        val all = nodes().filter { it.matches(label) }
        return all.lastOrNull { it.texts().any { t -> t == label } } ?: all.lastOrNull()
    }

    fun tap(label: String) {
        val end = System.currentTimeMillis() + 10_000
        while (find(label) == null && System.currentTimeMillis() < end) {
            scrollTo(label)
            idle(100)
        }
        val node = find(label) ?: error("nothing on screen shows \"$label\"; it shows: ${visibleText()}")
        val clickable = generateSequence(node) { it.parent }
            .firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("\"$label\" is not clickable")
        // a person's tap on a disabled control does nothing
        if (clickable.config.contains(SemanticsProperties.Disabled)) println("\"$label\" is disabled: the tap does nothing")
        else clickable.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Scrolls the list that holds [label] off screen until it shows, as a user would. */
    private fun scrollTo(label: String) {
        val node = nodes(offScreen = true).lastOrNull { it.matches(label) }
        // not composed yet (further down a lazy list): page the screen's main list on
        val list = (if (node == null) nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }.maxByOrNull { it.boundsInRoot.height }
            else generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null }) ?: return
        // a node clipped out of the list has empty bounds: page on towards the end
        val dy = if (node == null || node.boundsInRoot.isEmpty) list.boundsInRoot.height * 0.8f
        else node.boundsInRoot.top - list.boundsInRoot.top - list.boundsInRoot.height / 2
        list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, dy)
        idle()
    }

    /** Types into the field that shows [field], or into the first text field when it is null. */
    fun type(text: String, field: String? = null) {
        fun field() = nodes().lastOrNull { it.config.getOrNull(SemanticsActions.SetText) != null && (field == null || it.matches(field)) }
        val end = System.currentTimeMillis() + 10_000
        while (field() == null && System.currentTimeMillis() < end) idle(100)
        val node = field() ?: error("no text field on screen")
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
    }

    fun waitFor(label: String, timeoutMillis: Long = 10_000) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (find(label) == null) {
            check(System.currentTimeMillis() < end) { "\"$label\" did not show; the screen shows: ${visibleText()}" }
            idle(100)
            Thread.sleep(20)
        }
    }

    fun visibleText(): List<String> = nodes().flatMap { it.texts() }.filter { it.isNotBlank() }.distinct()

    fun screenshot(file: File) {
        val view = (activity as Activity).window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
