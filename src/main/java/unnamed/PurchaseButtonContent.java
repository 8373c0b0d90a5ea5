/*
 * Composable content that draws the single action button for a store entry, choosing one layout
 * from the entry and its download state. Checks run in a fixed priority: external entries first,
 * then an active download, then an available install, then an update the status confirms, then a
 * fallback for missing or installed apps. Click handlers that wrap state are kept in the
 * composer's slots and reused across calls; the install and update wrappers are rebuilt when their
 * callback changes. When the check on changed fails, nothing is drawn.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseButtonContent implements Function2 {
    public final StoreEntry entry;
    public final DownloadState status;
    public final boolean canOpen;
    public final boolean canBuy;
    public final Function0 onSecondaryClick;
    public final CoroutineContextElement modifier;
    public final boolean downloading;
    public final Function0 onCancel;
    public final boolean installAvailable;
    public final Function0 onInstall;
    public final boolean updateAvailable;
    public final Function0 onUpdate;
    public final boolean installable;
    public final MutableState openingState;
    public final MutableState dialogState;
    public final MutableState pendingState;

    public PurchaseButtonContent(StoreEntry entry, DownloadState status, boolean canOpen, boolean canBuy,
            Function0 onSecondaryClick, CoroutineContextElement modifier, boolean downloading, Function0 onCancel,
            boolean installAvailable, Function0 onInstall, boolean updateAvailable, Function0 onUpdate,
            boolean installable, MutableState openingState, MutableState dialogState, MutableState pendingState) {
        this.entry = entry;
        this.status = status;
        this.canOpen = canOpen;
        this.canBuy = canBuy;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.downloading = downloading;
        this.onCancel = onCancel;
        this.installAvailable = installAvailable;
        this.onInstall = onInstall;
        this.updateAvailable = updateAvailable;
        this.onUpdate = onUpdate;
        this.installable = installable;
        this.openingState = openingState;
        this.dialogState = dialogState;
        this.pendingState = pendingState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = (Integer) o1;
        boolean enabled = true;
        if (com.renvilor.vyxelapps.R(changed & 1, (changed & 3) != 2)) {
            boolean external = entry.isExternal();
            DownloadState status = this.status;
            Function0 onSecondaryClick = this.onSecondaryClick;
            CoroutineContextElement modifier = this.modifier;
            EmptySentinel empty = TyDefaults.DEFAULT;
            // External entries take this path even while downloading, because the download check
            // sits in the else branch.
            if (external) {
                // Every branch opens with an a0 call carrying its own constant and closes with
                // p(false), including the branch that draws nothing.
                composer.a0(705747610);
                boolean installed = status.isInstalled();
                State opening = openingState;
                boolean isOpening = (Boolean) opening.getValue();
                boolean canOpen = this.canOpen;
                boolean canBuy = this.canBuy;
                // The button is disabled only when neither opening nor buying is possible; the
                // opening flag does not disable it.
                if (!canOpen && !canBuy) {
                    enabled = false;
                }
                // Opening takes priority over every other label. For example, canOpen false,
                // canBuy true and not opening gives Buy, while both false gives Not set.
                String label = ((Boolean) opening.getValue()).booleanValue() ? "Opening\u2026"
                        : canOpen ? "Open" : !canBuy ? "Not set" : "Buy";
                Object remembered = composer.O();
                // Built only when the slot holds the DEFAULT sentinel, with no change check, so
                // the first dialogState captured stays in use.
                if (remembered == empty) {
                    remembered = new StateAction(2, dialogState);
                    composer.k0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                Object rememberedThird = composer.O();
                if (rememberedThird == empty) {
                    rememberedThird = new SimpleAction(16);
                    composer.k0(rememberedThird);
                }
                // The third remembered action fills the slot after onSecondaryClick, where the
                // other branches pass onCancel.
                ActionButtonKt.ActionButton(installed, false, null, isOpening, enabled, label, onClick,
                        onSecondaryClick, (Function0) rememberedThird, modifier, composer, 907542960, 0);
                composer.p(false);
            } else {
                boolean downloading = this.downloading;
                Function0 onCancel = this.onCancel;
                // While downloading, progress and the busy flag come straight from the status. The
                // button is passed enabled false with no label or modifier, and onCancel is still
                // wired.
                if (downloading) {
                    composer.a0(161347801);
                    boolean installed = status.isInstalled();
                    Float progress = status.getProgress();
                    boolean busy = status.isDownloading();
                    // Both SimpleAction instances are created once, when their slots hold the
                    // DEFAULT sentinel, and are reused after that.
                    Object remembered = composer.O();
                    if (remembered == empty) {
                        remembered = new SimpleAction(17);
                        composer.k0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    Object rememberedSecond = composer.O();
                    if (rememberedSecond == empty) {
                        rememberedSecond = new SimpleAction(18);
                        composer.k0(rememberedSecond);
                    }
                    ActionButtonKt.ActionButton(installed, false, progress, busy, false, null, onClick,
                            (Function0) rememberedSecond, onCancel, null, composer, 14155824, 560);
                    composer.p(false);
                } else {
                    boolean installAvailable = this.installAvailable;
                    Function0 onInstall = this.onInstall;
                    MutableState pending = pendingState;
                    if (installAvailable) {
                        composer.a0(161366966);
                        // A new ActionWithState over onInstall and pendingState is made when
                        // composer.f flags onInstall or the slot is empty. The update branch does
                        // the same with onUpdate and 1 instead of 0.
                        boolean actionChanged = composer.f(onInstall);
                        Object remembered = composer.O();
                        if (actionChanged || remembered == empty) {
                            remembered = new ActionWithState(onInstall, pending, 0);
                            composer.k0(remembered);
                        }
                        ActionButtonKt.ActionButton(true, true, null, false, false, null, (Function0) remembered,
                                onSecondaryClick, onCancel, modifier, composer, 805309878, 48);
                        composer.p(false);
                    } else {
                        boolean updateAvailable = this.updateAvailable;
                        Function0 onUpdate = this.onUpdate;
                        // updateAvailable alone is not enough: the status must also report an
                        // update.
                        if (updateAvailable && status.hasUpdate()) {
                            composer.a0(161407770);
                            boolean actionChanged = composer.f(onUpdate);
                            Object remembered = composer.O();
                            if (actionChanged || remembered == empty) {
                                remembered = new ActionWithState(onUpdate, pending, 1);
                                composer.k0(remembered);
                            }
                            ActionButtonKt.ActionButton(true, true, null, false, false, null, (Function0) remembered,
                                    onSecondaryClick, onCancel, modifier, composer, 805309878, 48);
                            composer.p(false);
                        } else if (!status.isInstalled() && !status.hasUpdate()) {
                            // With neither the update flag nor installable, this branch draws no
                            // button at all, only its a0 and p(false) calls.
                            if (!updateAvailable && !installable) {
                                composer.a0(535172497);
                            } else {
                                composer.a0(709961626);
                                // Example: updateAvailable true, no update in the status and not
                                // installed gives an onUpdate click; otherwise installable alone
                                // gives onInstall.
                                ActionButtonKt.ActionButton(false, false, null, false, false, null,
                                        updateAvailable ? onUpdate : onInstall, onSecondaryClick, onCancel, modifier,
                                        composer, 805309878, 48);
                            }
                            composer.p(false);
                        } else {
                            // Reached when the app is installed or the status has an update; the
                            // click is onInstall either way.
                            composer.a0(161429443);
                            ActionButtonKt.ActionButton(true, false, null, false, false, null, onInstall,
                                    onSecondaryClick, onCancel, modifier, composer, 805309878, 48);
                            composer.p(false);
                        }
                    }
                }
            }
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }
}
