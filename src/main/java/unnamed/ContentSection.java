/*
 * Renders a block of UI chosen by the kind field (cases 0 to 11, plus a default) and filled from
 * the text field. It does this as a Function2 whose arguments are a Composer and an Integer of
 * changed flags. Most branches first ask the composer whether to run, and otherwise skip the
 * current group. The layout branches open a node group, create or reuse the node, set the measure
 * policy, density, composite hash and modifier, then emit their children and close the group.
 * Typography and colors are read inside each branch through composer.consume(AppColors.colors),
 * and every branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Instances never change: a constructor sets kind and text once, and every invoke reads them.
 */
public final class ContentSection implements Function2 {
    /**
     * Selects the switch branch in invoke; any value outside 0 to 11 falls to the default branch,
     * which shows the text with no styling.
     */
    public final int kind;
    /**
     * Content of the block; depending on kind it is shown as is, cut to 8000 characters, or placed
     * inside a fixed sentence or heading.
     */
    public final String text;

    /**
     * Stores kind as 8 whatever the argument is, so objects built with this constructor always
     * take the case-8 branch that delegates to StoreScreens.SectionTitle.
     */
    public ContentSection(String text, int kind) {
        this.kind = 8;
        this.text = text;
    }

    /**
     * The byte parameter only separates this signature from the two-argument one; here the kind
     * argument is kept as given.
     */
    public ContentSection(String text, int kind, byte b) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Expects the Composer first and the boxed changed flags second; every branch casts both, so
     * arguments of other types throw ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The locals set before the switch are shared by several branches: the center arrangement
        // by the columns in cases 3 and 5, the node factory by every group that inserts a new
        // node, and the empty modifier as the base of the padding and size chains.
        int kind = this.kind;
        Arrangement arrangement = Arrangements.center;
        String text = this.text;
        DefaultLocalProviderFactory defaultLocalProviderFactory = FocusNode.factory;
        EmptyModifier emptyModifier = EmptyModifier.Empty;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The low bit of the changed flags, and whether the low two bits differ from 2,
                // decide if the block runs; for changed = 6, 6 & 1 is 0 and 6 & 3 is 2, so the
                // call gets 0 and false.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Case 0 lays out a row on a full-width modifier padded with 16 and 14 units,
                    // holding a marker, a 10-unit spacer and the text.
                    Modifier paddedModifier = HashHelper.paddingOf(BorderFactory.fillWidth, 16.0f, 0.0f, 14.0f, 0.0f, 10);
                    Alignment alignment = NullCallbacks.Center;
                    RowMeasurePolicy rowMeasurePolicy = RowFactory.create(Arrangements.spacedBy, alignment, composer, 48);
                    // Long.hashCode folds the 64-bit compositeKeyHash into an int as (int)(value ^
                    // (value >>> 32)), so a key of 0x1_00000001 becomes 0.
                    int hashCode = Long.hashCode(composer.compositeKeyHash);
                    StateReader reader = composer.getReader();
                    // The modifier is materialized before the group begins, but it is only written
                    // to the node as the last property, after the commit.
                    Modifier materialized = BitmapDecoder.materialize(composer, paddedModifier);
                    // Dereferences Diagnostics.instance, so a null instance throws here before any
                    // group is begun.
                    Diagnostics.instance.getClass();
                    composer.beginGroup();
                    // A first composition is inserting and has to create the node through the
                    // factory; a recomposition reuses the existing node, and the Updater.set calls
                    // below write to whichever node is current.
                    if (composer.inserting) {
                        composer.createNode(defaultLocalProviderFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, rowMeasurePolicy, NullProviders.MeasurePolicy);
                    Updater.set(composer, reader, NullProviders.Density);
                    Updater.set(composer, Integer.valueOf(hashCode), NullProviders.CompositeHash);
                    // Commit comes after the measure policy, density and composite hash are set
                    // and before the modifier is written.
                    Updater.commit(composer);
                    Updater.set(composer, materialized, NullProviders.Modifier);
                    Marker marker = BaseItem.createMarker();
                    ConstantTag colorsKey = AppColors.colors;
                    // The marker is tinted with the theme's surface color and gets a borderOf
                    // modifier of 20 units.
                    long surface = ((MaterialThemeValues) composer.consume(colorsKey)).colorScheme.surface;
                    NavigationBar.draw(marker, null, BorderFactory.borderOf(emptyModifier, 20.0f), surface, composer, 432, 0);
                    NodeCoordinator.spacer(composer, BorderFactory.sizeOf(emptyModifier, 10.0f));
                    ItemKey itemKey = ((MaterialThemeValues) composer.consume(colorsKey)).typography.bodyMedium;
                    long surface2 = ((MaterialThemeValues) composer.consume(colorsKey)).colorScheme.surface;
                    // RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE) returns 1.0, so the text gets a
                    // TextWeight of 1.0 with its flag set to true.
                    TextWeight textWeight = new TextWeight(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                    TextContent.show(this.text, textWeight, surface2, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, itemKey, composer, 0, 24960, 110584);
                    // Closes the row group begun above; in this method each beginGroup is matched
                    // by one endGroup(true) in the same branch.
                    composer.endGroup(true);
                } else {
                    // Taken when shouldExecute returns false: nothing is emitted, and the current
                    // group is skipped.
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer3.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Cases 1, 2 and 10 render the same way: the text alone, in the theme's
                    // titleLarge style.
                    ItemKey itemKey2 = ((MaterialThemeValues) composer3.consume(AppColors.colors)).typography.titleLarge;
                    TextContent.show(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey2, composer3, 0, 0, 131070);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composerArg;
                int intValue3 = ((Integer) changedArg).intValue();
                if (composer4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ItemKey itemKey3 = ((MaterialThemeValues) composer4.consume(AppColors.colors)).typography.titleLarge;
                    TextContent.show(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey3, composer4, 0, 0, 131070);
                } else {
                    composer4.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composerArg;
                int intValue4 = ((Integer) changedArg).intValue();
                if (composer5.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // Case 3 lays out a column whose base modifier gets floatRange(0, 360) and an
                    // animation spec from the composer before it is materialized.
                    Modifier paddedModifier2 = ConfigKeys.withAnimation(BorderFactory.floatRange(emptyModifier, 0.0f, 360.0f, 1), ConfigKeys.animationSpec(composer5));
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnFactory.create(arrangement, NullCallbacks.Start, composer5, 0);
                    int hashCode2 = Long.hashCode(composer5.compositeKeyHash);
                    StateReader reader2 = composer5.getReader();
                    Modifier materialized2 = BitmapDecoder.materialize(composer5, paddedModifier2);
                    Diagnostics.instance.getClass();
                    composer5.beginGroup();
                    if (composer5.inserting) {
                        composer5.createNode(defaultLocalProviderFactory);
                    } else {
                        composer5.useNode();
                    }
                    Updater.set(composer5, columnMeasurePolicy, NullProviders.MeasurePolicy);
                    Updater.set(composer5, reader2, NullProviders.Density);
                    Updater.set(composer5, Integer.valueOf(hashCode2), NullProviders.CompositeHash);
                    Updater.commit(composer5);
                    Updater.set(composer5, materialized2, NullProviders.Modifier);
                    // Only the first 8000 characters are shown: a 10,000-character text shows
                    // characters 0 to 7999, and a shorter or empty text is shown whole.
                    String take = StringsKt.take(text, 8000);
                    // The 11 sp and 14 sp values go into the fourth and tenth arguments of
                    // TextContent.show, along with FontFamily.Default.
                    long sp = Dimens.sp(11);
                    long sp2 = Dimens.sp(14);
                    TextContent.show(take, null, 0L, sp, null, FontFamily.Default, 0L, null, null, sp2, 0, false, 0, 0, null, null, composer5, 24576, 48, 259950);
                    composer5.endGroup(true);
                } else {
                    composer5.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer6 = (Composer) composerArg;
                int intValue5 = ((Integer) changedArg).intValue();
                if (composer6.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Cases 4, 6, 11 and the default all show the text with no style overrides.
                    TextContent.show(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 262142);
                } else {
                    composer6.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer7 = (Composer) composerArg;
                int intValue6 = ((Integer) changedArg).intValue();
                if (composer7.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    // Case 5 nests a column inside a row, so it begins two groups and ends both at
                    // the close of the branch.
                    Modifier paddedModifier3 = HashHelper.paddingAll(emptyModifier, 16.0f);
                    Alignment alignment2 = NullCallbacks.Center;
                    RowMeasurePolicy rowMeasurePolicy2 = RowFactory.create(new RoundedShape(14.0f, true, new Preconditions(13)), alignment2, composer7, 54);
                    int hashCode3 = Long.hashCode(composer7.compositeKeyHash);
                    StateReader reader3 = composer7.getReader();
                    Modifier materialized3 = BitmapDecoder.materialize(composer7, paddedModifier3);
                    Diagnostics.instance.getClass();
                    composer7.beginGroup();
                    if (composer7.inserting) {
                        composer7.createNode(defaultLocalProviderFactory);
                    } else {
                        composer7.useNode();
                    }
                    Updater.set(composer7, rowMeasurePolicy2, NullProviders.MeasurePolicy);
                    Updater.set(composer7, reader3, NullProviders.Density);
                    Updater.set(composer7, Integer.valueOf(hashCode3), NullProviders.CompositeHash);
                    Updater.commit(composer7);
                    Updater.set(composer7, materialized3, NullProviders.Modifier);
                    // Unlike case 0, this branch draws an empty marker, tinted with the primary
                    // color and given a 30-unit border modifier.
                    Marker marker2 = BaseItem.createEmptyMarker();
                    ConstantTag colorsKey2 = AppColors.colors;
                    long primary = ((MaterialThemeValues) composer7.consume(colorsKey2)).colorScheme.primary;
                    NavigationBar.draw(marker2, null, BorderFactory.borderOf(emptyModifier, 30.0f), primary, composer7, 432, 0);
                    // The inner column is materialized from this weight modifier rather than from
                    // padding, so here the weight applies to the column and not to a text.
                    TextWeight textWeight2 = new TextWeight(RangesKt.coerceAtMost(1.0f, Float.MAX_VALUE), true);
                    ColumnMeasurePolicy columnMeasurePolicy2 = ColumnFactory.create(arrangement, NullCallbacks.Start, composer7, 0);
                    int hashCode4 = Long.hashCode(composer7.compositeKeyHash);
                    StateReader reader4 = composer7.getReader();
                    Modifier materialized4 = BitmapDecoder.materialize(composer7, textWeight2);
                    composer7.beginGroup();
                    if (composer7.inserting) {
                        composer7.createNode(defaultLocalProviderFactory);
                    } else {
                        composer7.useNode();
                    }
                    Updater.set(composer7, columnMeasurePolicy2, NullProviders.MeasurePolicy);
                    Updater.set(composer7, reader4, NullProviders.Density);
                    // The inner column passes its hash through StringConcat.setCompositeHash,
                    // where the outer row used Updater.set followed by Updater.commit.
                    StringConcat.setCompositeHash(hashCode4, composer7, NullProviders.CompositeHash, composer7);
                    Updater.set(composer7, materialized4, NullProviders.Modifier);
                    ItemKey itemKey4 = ((MaterialThemeValues) composer7.consume(colorsKey2)).typography.labelLarge;
                    FontWeight fontWeight = FontWeight.Bold;
                    TextContent.show("Publishing is also a paid flow", null, ((MaterialThemeValues) composer7.consume(colorsKey2)).colorScheme.secondary, 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey4, composer7, 1572870, 0, 131002);
                    // The text field completes the notice: a text of X gives a sentence ending in
                    // "at X.".
                    String notice = StringConcat.concat("If you publish an app, the listing fee is taken on the store's own checkout at ", text, ".");
                    ItemKey itemKey5 = ((MaterialThemeValues) composer7.consume(colorsKey2)).typography.bodySmall;
                    TextContent.show(notice, null, ((MaterialThemeValues) composer7.consume(colorsKey2)).colorScheme.surface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey5, composer7, 0, 0, 131066);
                    // The first endGroup closes the inner column and the second closes the outer
                    // row; without either, a group stays open.
                    composer7.endGroup(true);
                    composer7.endGroup(true);
                } else {
                    composer7.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer9 = (Composer) composerArg;
                int intValue7 = ((Integer) changedArg).intValue();
                if (composer9.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    TextContent.show(this.text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 262142);
                } else {
                    composer9.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer10 = (Composer) composerArg;
                int intValue8 = ((Integer) changedArg).intValue();
                if (composer10.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    // Case 7 builds a padded column with a RoundedShape(8) arrangement, holding a
                    // headline and a fixed paragraph.
                    Modifier paddedModifier4 = HashHelper.paddingAll(emptyModifier, 16.0f);
                    ColumnMeasurePolicy columnMeasurePolicy3 = ColumnFactory.create(new RoundedShape(8.0f, true, new Preconditions(13)), NullCallbacks.Start, composer10, 6);
                    int hashCode5 = Long.hashCode(composer10.compositeKeyHash);
                    StateReader reader5 = composer10.getReader();
                    Modifier materialized5 = BitmapDecoder.materialize(composer10, paddedModifier4);
                    Diagnostics.instance.getClass();
                    composer10.beginGroup();
                    if (composer10.inserting) {
                        composer10.createNode(defaultLocalProviderFactory);
                    } else {
                        composer10.useNode();
                    }
                    Updater.set(composer10, columnMeasurePolicy3, NullProviders.MeasurePolicy);
                    Updater.set(composer10, reader5, NullProviders.Density);
                    Updater.set(composer10, Integer.valueOf(hashCode5), NullProviders.CompositeHash);
                    Updater.commit(composer10);
                    Updater.set(composer10, materialized5, NullProviders.Modifier);
                    // For a text of "Updates", the heading reads "How Updates works".
                    String title = "How " + text + " works";
                    ConstantTag colorsKey3 = AppColors.colors;
                    ItemKey itemKey6 = ((MaterialThemeValues) composer10.consume(colorsKey3)).typography.headlineSmall;
                    FontWeight fontWeight2 = FontWeight.Medium;
                    TextContent.show(title, null, ((MaterialThemeValues) composer10.consume(colorsKey3)).colorScheme.secondary, 0L, fontWeight2, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey6, composer10, 1572864, 0, 131002);
                    ItemKey itemKey7 = ((MaterialThemeValues) composer10.consume(colorsKey3)).typography.bodyMedium;
                    TextContent.show("Every app here is published by the store or mirrored from a project its authors made public. Before an install, the store checks the file's checksum and signing certificate, so what lands on your device is what was published.", null, ((MaterialThemeValues) composer10.consume(colorsKey3)).colorScheme.surface, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey7, composer10, 6, 0, 131066);
                    composer10.endGroup(true);
                } else {
                    composer10.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 8:
                // Case 8 unboxes the changed flags but neither uses them nor calls shouldExecute;
                // it always delegates to StoreScreens.SectionTitle with this composer.
                Composer composer11 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                StoreScreens.SectionTitle(text, composer11, SharedHelpers.interleaveBits(7));
                return Unit.INSTANCE;
            case 9:
                Composer composer12 = (Composer) composerArg;
                int intValue9 = ((Integer) changedArg).intValue();
                if (composer12.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Case 9 uses the same column setup as case 7: a bold labelLarge heading,
                    // followed by the text in bodyMedium and the primary color.
                    Modifier paddedModifier5 = HashHelper.paddingAll(emptyModifier, 16.0f);
                    ColumnMeasurePolicy columnMeasurePolicy4 = ColumnFactory.create(new RoundedShape(8.0f, true, new Preconditions(13)), NullCallbacks.Start, composer12, 6);
                    int hashCode6 = Long.hashCode(composer12.compositeKeyHash);
                    StateReader reader6 = composer12.getReader();
                    Modifier materialized6 = BitmapDecoder.materialize(composer12, paddedModifier5);
                    Diagnostics.instance.getClass();
                    composer12.beginGroup();
                    if (composer12.inserting) {
                        composer12.createNode(defaultLocalProviderFactory);
                    } else {
                        composer12.useNode();
                    }
                    Updater.set(composer12, columnMeasurePolicy4, NullProviders.MeasurePolicy);
                    Updater.set(composer12, reader6, NullProviders.Density);
                    Updater.set(composer12, Integer.valueOf(hashCode6), NullProviders.CompositeHash);
                    Updater.commit(composer12);
                    Updater.set(composer12, materialized6, NullProviders.Modifier);
                    ConstantTag colorsKey4 = AppColors.colors;
                    ItemKey itemKey8 = ((MaterialThemeValues) composer12.consume(colorsKey4)).typography.labelLarge;
                    FontWeight fontWeight3 = FontWeight.Bold;
                    TextContent.show("Reaching the maintainers", null, ((MaterialThemeValues) composer12.consume(colorsKey4)).colorScheme.secondary, 0L, fontWeight3, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey8, composer12, 1572870, 0, 131002);
                    ItemKey itemKey9 = ((MaterialThemeValues) composer12.consume(colorsKey4)).typography.bodyMedium;
                    long primary2 = ((MaterialThemeValues) composer12.consume(colorsKey4)).colorScheme.primary;
                    TextContent.show(text, null, primary2, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey9, composer12, 0, 0, 131066);
                    composer12.endGroup(true);
                } else {
                    composer12.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer13 = (Composer) composerArg;
                int intValue10 = ((Integer) changedArg).intValue();
                if (composer13.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    ItemKey itemKey10 = ((MaterialThemeValues) composer13.consume(AppColors.colors)).typography.titleLarge;
                    TextContent.show(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, itemKey10, composer13, 0, 0, 131070);
                } else {
                    composer13.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer14 = (Composer) composerArg;
                int intValue11 = ((Integer) changedArg).intValue();
                if (composer14.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    TextContent.show(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 262142);
                } else {
                    composer14.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            // Reached for any kind other than 0 to 11, including negative values.
            default:
                Composer composer15 = (Composer) composerArg;
                int intValue12 = ((Integer) changedArg).intValue();
                if (composer15.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    TextContent.show(text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 262142);
                } else {
                    composer15.skipCurrentGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
