/*
 * A composable slot lambda for one navigation drawer row: the item and part fixed at construction
 * decide whether each invocation draws the badge count as text, the label as text, or the icon.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One slot of a drawer row: part 0 draws the badge count, part 1 the label and any other part the
 * icon.
 */
public final class DrawerItemSlot implements Function2 {
    public final DrawerItem item;
    public final int part;

    public DrawerItemSlot(DrawerItem item, int part) {
        this.item = item;
        this.part = part;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The body runs unless the low two bits of the changed flags equal 2 and the composer
        // allows skipping; in that case the group is skipped as it stands.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            switch (this.part) {
                case 0:
                    // The count is drawn as decimal text, so a badge count of 3 shows "3".
                    TextContent.text(String.valueOf(this.item.getBadgeCount()), null, 0L, 0L, null, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    break;
                case 1:
                    TextContent.text(this.item.getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 262142);
                    break;
                default:
                    // Any part other than 0 or 1, such as 2, lands here.
                    NavigationBar.icon(this.item.getIcon(), null, null, 0L, composer, 48, 12);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
