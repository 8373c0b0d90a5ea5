/*
 * Composable row for one app entry: a circular 40-unit image loaded from the avatar URL, a
 * weighted column of text, and an 18-unit tinted icon. Each layout node is emitted the same way:
 * build the measure policy, call startReusableNode, create or reuse the node, then set the policy,
 * composition locals, composite key hash and materialized modifier, and close it with
 * endReplaceableGroup(true). The nodes nest as row, column, title row, so their closing calls come
 * in reverse order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public final class RepoDetailsContent implements Function2 {
   final AppInfo repo;

   public RepoDetailsContent(AppInfo repo) {
      this.repo = repo;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer)var1;
      int changed = ((Number)var2).intValue();
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         EmptyModifier base = EmptyModifier.INSTANCE;
         Modifier rowModifier = SpacingUtils.paddingValues(BorderFactory.fillMaxWidth(base, 1.0F), 12.0F, 10.0F);
         VerticalAlignment centerVertically = Alignments.centerVertically;
         LayoutWeight rowSpacing = new LayoutWeight(10.0F, true, new AssertionHelper(13));
         AppInfo repo = this.repo;
         RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(rowSpacing, centerVertically, composer, 54);
         int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap rowLocals = composer.currentCompositionLocalScope();
         Modifier rowMaterialized = BitmapDecoder.composedModifier(composer, rowModifier);
         composer.startReusableNode();
         boolean inserting = composer.inserting;
         NodeFactory nodeFactory = FocusNode.nodeFactory;
         // inserting is true when this spot is composed for the first time and a fresh node must
         // be created; otherwise the existing node is reused and the setters below update it.
         if (inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         NodeSetter setMeasurePolicy = NullProviders.setMeasurePolicy;
         ComposeNodes.set(composer, rowPolicy, setMeasurePolicy);
         NodeSetter setLocalMap = NullProviders.setLocalMap;
         ComposeNodes.set(composer, rowLocals, setLocalMap);
         Integer rowKeyHashValue = rowKeyHash;
         NodeSetter setCompositeKeyHash = NullProviders.setCompositeKeyHash;
         ComposeNodes.set(composer, rowKeyHashValue, setCompositeKeyHash);
         ComposeNodes.commitKeyHash(composer);
         NodeSetter setModifier = NullProviders.setModifier;
         ComposeNodes.set(composer, rowMaterialized, setModifier);
         String avatarUrl = AppFormat.avatarUrl(repo);
         // A missing avatar URL becomes an empty string, so the image call never receives null.
         String avatar = avatarUrl == null ? "" : avatarUrl;
         NumberFormatter.SearchTextField(avatar, null, BorderModifiers.clip(BorderFactory.size(base, 40.0F), CornerSizes.circle), null, composer, 0, 10);
         // coerceAtMost(1.0, Float.MAX_VALUE) leaves 1.0, so the column gets weight 1 with fill
         // set.
         WeightElement weight = new WeightElement(RangesKt.coerceAtMost(1.0F, Float.MAX_VALUE), true);
         ColumnMeasurePolicy columnPolicy = BoxLayouts.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
         int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap columnLocals = composer.currentCompositionLocalScope();
         Modifier columnMaterialized = BitmapDecoder.composedModifier(composer, weight);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeNodes.set(composer, columnPolicy, setMeasurePolicy);
         ComposeNodes.set(composer, columnLocals, setLocalMap);
         // Same setter sequence as the outer row, with the key hash set in a single helper call.
         Strings.setCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
         ComposeNodes.set(composer, columnMaterialized, setModifier);
         RowMeasurePolicy titlePolicy = RowLayouts.measurePolicy(new LayoutWeight(6.0F, true, new AssertionHelper(13)), centerVertically, composer, 54);
         int titleKeyHash = Long.hashCode(composer.compositeKeyHash);
         LocalValueMap titleLocals = composer.currentCompositionLocalScope();
         Modifier titleMaterialized = BitmapDecoder.composedModifier(composer, base);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ComposeNodes.set(composer, titlePolicy, setMeasurePolicy);
         ComposeNodes.set(composer, titleLocals, setLocalMap);
         Strings.setCompositeKeyHash(titleKeyHash, composer, setCompositeKeyHash, composer);
         ComposeNodes.set(composer, titleMaterialized, setModifier);
         String name = AppFormat.displayName(repo);
         TextStyleValue titleStyle = SharedHelpers.typography(composer).titleStyle;
         Labels.text(name, null, 0L, 0L, FontWeightValue.MEDIUM, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 1572864, 24960, 110526);
         // Closes the title row; the full name and description below sit in the column beneath it.
         composer.endReplaceableGroup(true);
         String fullName = repo.getFullName();
         TextStyleValue bodyStyle = SharedHelpers.typography(composer).bodyStyle;
         // The full name uses the scheme's secondary color, unlike the title, which keeps the
         // default.
         Labels.text(fullName, null, SharedHelpers.colorScheme(composer).secondaryColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, bodyStyle, composer, 0, 24960, 110586);
         String description = repo.getDescription();
         // Null and empty descriptions both take the else branch and render nothing.
         if (description != null && description.length() != 0) {
            // The two branches open groups with different keys, so the composer can tell which
            // branch produced the existing content when the description appears or disappears; the
            // single endReplaceableGroup(false) below closes whichever group was opened.
            composer.startReplaceableGroup(1419170228);
            String descriptionText = repo.getDescription();
            TextStyleValue descriptionStyle = SharedHelpers.typography(composer).bodyStyle;
            // Secondary color at 80% alpha.
            Labels.text(descriptionText, null, ColorValue.withAlpha(0.8F, SharedHelpers.colorScheme(composer).secondaryColor), 0L, null, null, 0L, null, null, 0L, 2, false, 2, 0, null, descriptionStyle, composer, 0, 24960, 110586);
         } else {
            composer.startReplaceableGroup(1118277098);
         }

         composer.endReplaceableGroup(false);
         // Closes the column; the icon after it is a sibling in the outer row.
         composer.endReplaceableGroup(true);
         IconImage marker = BitmapDecoder.createMarker();
         long tint = SharedHelpers.colorScheme(composer).secondaryColor;
         NavigationBar.render(marker, null, BorderFactory.size(base, 18.0F), tint, composer, 432, 0);
         // Closes the outer row node.
         composer.endReplaceableGroup(true);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
