package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;
import java.util.HashSet;

import com.renvilor.vyxelapps.AppViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Action shared by two callers. Kind 0 lists the other apps of the item's owner. Any other kind
 * closes the item's page.
 */
public final class MoreByAppsAction implements Function0 {
    public final int kind;
    public final AppViewModel host;
    public final GitHubRepo item;
    public final MutableState doneState;

    public MoreByAppsAction(AppViewModel host, GitHubRepo item, MutableState doneState, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String owner = this.item.getOwner().getLogin();
                // A blank owner leaves the UI state as it is, but the flag below is still set, so
                // the caller is told the action finished either way.
                if (!StringsKt.isBlank(owner)) {
                    // apps of the same owner, keeping the first one for each id
                    ArrayList sameOwner = new ArrayList<>();
                    for (Object app : this.host.getAllApps()) {
                        if (StringsKt.equals(((GitHubRepo) app).getOwner().getLogin(), owner, true)) {
                            sameOwner.add(app);
                        }
                    }
                    // HashSet.add returns false for an id already seen, so later duplicates are
                    // dropped and order of first appearance is kept: ids [7, 3, 7] give [7, 3].
                    HashSet seenIds = new HashSet<>();
                    ArrayList distinctApps = new ArrayList<>();
                    for (Object app : sameOwner) {
                        if (seenIds.add(((GitHubRepo) app).getId())) {
                            distinctApps.add(app);
                        }
                    }
                    // The new state starts from the current one and carries the "More by" title,
                    // the filtered list and the owner.
                    this.host.setUiState(this.host.getUiState().withSeeAll("More by " + owner, distinctApps, owner));
                }
                // Set on both paths of kind 0, whether or not a list was shown.
                Drawer.setOpen(this.doneState, true);
                return Unit.INSTANCE;
            default:
                // Closes the item's page, then clears the shared state to null. Kind 0 sets a flag
                // instead.
                this.host.onRepoClosed(this.item.getId());
                this.doneState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
