/*
 * Zero-argument callback that turns its stored install-history entry into an AppInfo and passes it
 * to the click callback it was given.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AppEntryClickHandler implements Function0 {
    final Function1<AppInfo, Unit> onAppClick;
    final InstallHistoryEntry entry;

    public AppEntryClickHandler(Function1<? super AppInfo, Unit> function, InstallHistoryEntry historyEntry) {
        onAppClick = (Function1<AppInfo, Unit>) function;
        entry = historyEntry;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The full name joins the owner login and repo name with a slash, so owner "a" and repo
        // "b" give "a/b". The owner becomes a RepoOwner holding only the login, and most other
        // fields are null or zero.
        onAppClick.invoke(new AppInfo(entry.getRepoId(), entry.getRepoName(), AppendUtil.join(entry.getOwnerLogin(), "/", entry.getRepoName()), null, 0, 0, null, new RepoOwner(entry.getOwnerLogin(), null, null, 6, null), null, null, null, null, null, null, null, 0L, null, 0.0f, 0L, null, 0, null, null, null, null, null, 0L, null, null, null, 1073741688, null));
        return Unit.INSTANCE;
    }
}
