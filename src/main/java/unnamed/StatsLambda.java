/*
 * Column-scope composable that renders one comparison row between two repositories, picked by
 * type: 0 is forks, 1 is language, 2 is a row of two equal-weight bars, and any other value is
 * stars. Counts are formatted with NumberFormatter.formatDownloads. Each text row is emitted by
 * Animations.statRow with a flag that says whether the left value is larger. Every branch checks
 * shouldExecute first and calls skipToGroupEnd when composition can be skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class StatsLambda
implements Function3 {
    public final int type;
    public final GitHubRepo left;
    public final GitHubRepo right;

    public StatsLambda(GitHubRepo left, GitHubRepo right, int type) {
        this.type = type;
        this.left = left;
        this.right = right;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        int type = this.type;
        // Constant true, passed as the highlight flag when left beats right.
        boolean higher = true;
        boolean fallback = false;
        GitHubRepo right = this.right;
        GitHubRepo left = this.left;
        ColumnScope2 columnScope = (ColumnScope2)receiver;
        switch (type) {
            case 0: {
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                columnScope.getClass();
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear, for example 16 or 18.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Highlight is true only for a strict win: left 12 and right 7 give true,
                    // while equal counts give false.
                    Animations.statRow("Forks", NumberFormatter.formatDownloads(left.getForksCount()),
                            NumberFormatter.formatDownloads(right.getForksCount()),
                            left.getForksCount() <= right.getForksCount() ? false : higher, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                    String leftLanguage = left.getLanguage();
                    // A null language is shown as an em dash. This row passes null instead of a
                    // highlight flag, so neither side is marked.
                    String leftText = leftLanguage == null ? "\u2014" : leftLanguage;
                    String rightLanguage = right.getLanguage();
                    Animations.statRow("Language", leftText, rightLanguage == null ? "\u2014" : rightLanguage, null, composer, 3078);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer)composerArg;
                int changed = (Integer)changedArg;
                columnScope.getClass();
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    UiModifier modifier = BorderFactory.border(Colors.Empty, 1.0f);
                    // Row arrangement with 10f spacing. The measure policy is obtained before the
                    // node is opened because the Updater.set calls below use it.
                    RowMeasurePolicy measurePolicy = RowLayouts.row(new ArrangementSpec(10.0f, true, new AssertionHelper(13)), NullCallbacks.RowAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compositeKeyHash);
                    StateReader localScope = composer.currentCompositionLocalScope();
                    UiModifier materialized = BitmapDecoder.materialize(composer, modifier);
                    ComposeRuntime.Instance.getClass();
                    // Opens the layout node, creating it while inserting and reusing it otherwise.
                    // The Updater.set calls apply to this node, and the two bars are emitted
                    // inside it until endGroup(true) closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(FocusNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, measurePolicy, NullProviders.SetMeasurePolicy);
                    Updater.set(composer, localScope, NullProviders.SetLocalScope);
                    Updater.set(composer, keyHash, NullProviders.SetCompositeKeyHash);
                    Updater.reconcile(composer);
                    Updater.set(composer, materialized, NullProviders.SetModifier);
                    // Both bars get weight 1.0f, so they split the row width equally.
                    Animations.bar(left, RowWeights.weight(1.0f), composer, 0);
                    Animations.bar(right, RowWeights.weight(1.0f), composer, 0);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        UiComposer composer = (UiComposer)composerArg;
        int changed = (Integer)changedArg;
        columnScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Star counts are formatted and prefixed with a star glyph. As with forks, highlight
            // means left is strictly larger.
            Animations.statRow("Stars", HashUtil.concat("\u2605 ", NumberFormatter.formatDownloads(left.getStargazersCount())),
                    HashUtil.concat("\u2605 ", NumberFormatter.formatDownloads(right.getStargazersCount())),
                    left.getStargazersCount() <= right.getStargazersCount() ? false : higher, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
