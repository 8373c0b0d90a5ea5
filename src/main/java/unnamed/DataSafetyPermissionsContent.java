/*
 * Composable lambda with two variants, chosen by the constructor used. Variant 0 lays out a padded
 * column holding a data-safety summary followed by a permission list. Variant 1 forwards a source
 * id, a modifier and the installed flag to PlacementUtils.show. Both variants store their values
 * in the same Object fields, which invoke casts back according to munmber. In variant 0, each
 * startReusableNode or startReplaceGroup call is paired with a composer.end call. The end calls
 * close groups in reverse order of opening: end(true) closes a node and end(false) closes a
 * replace group.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DataSafetyPermissionsContent implements Function2 {
    /**
     * 0 selects the data-safety column and 1 selects the PlacementUtils call. It is fixed by the
     * constructor.
     */
    public final int munmber;
    /**
     * Holds a possibly null DataSafety in variant 0 or a SourceId in variant 1.
     */
    public final Object dataSafetySection;
    /**
     * Holds the permission List in variant 0 or a UiModifier in variant 1.
     */
    public final Object permissionsList;
    public final boolean installed;

    public DataSafetyPermissionsContent(DataSafety dataSafety, List list, boolean installed) {
        this.munmber = 0;
        this.dataSafetySection = dataSafety;
        this.permissionsList = list;
        this.installed = installed;
    }

    public DataSafetyPermissionsContent(SourceId sourceId, UiModifier modifier, boolean installed, int flags) {
        this.munmber = 1;
        this.dataSafetySection = sourceId;
        this.permissionsList = modifier;
        this.installed = installed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.munmber;
        boolean installedValue = this.installed;
        Object listValue = this.permissionsList;
        Object sectionValue = this.dataSafetySection;
        switch (variant) {
            case 0: {
                DataSafety dataSafety = (DataSafety) sectionValue;
                List list = (List) listValue;
                UiComposer composer = (UiComposer) composerArg;
                int intValue = (Integer) changedArg;
                // The body runs only when shouldExecute agrees, given bit 0 of the change flags
                // and whether their low two bits differ from 2. Otherwise the whole group is
                // skipped.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ModifierRoot emptyModifier = ModifierRoot.Empty;
                    // The outer column gets 16 of padding from SpacingUtils.padding. Its policy is
                    // built from a ScrollSpec of 10, while the inner row uses 8 and the flow
                    // layout 6.
                    UiModifier modifier = SpacingUtils.padding(emptyModifier, 16.0f);
                    VerticalLayoutPolicy columnPolicy = AnimationSpec2.columnPolicy(new ScrollSpec(10.0f, true, new AssertionHelper(13)), NullCallbacks.COLUMN_ALIGNMENT, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    StateReader locals = composer.currentLocals();
                    UiModifier materialized = BitmapDecoder.materialize(composer, modifier);
                    ComposeNodeInfo.Companion.getClass();
                    // Opens a reusable node. While inserting, a node is created from
                    // FocusNode.FACTORY; otherwise the existing node is reused. Either way, the
                    // policy, locals, key hash and modifier are then pushed onto it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(FocusNode.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, columnPolicy, NullProviders.SET_POLICY);
                    NodeUpdater.update(composer, locals, NullProviders.SET_LOCALS);
                    NodeUpdater.update(composer, Integer.valueOf(hashCode), NullProviders.SET_KEY_HASH);
                    NodeUpdater.initialize(composer);
                    NodeUpdater.update(composer, materialized, NullProviders.SET_MODIFIER);
                    // With a DataSafety, shows its collected and shared values and then a row of
                    // chips. With null, an empty replace group is opened instead, so the following
                    // end(false) still has a group to close.
                    if (dataSafety != null) {
                        composer.startReplaceGroup(-665612937);
                        SharedHelpers.labeledValues("Collects", dataSafety.getCollects(), composer, 6);
                        SharedHelpers.labeledValues("Shares", dataSafety.getShares(), composer, 6);
                        HorizontalLayoutPolicy rowPolicy = RowMeasureHelper.rowPolicy(new ScrollSpec(8.0f, true, new AssertionHelper(13)), NullCallbacks.ROW_ALIGNMENT, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        StateReader rowLocals = composer.currentLocals();
                        UiModifier rowMaterialized = BitmapDecoder.materialize(composer, emptyModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(FocusNode.FACTORY);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(composer, rowPolicy, NullProviders.SET_POLICY);
                        NodeUpdater.update(composer, rowLocals, NullProviders.SET_LOCALS);
                        // For the row, applyKeyHash takes the place of the separate key-hash
                        // update and initialize calls used for the column.
                        NodeSetup.applyKeyHash(rowKeyHash, composer, NullProviders.SET_KEY_HASH, composer);
                        NodeUpdater.update(composer, rowMaterialized, NullProviders.SET_MODIFIER);
                        // Inside this branch the encryption chip is always shown, with wording
                        // that follows isEncryptedInTransit. The deletion chip is added only when
                        // isDeletable is true.
                        SharedHelpers.infoChip(dataSafety.isEncryptedInTransit() ? "Encrypted in transit" : "Not encrypted in transit", composer, 0);
                        if (dataSafety.isDeletable()) {
                            composer.startReplaceGroup(-204955034);
                            SharedHelpers.infoChip("Data can be deleted", composer, 6);
                        } else {
                            composer.startReplaceGroup(-2069249219);
                        }
                        // The first end closes the deletion replace group and the second closes
                        // the row node.
                        composer.end(false);
                        composer.end(true);
                    } else {
                        composer.startReplaceGroup(-675911106);
                    }
                    composer.end(false);
                    // An empty list adds nothing more. A non-empty list gets a spacer of height 2
                    // only when a DataSafety section sits above it, then a label and a flow of
                    // permission items.
                    if (!list.isEmpty()) {
                        composer.startReplaceGroup(-665179154);
                        if (dataSafety != null) {
                            composer.startReplaceGroup(117090369);
                            SpacerView.show(composer, BorderFactory.height(emptyModifier, 2.0f));
                        } else {
                            composer.startReplaceGroup(-675911106);
                        }
                        composer.end(false);
                        // The label wording follows installed: permissions requested by the
                        // installed app, or permissions declared in the listing.
                        String s = installedValue ? "Permissions requested by the installed app" : "Permissions declared in the listing";
                        CompositionLocal2 local = AppColors.LocalTheme;
                        // The label's style and its onSurfaceVariant color both come from the
                        // AppTheme read through AppColors.LocalTheme.
                        ItemKey colorsItem = ((AppTheme) composer.consume(local)).typography.labelStyle;
                        TextWeight weight = TextWeight.EMPHASIS;
                        TextContent.text(s, null, ((AppTheme) composer.consume(local)).colors.onSurfaceVariant, 0L, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, colorsItem, composer, 1572864, 0, 131002);
                        // The list is captured by a ListContentLambda built with 3 and wrapped as
                        // a composable lambda, which the FlowLayout runs as its content. Both
                        // spacing specs use 6.
                        FlowLayout.layout(null, new ScrollSpec(6.0f, true, new AssertionHelper(13)), new ScrollSpec(6.0f, true, new AssertionHelper(13)), null, 0, 0, ComposeRuntime.lambda(-524663219, new ListContentLambda(3, list), composer), composer, 1573296, 57);
                    } else {
                        composer.startReplaceGroup(-675911106);
                    }
                    composer.end(false);
                    // Closes the column node opened before the DataSafety section.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                SourceId sourceId = (SourceId) sectionValue;
                UiModifier modifier = (UiModifier) listValue;
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changedArg).getClass();
                // Variant 1 only requires the change argument to be an Integer. It always passes
                // interleaveBits(385) rather than the incoming flags.
                PlacementUtils.show(sourceId, modifier, installedValue, composer, SharedHelpers.interleaveBits(385));
                return Unit.INSTANCE;
            }
        }
    }
}
