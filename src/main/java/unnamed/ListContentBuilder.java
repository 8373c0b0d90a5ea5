/*
 * Lazy-list content lambda that adds one row per element of items, rendered by AppListItemContent
 * with content types from IndexContentType, followed by one trailing item built from the footer
 * flag and the empty callback.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListContentBuilder implements Function1 {
    public final List items;
    public final Set keys;
    public final boolean expanded;
    public final Function1 itemKey;
    public final Function1 contentType;
    public final boolean showFooter;
    public final Function0 onEmpty;

    public ListContentBuilder(List list, Set set, boolean z, Function1 function1, Function1 function12, boolean z2, Function0 function0) {
        this.items = list;
        this.keys = set;
        this.expanded = z;
        this.itemKey = function1;
        this.contentType = function12;
        this.showFooter = z2;
        this.onEmpty = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListContent scope = (LazyListContent) obj;
        scope.getClass();
        List appList = this.items;
        int size = appList.size();
        IndexContentType contentTypes = new IndexContentType(appList);
        // itemKey and contentType are not applied here directly; they are handed to the per-row
        // content together with keys and expanded.
        AppListItemContent itemContent = new AppListItemContent(appList, this.keys, this.expanded, this.itemKey, this.contentType);
        // Adds size rows with null passed as the second argument; for an empty list no rows are
        // added.
        scope.addItems(size, null, contentTypes, new ComposableContent(true, 2039820996, itemContent));
        ComposableContent composableContent = new ComposableContent(true, -1593993195, new ContentLambda3(this.showFooter, this.onEmpty));
        // The trailing item is added after the rows even when items is empty, and receives
        // showFooter and onEmpty.
        LazyListContent.addItem(scope, null, composableContent, 3);
        return Unit.INSTANCE;
    }
}
