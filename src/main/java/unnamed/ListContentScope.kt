package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * A composable lambda that code in compiled form holds untyped, as the composable function type T.
 * A composable lambda implements every arity's Function interface, so an `as` with a function type,
 * which also checks the arity the lambda reports (its first, 2), would fail; this cast does not.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.asComposable(): T = this as T

/**
 * LazyListScope.item for code in compiled form, which adds rows to the list's scope by this name.
 * content is the row's composable lambda (as code in compiled form holds one, untyped). Bit 1 of
 * defaults marks the content type as omitted (none).
 */
object ListContentScope {
    @JvmStatic
    fun item(scope: LazyListScope, key: Any?, content: Any, defaults: Int) =
        scope.item(key = key, content = content.asComposable<@Composable LazyItemScope.() -> Unit>())
}
