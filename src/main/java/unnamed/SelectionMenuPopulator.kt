/*
 * Rebuilds a text-selection menu from supplied state on each populate call. Entries become items
 * in order. Action entries map known keys to the platform's cut, copy, paste, select-all and
 * autofill ids. Classified entries add text-assist items on API 28 and up. Separators start a new
 * group. One counter gives both item kinds their order.
 */
package unnamed

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View

class SelectionMenuPopulator(
    val host: SelectionHost,
    val selectionProvider: ValueSupplier,
    val fallbackProvider: ValueSupplier,
    val view: View,
) : MenuContributor {
    override fun populate(menu: Menu): Boolean {
        // Returning false with no state leaves the menu as it was, since clear runs only
        // afterwards.
        val state = selectionProvider.invoke() ?: return false
        menu.clear()
        var itemId = 1
        var groupId = 1
        val entries = state.entries
        for (position in 0 until entries.size) {
            val entry = entries[position]
            when (entry) {
                is ActionEntry -> {
                    // Unknown keys reuse the order counter as id, so a first item with an
                    // unrecognised key gets id 1.
                    val id = when (entry.key) {
                        AnimationSpecs.CUT -> android.R.id.cut
                        AnimationSpecs.COPY -> android.R.id.copy
                        AnimationSpecs.PASTE -> android.R.id.paste
                        AnimationSpecs.SELECT_ALL -> android.R.id.selectAll
                        AnimationSpecs.AUTOFILL -> android.R.id.autofill
                        else -> itemId
                    }
                    // groupId only separates action items; classified items always share the
                    // text-assist group.
                    menu.add(groupId, id, itemId, entry.title).apply {
                        setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        setOnMenuItemClickListener(MenuClickListener(0, entry, this@SelectionMenuPopulator))
                    }
                    itemId++
                }
                is ClassifiedEntry -> {
                    // Skipped entries do not advance itemId, so later items keep consecutive
                    // order.
                    if (Build.VERSION.SDK_INT < 28) continue
                    val context = view.context
                    val classification = entry.classification
                    val index = entry.index
                    val icon = entry.icon
                    // A negative index stands for the classification itself rather than one of its actions.
                    if (index < 0) {
                        val item = menu.add(android.R.id.textAssist, android.R.id.textAssist, itemId, classification.label)
                        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        item.setIcon(icon)
                        item.setOnMenuItemClickListener(MenuClickListener(1, context, classification))
                    } else {
                        // Only the first action gets the text-assist id and stays visible; later
                        // ones use id 0 and go to the overflow.
                        val primary = index == 0
                        val action = classification.actions[index]
                        val item = menu.add(android.R.id.textAssist, if (primary) android.R.id.textAssist else 0, itemId, action.title)
                        item.setShowAsAction(if (primary) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
                        // Unlike the negative-index branch, the icon is set here only when
                        // present.
                        if (icon != null) item.setIcon(icon)
                        item.setOnMenuItemClickListener(RemoteActionClickListener(action))
                    }
                    itemId++
                }
                is SeparatorEntry -> groupId++
            }
        }
        return true
    }
}
