/*
 * Renders ItemContent for an item with every other argument null, 0f or false.
 */
package unnamed

import androidx.compose.runtime.Composable

internal val ItemContentLambda: @Composable (ItemProps) -> Unit = { item: ItemProps ->
        ItemContent(item, null, null, null, null, null, 0f, false)
    }
