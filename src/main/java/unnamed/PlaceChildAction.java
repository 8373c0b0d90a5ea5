/*
 * Places one measured child inside a parent of the given width and height. The leftover space is
 * packed into one long and passed, with the layout direction, to owner's alignment function W. The
 * child goes to the position that function returns.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaceChildAction implements Function1 {
    public final hs4 $owner;
    public final o23 $placeable;
    public final int $parentWidth;
    public final int $parentHeight;
    public final ah2 $this_Layout;

    public PlaceChildAction(hs4 owner, int parentWidth, o23 placeable, int parentHeight, ah2 layoutScope) {
        this.$owner = owner;
        this.$parentWidth = parentWidth;
        this.$placeable = placeable;
        this.$parentHeight = parentHeight;
        this.$this_Layout = layoutScope;
    }

    @Override
    public Object invoke(Object arg) {
        n23 scope = (n23) arg;
        Function2 alignment = this.$owner.W;
        o23 placeable = this.$placeable;
        // A parent of 100 by 50 and a child of 60 by 40 give 40 and 10, packed as
        // 0x000000280000000A. The mask stops a negative height from overwriting the width bits.
        int freeWidth = this.$parentWidth - placeable.c;
        int freeHeight = this.$parentHeight - placeable.e;
        // Packs the free width into the high and the free height into the low 32 bits.
        long freeSpace = (((long) freeWidth)) << 0x20 | ((long) freeHeight) & 0xFFFFFFFFL;
        uy1 position = (uy1) alignment.invoke(new az1(freeSpace), this.$this_Layout.getLayoutDirection());
        n23.j(scope, placeable, position.a);
        return Unit.INSTANCE;
    }
}
