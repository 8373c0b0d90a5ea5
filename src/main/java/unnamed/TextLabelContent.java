/*
 * Composable lambda that draws an item's label text in the theme's body style. When selected, the
 * text uses the given tint at 0.55 alpha; otherwise it uses the theme's secondary text color at
 * the same alpha. All work is skipped when shouldExecute returns false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final NavItem item;
    public final boolean selected;
    public final long tint;

    public TextLabelContent(NavItem navItem, boolean z, long j) {
        this.item = navItem;
        this.selected = z;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            String label = this.item.getLabelText();
            CompositionLocal2 compositionLocal2 = AppColors.themeLocal;
            TextStyleSpec textStyle = ((MaterialThemeValues) composer.consume(compositionLocal2)).typography.bodyStyle;
            long color;
            // Distinct replace-group keys keep the two color branches as separate composition
            // groups; only the unselected branch reads the theme local a second time.
            if (this.selected) {
                composer.startReplaceGroup(-1414842964);
                color = Color2.withAlpha(0.55f, this.tint);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1414839764);
                color = Color2.withAlpha(0.55f, ((MaterialThemeValues) composer.consume(compositionLocal2)).colorScheme.secondaryText);
                composer.endGroup(false);
            }
            // Only label, color and body style carry values; the other arguments are zeros and
            // nulls.
            TextContent.text(label, null, color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
