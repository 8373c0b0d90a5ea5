/*
 * A composable lambda that captures twenty values plus an outer content function. When invoked
 * with a composer and change flags, it either wraps every captured value except $content into a
 * ProgressBarContent, registers that as a composable lambda under a fixed key and passes it to
 * $content, or skips the group. The fields are final and set once at construction, so each
 * invocation rebuilds the inner content from the same inputs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenComposable implements Function2 {
    public final ComposableContent $content;
    public final ItemKey $this_with;
    public final PendingContinuation $appId;
    public final int $totalCount;
    public final int $position;
    public final boolean $isSelected;
    public final BaseItem $onSelect;
    public final ActionSet $progress;
    public final ConfigArrays $isComplete;
    public final UiModifier $isError;
    public final UiModifier $error;
    public final UiModifier $testTag;
    public final UiModifier $appType;
    public final AppCatalogRepository $message;
    public final SyncSession $item;
    public final boolean $type;
    public final ContinuationHolder $initialValue;
    public final CoroutineScope $color;
    public final Function1 $float;
    public final StateStore $step;
    public final ComposeDensity $valueRange;

    /**
     * i is stored in $position and i2 in $totalCount, although the fields are declared in the
     * opposite order; ProgressBarContent receives position before totalCount.
     */
    public ScreenComposable(ComposableContent composableContent, ItemKey itemKey, PendingContinuation pendingContinuation, int i, int i2, boolean z, BaseItem baseItem, ActionSet actionSet, ConfigArrays configArrays, UiModifier modifier, UiModifier modifier2, UiModifier modifier3, UiModifier modifier4, AppCatalogRepository appCatalogRepository, SyncSession syncSession, boolean z2, ContinuationHolder continuationHolder, CoroutineScope coroutineScope, Function1 function1, StateStore stateStore, ComposeDensity composeDensity) {
        this.$content = composableContent;
        this.$this_with = itemKey;
        this.$appId = pendingContinuation;
        this.$position = i;
        this.$totalCount = i2;
        this.$isSelected = z;
        this.$onSelect = baseItem;
        this.$progress = actionSet;
        this.$isComplete = configArrays;
        this.$isError = modifier;
        this.$error = modifier2;
        this.$testTag = modifier3;
        this.$appType = modifier4;
        this.$message = appCatalogRepository;
        this.$item = syncSession;
        this.$type = z2;
        this.$initialValue = continuationHolder;
        this.$color = coroutineScope;
        this.$float = function1;
        this.$step = stateStore;
        this.$valueRange = composeDensity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int $changed = (Integer) obj2;
        // The first argument is bit 0 of $changed, and the second is false only when the low two
        // bits equal 2: $changed 6 gives (0, false) and 3 gives (1, true).
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            ComposableContent content = ContentLayout.composableLambda(-44346382, new ProgressBarContent(this.$this_with, this.$appId, this.$position, this.$totalCount, this.$isSelected, this.$onSelect, this.$progress, this.$isComplete, this.$isError, this.$error, this.$testTag, this.$appType, this.$message, this.$item, this.$type, this.$initialValue, this.$color, this.$float, this.$step, this.$valueRange), composer);
            Integer flags = 6;
            this.$content.invoke(content, composer, flags);
        } else {
            // On this path no ProgressBarContent is built and $content is not called.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
