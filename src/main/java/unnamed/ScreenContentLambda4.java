/*
 * Supplies the bodies of many small composable slots: each instance carries a case number, and
 * invoke switches on it to emit a button label, a list-row box, a spacer, a divider or a help
 * column. The three Function3 arguments are the receiver (a row or column scope, or a ScreenItem
 * in case 1), the Composer, and the caller's changed-flags integer. Every branch first asks the
 * Composer whether its body must run, and otherwise skips to the end of its group. Callers must
 * pair each case number with the argument types that case casts to.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Twenty-nine numbered cases and a default share this one class, and the classId field picks the
 * branch, so one lambda type backs many call sites.
 */
public final class ScreenContentLambda4 implements Function3 {
    /**
     * Set at construction and read on every invoke. Values 0 to 28 choose a numbered case, and any
     * other value, negative ones included, falls to the default help column.
     */
    public final int classId;

    public ScreenContentLambda4(int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each branch casts obj, obj2 and obj3 before doing anything else. A classId paired with
        // the wrong receiver type fails at once with ClassCastException, and a null obj3 fails
        // while unboxing.
        switch (this.classId) {
            case 0:
                RowScope Button = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                ScreenLambdaA screenLambdaA = ScreenLambdaA.INSTANCE;
                // The first argument is false only when flags & 17 == 16, meaning bit 4 is set
                // and bit 0 is clear. Flags 16 allow a skip; 17 or 0 run the body. Bit 0 is passed
                // on its own as the force flag. Every branch below repeats this test.
                if (composer.shouldExecute((intValue & 17) != 16, 1 & intValue)) {
                    // Changed flags 6 tell Text the label is a static literal, so it never
                    // compares it. The mask 262142 is 2^18 - 2, every low bit except bit 0, which
                    // leaves all later parameters at their defaults.
                    TextContent.text("Not now", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                } else {
                    // When skipped, the text already recorded in the composition stays as it was
                    // on the last run.
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit; the slot's work is its effect on the composition, not
                // a value.
                return Unit.INSTANCE;
            case 1:
                ScreenItem screenItem = (ScreenItem) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Bits 1 and 2 describe screenItem. When the caller leaves both clear, the
                // composer compares it with the value it stored last time and records 4 for
                // changed or 2 for unchanged.
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composer2.changed(screenItem) ? 4 : 2;
                }
                // Worked case: caller flags 16 with an unchanged item give 16 | 2 = 18, and 18 &
                // 19 == 18 permits a skip. A changed item gives 16 | 4 = 20, and 20 & 19 = 16, so
                // the box is drawn again.
                if (composer2.shouldExecute((intValue2 & 19) != 18, intValue2 & 1)) {
                    // Read from the innermost call outward: symmetric padding of
                    // Dimensions.itemPadding, then full width, then a fixed Dimensions.itemHeight,
                    // then the item's own background colour drawn in Shapes.itemShape.
                    Boxes.box(Backgrounds.background(Sizes.height(Sizes.fillMaxWidth(Paddings.symmetricPadding(Modifier.Companion, 0.0f, Dimensions.itemPadding, 1), 1.0f), Dimensions.itemHeight), screenItem.background, Shapes.itemShape), composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                RowScope Button2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                ScreenLambdaB screenLambdaB = ScreenLambdaB.INSTANCE;
                if (composer3.shouldExecute((intValue3 & 17) != 16, 1 & intValue3)) {
                    // Same static-label pattern as case 0; among cases 0, 2, 3 and 4 only the
                    // string literal differs.
                    TextContent.text("Copy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 6, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                RowScope Button3 = (RowScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                ScreenLambdaB screenLambdaB2 = ScreenLambdaB.INSTANCE;
                if (composer4.shouldExecute((intValue4 & 17) != 16, 1 & intValue4)) {
                    TextContent.text("Share", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 6, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                RowScope Button4 = (RowScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                ScreenLambdaB screenLambdaB3 = ScreenLambdaB.INSTANCE;
                if (composer5.shouldExecute((intValue5 & 17) != 16, 1 & intValue5)) {
                    // Case 19 also shows Close but under its own case number, so the two can be
                    // changed apart.
                    TextContent.text("Close", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 6, 0, 262142);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                ColumnScope Section = (ColumnScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC = ScreenLambdaC.INSTANCE;
                if (composer6.shouldExecute((intValue6 & 17) != 16, 1 & intValue6)) {
                    // A gap 4 units tall made with Sizes.height; case 16 emits the same kind of
                    // spacer 24 tall.
                    Spacers.spacer(composer6, Sizes.height(Modifier.Companion, 4.0f));
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                ColumnScope Section2 = (ColumnScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC2 = ScreenLambdaC.INSTANCE;
                if (composer7.shouldExecute((intValue7 & 17) != 16, 1 & intValue7)) {
                    // Cases 6, 7 and 8 draw the same divider and carry no data of their own, so
                    // they differ only by classId.
                    PanelBinder.Divider(0, composer7);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                ColumnScope Section3 = (ColumnScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC3 = ScreenLambdaC.INSTANCE;
                if (composer8.shouldExecute((intValue8 & 17) != 16, 1 & intValue8)) {
                    PanelBinder.Divider(0, composer8);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                ColumnScope Section4 = (ColumnScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC4 = ScreenLambdaC.INSTANCE;
                if (composer9.shouldExecute((intValue9 & 17) != 16, 1 & intValue9)) {
                    PanelBinder.Divider(0, composer9);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                RowScope Button5 = (RowScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC5 = ScreenLambdaC.INSTANCE;
                if (composer10.shouldExecute((intValue10 & 17) != 16, 1 & intValue10)) {
                    // A fixed Update label; compare case 10, whose label comes from the strings
                    // local instead.
                    TextContent.text("Update", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 262142);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                RowScope Button6 = (RowScope) obj;
                Composer composer11 = (Composer) obj2;
                int intValue11 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC6 = ScreenLambdaC.INSTANCE;
                if (composer11.shouldExecute((intValue11 & 17) != 16, 1 & intValue11)) {
                    // The label is read from LocalAppStrings during composition rather than being a
                    // literal. Its changed flags are therefore 0, not 6, and Text compares it on
                    // every recomposition.
                    TextContent.text(((AppStrings) composer11.consume(AppStringsKt.getLocalAppStrings())).getLabel(), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 262142);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                RowScope Button7 = (RowScope) obj;
                Composer composer12 = (Composer) obj2;
                int intValue12 = ((Integer) obj3).intValue();
                ScreenLambdaC screenLambdaC7 = ScreenLambdaC.INSTANCE;
                if (composer12.shouldExecute((intValue12 & 17) != 16, 1 & intValue12)) {
                    TextContent.text("Try Again", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 6, 0, 262142);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                RowScope Button8 = (RowScope) obj;
                Composer composer13 = (Composer) obj2;
                int intValue13 = ((Integer) obj3).intValue();
                ScreenLambdaD screenLambdaD = ScreenLambdaD.INSTANCE;
                if (composer13.shouldExecute((intValue13 & 17) != 16, 1 & intValue13)) {
                    // 1572870 is 6 + 1572864, marking both the static label and the constant
                    // FontWeight.Companion.getMedium(). The mask 262078 clears one more bit than 262142 so the
                    // passed weight is used.
                    TextContent.text("Open", null, 0L, 0L, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 1572870, 0, 262078);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                RowScope OutlinedButton = (RowScope) obj;
                Composer composer14 = (Composer) obj2;
                int intValue14 = ((Integer) obj3).intValue();
                ScreenLambdaD screenLambdaD2 = ScreenLambdaD.INSTANCE;
                if (composer14.shouldExecute((intValue14 & 17) != 16, 1 & intValue14)) {
                    // Same medium-weight pattern as case 12 but with the Uninstall label; case 14
                    // adds a colour on top of this.
                    TextContent.text("Uninstall", null, 0L, 0L, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 1572870, 0, 262078);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                RowScope Button9 = (RowScope) obj;
                Composer composer15 = (Composer) obj2;
                int intValue15 = ((Integer) obj3).intValue();
                ScreenLambdaD screenLambdaD3 = ScreenLambdaD.INSTANCE;
                if (composer15.shouldExecute((intValue15 & 17) != 16, 1 & intValue15)) {
                    // Also passes the theme's primary colour, read from
                    // AppColors.LocalMaterialTheme. 262074 is 262078 - 4, clearing bit 2 so the
                    // colour is used. The changed flags stay 1572870 because the colour is read at
                    // runtime and gets no static bit.
                    TextContent.text("Uninstall", null, ColorValues.primary((ColorScheme) composer15.consume(AppColors.LocalMaterialTheme)), 0L, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer15, 1572870, 0, 262074);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                RowScope Button10 = (RowScope) obj;
                Composer composer16 = (Composer) obj2;
                int intValue16 = ((Integer) obj3).intValue();
                ScreenLambdaD screenLambdaD4 = ScreenLambdaD.INSTANCE;
                if (composer16.shouldExecute((intValue16 & 17) != 16, 1 & intValue16)) {
                    TextContent.text("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer16, 6, 0, 262142);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                ColumnScope Section5 = (ColumnScope) obj;
                Composer composer17 = (Composer) obj2;
                int intValue17 = ((Integer) obj3).intValue();
                ScreenLambdaE screenLambdaE = ScreenLambdaE.INSTANCE;
                if (composer17.shouldExecute((intValue17 & 17) != 16, 1 & intValue17)) {
                    // A gap 24 units tall, six times the spacer in case 5.
                    Spacers.spacer(composer17, Sizes.height(Modifier.Companion, 24.0f));
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                RowScope Button11 = (RowScope) obj;
                Composer composer18 = (Composer) obj2;
                int intValue18 = ((Integer) obj3).intValue();
                ScreenLambdaF screenLambdaF = ScreenLambdaF.INSTANCE;
                if (composer18.shouldExecute((intValue18 & 17) != 16, 1 & intValue18)) {
                    // titleStyle is fetched through the Composer each time the body runs, before
                    // Text is called, so a changed text scale takes effect on the next run.
                    TextStyle titleStyle = SharedHelpers.getCurrentTextScale(composer18).getTitleMedium();
                    // FontWeight.Companion.getNormal() is passed explicitly alongside titleStyle, so this weight
                    // applies on top of the style. The mask 131006 has both of their bits cleared
                    // from 262142.
                    TextContent.text("Install", null, 0L, 0L, FontWeight.Companion.getNormal(), null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer18, 1572870, 0, 131006);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                RowScope Button12 = (RowScope) obj;
                Composer composer19 = (Composer) obj2;
                int intValue19 = ((Integer) obj3).intValue();
                ScreenLambdaF screenLambdaF2 = ScreenLambdaF.INSTANCE;
                if (composer19.shouldExecute((intValue19 & 17) != 16, 1 & intValue19)) {
                    // Plain static pattern, with no weight or style passed.
                    TextContent.text("Reboot now", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 262142);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                RowScope OutlinedButton2 = (RowScope) obj;
                Composer composer20 = (Composer) obj2;
                int intValue20 = ((Integer) obj3).intValue();
                ScreenLambdaF screenLambdaF3 = ScreenLambdaF.INSTANCE;
                if (composer20.shouldExecute((intValue20 & 17) != 16, 1 & intValue20)) {
                    TextContent.text("Close", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer20, 6, 0, 262142);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                RowScope Button13 = (RowScope) obj;
                Composer composer21 = (Composer) obj2;
                int intValue21 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG = ScreenLambdaG.INSTANCE;
                if (composer21.shouldExecute((intValue21 & 17) != 16, 1 & intValue21)) {
                    // 131070 is 262142 - 131072, clearing only bit 17 so the passed labelLarge
                    // style is used. Changed flags 6 cover just the literal, because the style is
                    // read at runtime.
                    TextContent.text("Back", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SharedHelpers.getCurrentTextScale(composer21).getLabelLarge(), composer21, 6, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                RowScope Button14 = (RowScope) obj;
                Composer composer22 = (Composer) obj2;
                int intValue22 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG2 = ScreenLambdaG.INSTANCE;
                if (composer22.shouldExecute((intValue22 & 17) != 16, 1 & intValue22)) {
                    TextContent.text("Open My subscriptions", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer22, 6, 0, 262142);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                RowScope Button15 = (RowScope) obj;
                Composer composer23 = (Composer) obj2;
                int intValue23 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG3 = ScreenLambdaG.INSTANCE;
                if (composer23.shouldExecute((intValue23 & 17) != 16, 1 & intValue23)) {
                    TextContent.text("Store settings", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer23, 6, 0, 262142);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                RowScope Button16 = (RowScope) obj;
                Composer composer24 = (Composer) obj2;
                int intValue24 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG4 = ScreenLambdaG.INSTANCE;
                if (composer24.shouldExecute((intValue24 & 17) != 16, 1 & intValue24)) {
                    TextContent.text("Subscribe", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 6, 0, 262142);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                RowScope Button17 = (RowScope) obj;
                Composer composer25 = (Composer) obj2;
                int intValue25 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG5 = ScreenLambdaG.INSTANCE;
                if (composer25.shouldExecute((intValue25 & 17) != 16, 1 & intValue25)) {
                    TextContent.text("Remove", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer25, 6, 0, 262142);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                RowScope Button18 = (RowScope) obj;
                Composer composer26 = (Composer) obj2;
                int intValue26 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG6 = ScreenLambdaG.INSTANCE;
                if (composer26.shouldExecute((intValue26 & 17) != 16, 1 & intValue26)) {
                    // A second Cancel label after case 15, under its own case number.
                    TextContent.text("Cancel", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer26, 6, 0, 262142);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                RowScope OutlinedButton3 = (RowScope) obj;
                Composer composer27 = (Composer) obj2;
                int intValue27 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG7 = ScreenLambdaG.INSTANCE;
                if (composer27.shouldExecute((intValue27 & 17) != 16, 1 & intValue27)) {
                    // Cases 24 and 26 both show Remove, 24 in a Button row and 26 in an
                    // OutlinedButton row; editing one leaves the other as it is.
                    TextContent.text("Remove", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer27, 6, 0, 262142);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                RowScope Button19 = (RowScope) obj;
                Composer composer28 = (Composer) obj2;
                int intValue28 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG8 = ScreenLambdaG.INSTANCE;
                if (composer28.shouldExecute((intValue28 & 17) != 16, 1 & intValue28)) {
                    TextContent.text("Checkout", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer28, 6, 0, 262142);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                RowScope OutlinedButton4 = (RowScope) obj;
                Composer composer29 = (Composer) obj2;
                int intValue29 = ((Integer) obj3).intValue();
                ScreenLambdaG screenLambdaG9 = ScreenLambdaG.INSTANCE;
                if (composer29.shouldExecute((intValue29 & 17) != 16, 1 & intValue29)) {
                    // Repeats case 12 exactly: Open in medium weight, with changed flags 1572870
                    // and mask 262078.
                    TextContent.text("Open", null, 0L, 0L, FontWeight.Companion.getMedium(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer29, 1572870, 0, 262078);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 28 lands here and builds a Column layout node by hand
                // rather than through a Column call.
                ColumnScope Column = (ColumnScope) obj;
                Composer composer30 = (Composer) obj2;
                int intValue30 = ((Integer) obj3).intValue();
                ComposeLambdaCache composeLambdaCache = ComposeLambdaCache.INSTANCE;
                if (composer30.shouldExecute((intValue30 & 17) != 16, 1 & intValue30)) {
                    // The chain wraps outward from Modifier.Companion: full width first, then
                    // symmetricPadding with 24 and 0, then sidePadding with 40 as its fourth
                    // value.
                    Modifier modifier = Paddings.sidePadding(Paddings.symmetricPadding(Sizes.fillMaxWidth(Modifier.Companion, 1.0f), 24.0f, 0.0f, 2), 0.0f, 0.0f, 0.0f, 40.0f, 7);
                    // The policy lays children out 12 units apart, aligned to Alignments.start,
                    // and is stored on the node below.
                    MeasurePolicy columnPolicy = Columns.columnPolicy(Arrangements.spacedBy(12.0f), Alignments.start, composer30, 6);
                    // The key hash, the locals and the materialized modifier are all gathered
                    // before the node starts and set on it right after.
                    int hashCode = Long.hashCode(composer30.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer30.getCurrentCompositionLocalMap();
                    // materialize expands any composed modifiers in the chain for this composer,
                    // so the node receives a plain modifier.
                    Modifier materialized = ComposedModifiers.materialize(composer30, modifier);
                    // Emit the column's layout node, then hand it its policy, locals, key and modifier
                    composer30.startReusableNode();
                    // While inserting, a new layout node is built from
                    // LayoutNodeFactory.constructor. On later runs, useNode takes the existing
                    // node, and the setters below update it in place.
                    if (composer30.getInserting()) {
                        composer30.createNode(LayoutNodeFactory.constructor);
                    } else {
                        composer30.useNode();
                    }
                    // Each setter writes one property onto the current node. The modifier is set
                    // last, after NodeUpdater.update, so keep any new setter on the correct side
                    // of that call.
                    NodeUpdater.set(composer30, columnPolicy, NodeSetters.setMeasurePolicy);
                    NodeUpdater.set(composer30, locals, NodeSetters.setCompositionLocals);
                    NodeUpdater.set(composer30, hashCode, NodeSetters.setCompositeKeyHash);
                    NodeUpdater.update(composer30);
                    NodeUpdater.set(composer30, materialized, NodeSetters.setModifier);
                    // These three texts become children of the column because they run between
                    // starting the node and endNode().
                    TextStyle headingStyle = ItemVariant.getCurrentTextScale(composer30).getBodyLarge();
                    // Medium weight is held in a local and passed as the heading's weight; the
                    // changed flags treat it as a constant.
                    FontWeight fontWeight = FontWeight.Companion.getMedium();
                    // For the heading, 131002 is 262142 - 131140, that is 131072 + 64 + 4, which
                    // clears the bits for the style, weight and colour passed here. Changed flags
                    // 1572870 mark the literal and the constant weight.
                    TextContent.text("Help & feedback", null, ColorValues.onSurface(ItemVariant.getCurrentColors(composer30)), 0L, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, headingStyle, composer30, 1572870, 0, 131002);
                    // Each body paragraph looks up bodyMedium afresh through ItemVariant instead
                    // of sharing one style local.
                    TextStyle bodyStyle = ItemVariant.getCurrentTextScale(composer30).getBodyMedium();
                    // The body text has changed flags 0, unlike the heading, so Text compares even
                    // this literal on each run. 131066 is 262142 - 131076 (131072 + 4), covering
                    // the colour and style passed here.
                    TextContent.text("Kestrel Store gathers open-source releases from many catalogues into one store. Installs are device-local — there is no account. Every app's checksum and signing key are verified before it installs.", null, ColorValues.onSurfaceVariant(ItemVariant.getCurrentColors(composer30)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer30, 0, 0, 131066);
                    TextStyle bodyStyle2 = ItemVariant.getCurrentTextScale(composer30).getBodyMedium();
                    // Same flags and mask as the paragraph above. Another child can be added
                    // between here and endNode to join the column.
                    TextContent.text("For support, announcements and release notes, the project's channel is the best place to start. Reports of a broken download or a wrong listing are welcome there.", null, ColorValues.onSurfaceVariant(ItemVariant.getCurrentColors(composer30)), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle2, composer30, 0, 0, 131066);
                    // startReusableNode and endNode must stay paired on this same path; the skip
                    // branch emits neither call.
                    composer30.endNode();
                } else {
                    // On skip, the whole column, node and texts alike, stays as it was last
                    // composed.
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
