/*
 * Two-argument composable lambda over a long value and child content, with the body chosen by
 * type. Type 0 applies the default style with value as its color, and types 1 and 2 place the
 * content with value. Type 3, or any other value, places it with an interleaved flag and no skip
 * check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamLambda
implements Function2 {
    public final int type;
    public final long value;
    public final Function2 content;

    public ParamLambda(long value, Function2 content, int type, byte marker) {
        this.type = type;
        this.value = value;
        this.content = content;
    }

    /**
     * Always sets type 3; the variant argument is not stored.
     */
    public ParamLambda(long value, Function2 content, int variant) {
        this.type = 3;
        this.value = value;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.type;
        boolean fallback = false;
        Function2 content = this.content;
        long value = this.value;
        UiComposer composer = (UiComposer)composerArg;
        Integer changed = (Integer)changedArg;
        switch (type) {
            case 0: {
                int flags = changed;
                // (flags & 3) != 2 is false only when the low two bits are 10, for example flags 2
                // or 6. Then shouldExecute decides, and a false result skips to the group end.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    BorderModifiers.apply(DefaultStyleHolder.defaultStyle.withColor(new Color2(value)), content, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = changed;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    PlacementUtils.place(value, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = changed;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    PlacementUtils.place(value, content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        changed.getClass();
        // This path always composes, with no shouldExecute check.
        PlacementUtils.place(value, content, composer, SharedHelpers.interleaveBits(1));
        return Unit.INSTANCE;
    }
}
