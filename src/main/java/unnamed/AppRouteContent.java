/*
 * Renders the screen for one route string inside a Compose composition. invoke takes the route and
 * the Composer, picks a branch by the route's hash and then its exact text, reads that screen's
 * data from UiState and AppViewModel, and calls one screen composable with callbacks kept in the
 * composer's remembered slots. The constructor's MutableState holders are the navigation state the
 * branches share: callbacks built here capture them, and what those holders later hold
 * (drawerDestination, detailState, installedDetail, currentApp) decides what a later pass shows. A
 * route that matches no case falls through to a layout node that shows the current tab through
 * ScanScreenContent, which receives 19 of the same fields.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import com.renvilor.vyxelapps.AppViewModel;

/**
 * invoke ignores its first and fourth arguments. The second must be the route String and the third
 * the Composer. All fields are final and set once by the constructor.
 */
public final class AppRouteContent implements Function4 {
   /**
    * Every remembered callback that captures the view model is guarded by
    * composer.changed(this.store), so a new store instance rebuilds those callbacks on the next
    * pass.
    */
   public final AppViewModel store;
   /**
    * Read directly on each pass for list data, flags and lookups. It is also passed whole to
    * AppDetailScreen and ScanScreenContent. Among the remembered callbacks, only the cart checkout
    * captures it, and that callback's guard checks it.
    */
   public final UiState state;
   public final Set selectedItems;
   /**
    * A LazyListState handed to AppListScreen in SEE_ALL and in DETAIL's developer list. Because
    * both get the same object, the two lists share one scroll position.
    */
   public final LazyListState callbacks;
   public final Function1 onNavigate;
   public final Context context;
   /**
    * Read once at the top of invoke. COMPARE and DETAIL show nothing while it holds null.
    */
   public final MutableState currentApp;
   /**
    * Holds the InstalledAppInfo that INSTALLED_APP_DETAIL shows. ToggleFn kind 19 from the
    * installed list and RepoActionCallback kind 1 from the detail screen both capture this holder.
    */
   public final MutableState installedDetail;
   public final MutableState installedApps;
   public final MutableState compareState;
   public final MutableState detailState;
   public final MutableState scrollState;
   /**
    * Selects the DRAWER_DEST sub-screen. Every back callback in that route captures it, as do cart
    * checkout, the payments screen's extra navigation callbacks and ScanScreenContent.
    */
   public final MutableState drawerDestination;
   public final MutableState tabState;
   public final MutableState modulesFilter;
   public final MutableState searchQuery;
   public final MutableState searchSource;
   public final MutableState trackedApp;
   public final MutableState trackedTarget;
   /**
    * Used only by the back callback of TRACK_REPO_SEARCH.
    */
   public final MutableState pendingAction;
   /**
    * tabListener, scope, repository, expandedSections, onItemSelected, tabs, onRefresh,
    * filterState and sortState are used only as constructor arguments to ScanScreenContent in the
    * tab layout. No route branch reads them.
    */
   public final LazyListState tabListener;
   public final CoroutineScope scope;
   public final DrawerState repository;
   public final HashSet expandedSections;
   public final Function1 onItemSelected;
   public final List tabs;
   public final LazyListState onRefresh;
   public final MutableState filterState;
   public final MutableState sortState;

   /**
    * Holds the given objects as they are. Every MutableState holder is shared with the callbacks
    * built in invoke, so changes made by a callback are seen on the next call.
    */
   public AppRouteContent(AppViewModel store, UiState state, Set selectedItems, LazyListState callbacks, Function1 onNavigate, Context context, MutableState currentApp, MutableState installedDetail, MutableState installedApps, MutableState compareState, MutableState detailState, MutableState scrollState, MutableState drawerDestination, MutableState tabState, MutableState modulesFilter, MutableState searchQuery, MutableState searchSource, MutableState trackedApp, MutableState trackedTarget, MutableState pendingAction, LazyListState tabListener, CoroutineScope scope, DrawerState repository, HashSet expandedSections, Function1 onItemSelected, List tabs, LazyListState onRefresh, MutableState filterState, MutableState sortState) {
      this.store = store;
      this.state = state;
      this.selectedItems = selectedItems;
      this.callbacks = callbacks;
      this.onNavigate = onNavigate;
      this.context = context;
      this.currentApp = currentApp;
      this.installedDetail = installedDetail;
      this.installedApps = installedApps;
      this.compareState = compareState;
      this.detailState = detailState;
      this.scrollState = scrollState;
      this.drawerDestination = drawerDestination;
      this.tabState = tabState;
      this.modulesFilter = modulesFilter;
      this.searchQuery = searchQuery;
      this.searchSource = searchSource;
      this.trackedApp = trackedApp;
      this.trackedTarget = trackedTarget;
      this.pendingAction = pendingAction;
      this.tabListener = tabListener;
      this.scope = scope;
      this.repository = repository;
      this.expandedSections = expandedSections;
      this.onItemSelected = onItemSelected;
      this.tabs = tabs;
      this.onRefresh = onRefresh;
      this.filterState = filterState;
      this.sortState = sortState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object routeArg, Object composerArg, Object changedArg) {
      // The cast makes a non-String route fail with ClassCastException. A null route passes the
      // cast but fails at hashCode two lines below, so callers must pass a real route string.
      String route = (String)routeArg;
      Composer composer = (Composer)composerArg;
      // Read before the switch, so COMPARE and DETAIL both see this pass's value. A callback that
      // changes currentApp takes effect when the composition runs again.
      GitHubRepo app = (GitHubRepo)this.currentApp.getValue();
      // The switch works on the hash, but each case re-checks the exact text. A different string
      // that shares a hash therefore breaks out of the switch and, like any unknown route, reaches
      // the tab layout after it.
      int routeHash = route.hashCode();
      Object empty = mk0.a;
      // Each matched route ends with break routes, which leaves this labelled block and skips the
      // tab layout. Only the plain break statements, on a hash match with different text or in the
      // switch's default, reach that layout.
      routes: {
         switch(routeHash) {
         case -2123330047: {
            if (!route.equals("TRACK_REPO_SEARCH")) {
               break;
            }
            // rememberedValue hands out slots in call order inside the current group. The four
            // callbacks here must therefore be remembered in the same order on every pass. Making
            // one of them conditional would give later callbacks the objects stored for earlier
            // ones.
            composer.startReplaceGroup(-1104874336);
            // Query and source come from the shared holders, while results and the loading flag
            // come from state. Typed input and search results therefore reach the screen through
            // different objects.
            String source = (String)this.searchSource.getValue();
            String query = (String)this.searchQuery.getValue();
            List results = this.state.getRepoSearchResults();
            boolean loading = this.state.isRepoSearchLoading();
            boolean changed = composer.changed(this.store);
            Object onSelect = composer.rememberedValue();
            // The callback is rebuilt only when composer.changed(this.store) is true or the stored
            // value is the empty marker mk0.a. Otherwise the instance returned by
            // composer.rememberedValue() is passed on unchanged. The same rule holds for every
            // callback below.
            if (changed || onSelect == empty) {
               // AppActionHandler's kind 22 calls the view model's onPlanSelected, which no file
               // holds; until one does, this callback does nothing.
               onSelect = (Function1)(arg) -> Unit.INSTANCE;
               composer.updateRememberedValue(onSelect);
            }
            boolean changed1 = composer.changed(this.store);
            Object onTrack = composer.rememberedValue();
            if (changed1 || onTrack == empty) {
               // RepoTrackAction captures the query, source and trackedTarget holders besides the
               // store. Only the store is checked, so a rebuilt AppRouteContent with other holders
               // keeps using the ones captured first until the store changes.
               onTrack = new RepoTrackAction(this.store, this.searchQuery, this.searchSource, this.trackedTarget, 1);
               composer.updateRememberedValue(onTrack);
            }
            Object onBack = composer.rememberedValue();
            // With no composer.changed check, this is built only when the stored value is the empty
            // marker, and it keeps the holder it first captured. A callback that later captures
            // the store must add a check like its neighbours.
            if (onBack == empty) {
               onBack = new PropertyResetAction(7, this.pendingAction);
               composer.updateRememberedValue(onBack);
            }
            boolean changed2 = composer.changed(this.store);
            Object onClose = composer.rememberedValue();
            if (changed2 || onClose == empty) {
               // Captures the same trackedTarget holder as onTrack above, so both callbacks work
               // on one shared value.
               onClose = new StoreStateAction(this.store, this.trackedTarget, 3);
               composer.updateRememberedValue(onClose);
            }
            AppStoreComposablesKt.TrackRepoSearchScreen(source, query, results, loading, (Function1)onSelect, (Function1)onTrack, (Function0)onBack, (Function0)onClose, composer, 1572864);
            composer.endReplaceGroup();
            break routes;
         }
         case -1836961488: {
            if (!route.equals("DRAWER_DEST")) {
               break;
            }
            // Each sub-screen below opens its own replace group inside this one. When
            // drawerDestination switches, the old sub-screen's remembered callbacks are dropped
            // instead of being read back as the new one's.
            composer.startReplaceGroup(102012881);
            DrawerDest destination = (DrawerDest)this.drawerDestination.getValue();
            // The holder is read once here. Any result outside 1 to 10, including the -1 used for
            // a null destination, goes to default and shows SettingsItem.
            switch(destination == null ? -1 : DrawerDestMappings.$EnumSwitchMapping$0[destination.ordinal()]) {
            // Cases 1 and 2 show the same AppListScreen. They differ only in its Boolean first
            // argument and in the kind number of their back callback, 13 or 14.
            case 1: {
               composer.startReplaceGroup(-1105090668);
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(13, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.AppListScreen(false, (Function0)onBack, composer, 54);
               composer.endReplaceGroup();
               break;
            }
            case 2: {
               composer.startReplaceGroup(-1105082861);
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(14, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.AppListScreen(true, (Function0)onBack, composer, 54);
               composer.endReplaceGroup();
               break;
            }
            case 3: {
               composer.startReplaceGroup(-1105074403);
               // History, updates and favourites are read fresh on every pass. The map, the name
               // list, known and both lookup lambdas below are rebuilt from them each time.
               List history = this.state.getInstallHistory();
               List notifications = this.state.getUpdates();
               List favourites = this.state.getFavourites();
               // LibraryScreen names the installed apps by id and lists the favourites by name; a
               // tapped entry or name opens the app it stands for, when it is loaded.
               Map names = new HashMap();
               // Keyed by repo id. If history holds two entries for one id, the later entry's name
               // wins: entries (7, "a") then (7, "b") leave 7 mapped to "b".
               for (Object entry : history) {
                  names.put(((InstallHistoryEntry)entry).getRepoId(), ((InstallHistoryEntry)entry).getRepoName());
               }
               // Keeps the favourites' order and any repeated names, so two favourites called the
               // same appear twice.
               List favouriteNames = new ArrayList();
               for (Object repo : favourites) {
                  favouriteNames.add(((GitHubRepo)repo).getName());
               }
               // Favourites come first in known. When a repo is both a favourite and in
               // getAllApps, the lookups below find the favourite's object, because they return on
               // the first match.
               List known = CollectionsKt.plus((Collection)favourites, (Iterable)this.store.getAllApps());
               boolean loading = this.state.isHistoryLoading();
               boolean changed = composer.changed(this.store);
               Object onOpen = composer.rememberedValue();
               if (changed || onOpen == empty) {
                  onOpen = new RepoActionCallback(this.store, this.scrollState, 4);
                  composer.updateRememberedValue(onOpen);
               }
               // Reached only through onName below. It captures just scrollState, so it is built
               // when its slot is empty and then reused.
               Object onToggle = composer.rememberedValue();
               if (onToggle == empty) {
                  onToggle = new ToggleFn(18, this.scrollState);
                  composer.updateRememberedValue(onToggle);
               }
               boolean changed1 = composer.changed(this.store);
               Object onClear = composer.rememberedValue();
               if (changed1 || onClear == empty) {
                  onClear = new ActionClickFn(this.store, 11);
                  composer.updateRememberedValue(onClear);
               }
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(15, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               Function1 openRepo = (Function1)onOpen;
               Function1 openByName = (Function1)onToggle;
               // onEntry and onName are plain lambdas, not remembered, so LibraryScreen gets a new
               // pair on every pass. Each captures that pass's known list.
               Function1 onEntry = entry -> {
                  for (Object repo : known) {
                     // Matches on numeric id with ==. A history entry opens the first known repo
                     // with that id. With no match the tap returns Unit and openRepo is not
                     // called.
                     if (((GitHubRepo)repo).getId() == ((InstallHistoryEntry)entry).getRepoId()) return openRepo.invoke(repo);
                  }
                  return Unit.INSTANCE;
               };
               Function1 onName = name -> {
                  for (Object repo : known) {
                     // Matches exact, case-sensitive name text. Two repos with the same name
                     // resolve to whichever comes first in known, so a favourite wins over an app
                     // from getAllApps.
                     if (((GitHubRepo)repo).getName().equals(name)) return openByName.invoke(repo);
                  }
                  return Unit.INSTANCE;
               };
               StoreScreensKt.LibraryScreen(history, names, notifications, favouriteNames, loading, onEntry, onName, (Function0)onClear, (Function0)onBack, composer, 102236160);
               composer.endReplaceGroup();
               break;
            }
            case 4: {
               composer.startReplaceGroup(-1105046374);
               // Name and email are read from TenantConfigCache.getCurrent() on every pass, one
               // call each, not from state.
               String displayName = TenantConfigCache.getCurrent().getBranding().getName();
               String email = TenantConfigCache.getCurrent().getEmail();
               List subscriptions = this.state.getSubscriptions();
               List cart = this.state.getCart();
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(16, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               boolean changed = composer.changed(this.store);
               Object onSubscribe = composer.rememberedValue();
               if (changed || onSubscribe == empty) {
                  onSubscribe = new RouteActionHandler(this.store, 11);
                  composer.updateRememberedValue(onSubscribe);
               }
               boolean changed1 = composer.changed(this.store);
               Object onCancelSubscription = composer.rememberedValue();
               if (changed1 || onCancelSubscription == empty) {
                  onCancelSubscription = new RouteActionHandler(this.store, 12);
                  composer.updateRememberedValue(onCancelSubscription);
               }
               boolean changed2 = composer.changed(this.store);
               Object onAddToCart = composer.rememberedValue();
               if (changed2 || onAddToCart == empty) {
                  // AppActionHandler's kind 13 calls the view model's onItemClicked, which no file
                  // holds; until one does, this callback does nothing.
                  onAddToCart = (Function1)(arg) -> Unit.INSTANCE;
                  composer.updateRememberedValue(onAddToCart);
               }
               boolean changed3 = composer.changed(this.store);
               Object onRemoveFromCart = composer.rememberedValue();
               if (changed3 || onRemoveFromCart == empty) {
                  // AppActionHandler's kind 14 calls the view model's onItemLongClicked, which no
                  // file holds; until one does, this callback does nothing.
                  onRemoveFromCart = (Function1)(arg) -> Unit.INSTANCE;
                  composer.updateRememberedValue(onRemoveFromCart);
               }
               Object onOpenCart = composer.rememberedValue();
               if (onOpenCart == empty) {
                  onOpenCart = new PropertyResetAction(17, this.drawerDestination);
                  composer.updateRememberedValue(onOpenCart);
               }
               Object onOpenInstalled = composer.rememberedValue();
               if (onOpenInstalled == empty) {
                  // StateResetAction captures drawerDestination, tabState and installedApps and no
                  // store, so it has no guard and keeps its first instance.
                  onOpenInstalled = new StateResetAction(this.drawerDestination, this.tabState, this.installedApps, 3);
                  composer.updateRememberedValue(onOpenInstalled);
               }
               Object onHelp = composer.rememberedValue();
               if (onHelp == empty) {
                  onHelp = new PropertyResetAction(18, this.drawerDestination);
                  composer.updateRememberedValue(onHelp);
               }
               // PaymentsScreen takes callbacks of the same types side by side: four Function1
               // values and several Function0 values. Swapping two arguments of one type would
               // still compile but connect the wrong action.
               StoreScreensKt.PaymentsScreen(displayName, email, subscriptions, cart, (Function0)onBack, (Function1)onSubscribe, (Function1)onCancelSubscription, (Function1)onAddToCart, (Function1)onRemoveFromCart, (Function0)onOpenCart, (Function0)onOpenInstalled, (Function0)onHelp, composer, 805330944, 0);
               composer.endReplaceGroup();
               break;
            }
            case 5: {
               composer.startReplaceGroup(-1105007072);
               List subscriptions = this.state.getSubscriptions();
               boolean changed = composer.changed(this.store);
               Object onSubscribe = composer.rememberedValue();
               if (changed || onSubscribe == empty) {
                  // AppActionHandler's kind 15 calls the view model's onItemClicked, which no file
                  // holds; until one does, this callback does nothing.
                  onSubscribe = (Function1)(arg) -> Unit.INSTANCE;
                  composer.updateRememberedValue(onSubscribe);
               }
               boolean changed1 = composer.changed(this.store);
               Object onCancelSubscription = composer.rememberedValue();
               if (changed1 || onCancelSubscription == empty) {
                  // AppActionHandler's kind 16 calls the view model's onItemLongClicked, which no
                  // file holds; until one does, this callback does nothing.
                  onCancelSubscription = (Function1)(arg) -> Unit.INSTANCE;
                  composer.updateRememberedValue(onCancelSubscription);
               }
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(19, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.SubscriptionsList(subscriptions, (Function1)onSubscribe, (Function1)onCancelSubscription, (Function0)onBack, composer, 3072);
               composer.endReplaceGroup();
               break;
            }
            case 6: {
               composer.startReplaceGroup(-1104992504);
               // The cart list comes straight from state. Only removal and checkout reach the
               // store here.
               List cart = this.state.getCart();
               boolean changed = composer.changed(this.store);
               Object onRemove = composer.rememberedValue();
               if (changed || onRemove == empty) {
                  onRemove = new RouteActionHandler(this.store, 18);
                  composer.updateRememberedValue(onRemove);
               }
               Function1 removeAction = (Function1)onRemove;
               // The checks are joined with | rather than || so both composer.changed calls run on
               // every pass. Short-circuiting would skip the second call whenever the first reports
               // a change.
               boolean changed1 = composer.changed(this.state) | composer.changed(this.store);
               Object onCheckout = composer.rememberedValue();
               if (changed1 || onCheckout == empty) {
                  // Checkout captures state as well as the store and drawerDestination, so both of
                  // those are checked before reuse.
                  // MultiActionCallable's kind 16, out of the build with that class's Compose kinds.
                  onCheckout = new CartCheckoutAction(this.state, this.store, this.drawerDestination);
                  composer.updateRememberedValue(onCheckout);
               }
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(20, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               // removeAction is the remembered instance cast once above. It goes in second place,
               // before checkout and back.
               StoreScreensKt.CartScreen(cart, removeAction, (Function0)onCheckout, (Function0)onBack, composer, 3072);
               composer.endReplaceGroup();
               break;
            }
            case 7: {
               composer.startReplaceGroup(-1104969938);
               // Only the number of install history entries reaches PlayProtectScreen. An empty
               // history passes 0.
               int historySize = this.state.getInstallHistory().size();
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(21, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.PlayProtectScreen(historySize, (Function0)onBack, composer, 48);
               composer.endReplaceGroup();
               break;
            }
            case 8: {
               composer.startReplaceGroup(-1104960977);
               Announcement announcement = this.state.getAnnouncement();
               // The same getUpdates list that case 3 passes to LibraryScreen as its
               // notifications.
               List notifications = this.state.getUpdates();
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(22, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.NotificationsScreen(announcement, notifications, (Function0)onBack, composer, 384);
               composer.endReplaceGroup();
               break;
            }
            case 9: {
               composer.startReplaceGroup(-1104950231);
               // As in case 4, name and email come from TenantConfigCache on each pass.
               String displayName = TenantConfigCache.getCurrent().getBranding().getName();
               String email = TenantConfigCache.getCurrent().getEmail();
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(23, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.HelpScreen(displayName, email, (Function0)onBack, composer, 384);
               composer.endReplaceGroup();
               break;
            }
            case 10: {
               composer.startReplaceGroup(106674165);
               UserProfile profile = this.state.getProfile();
               boolean changed = composer.changed(this.store);
               Object onSave = composer.rememberedValue();
               if (changed || onSave == empty) {
                  onSave = new RouteActionHandler(this.store, 19);
                  composer.updateRememberedValue(onSave);
               }
               // onSignOut and onBack both capture only drawerDestination and differ only in their
               // kind number, 24 and 25. Neither is guarded.
               Object onSignOut = composer.rememberedValue();
               if (onSignOut == empty) {
                  onSignOut = new PropertyResetAction(24, this.drawerDestination);
                  composer.updateRememberedValue(onSignOut);
               }
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(25, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.AccountScreen(profile, (Function1)onSave, (Function0)onSignOut, (Function0)onBack, composer, 3456);
               composer.endReplaceGroup();
               break;
            }
            default: {
               composer.startReplaceGroup(-1104924455);
               // Label and description each fall back to an empty string, so SettingsItem receives
               // no null. With a null destination both title and message are empty. The holder is
               // read twice, once for each value.
               DrawerDest titleSource = (DrawerDest)this.drawerDestination.getValue();
               String message = null;
               String title;
               if (titleSource != null) {
                  title = titleSource.getLabel();
               } else {
                  title = null;
               }
               String messageText = "";
               if (title == null) {
                  title = "";
               }
               DrawerDest messageSource = (DrawerDest)this.drawerDestination.getValue();
               if (messageSource != null) {
                  message = messageSource.getDescription();
               }
               if (message != null) {
                  messageText = message;
               }
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(26, this.drawerDestination);
                  composer.updateRememberedValue(onBack);
               }
               StoreScreensKt.SettingsItem(title, messageText, (Function0)onBack, composer, 384);
               composer.endReplaceGroup();
               break;
            }
            }
            composer.endReplaceGroup();
            break routes;
         }
         case -1604576395: {
            if (!route.equals("SEE_ALL")) {
               break;
            }
            // Reads the same see-all title, list and loading flag from state as DETAIL's developer
            // list.
            composer.startReplaceGroup(-1105131804);
            String title = this.state.getSeeAllTitle();
            List apps = this.state.getSeeAllApps();
            boolean loading = this.state.isLoadingSeeAll();
            boolean changed = composer.changed(this.store);
            Object onLoadMore = composer.rememberedValue();
            if (changed || onLoadMore == empty) {
               // Here the load-more argument is ActionClickFn kind 10. DETAIL's developer list
               // passes a lambda that does nothing in this place.
               onLoadMore = new ActionClickFn(this.store, 10);
               composer.updateRememberedValue(onLoadMore);
            }
            boolean changed1 = composer.changed(this.store);
            Object onOpen = composer.rememberedValue();
            if (changed1 || onOpen == empty) {
               onOpen = new RepoActionCallback(this.store, this.scrollState, 3);
               composer.updateRememberedValue(onOpen);
            }
            Object onBack = composer.rememberedValue();
            if (onBack == empty) {
               // The same kind 12 reset of detailState that DETAIL's developer list uses. Each
               // branch keeps its own instance in its own slot.
               onBack = new PropertyResetAction(12, this.detailState);
               composer.updateRememberedValue(onBack);
            }
            // selectedItems, callbacks and onNavigate are fields passed straight through, not
            // remembered, so the screen receives whatever objects this instance holds.
            AppListScreenKt.AppListScreen(title, apps, this.selectedItems, loading, true, this.callbacks, (Function0)onLoadMore, (Function1)onOpen, this.onNavigate, (Function0)onBack, composer, 805330944, 0);
            composer.endReplaceGroup();
            break routes;
         }
         case -777283347: {
            if (!route.equals("TRACK_APP")) {
               break;
            }
            composer.startReplaceGroup(-1104895664);
            boolean changed = composer.changed(this.store);
            Object onTrack = composer.rememberedValue();
            if (changed || onTrack == empty) {
               // TrackAppAction captures the store and four holders: searchQuery, searchSource,
               // trackedApp and trackedTarget. It is passed as a two-argument Function2.
               onTrack = new TrackAppAction(this.store, this.searchQuery, this.searchSource, this.trackedApp, this.trackedTarget, 3);
               composer.updateRememberedValue(onTrack);
            }
            Object onBack = composer.rememberedValue();
            if (onBack == empty) {
               onBack = new PropertyResetAction(29, this.trackedApp);
               composer.updateRememberedValue(onBack);
            }
            AppStoreComposablesKt.TrackAppScreen((Function2)onTrack, (Function0)onBack, composer, 48);
            composer.endReplaceGroup();
            break routes;
         }
         case 185515063: {
            if (!route.equals("INSTALLED_APPS")) {
               break;
            }
            composer.startReplaceGroup(-1105356068);
            // Neither callback in this route captures the store, so neither has a guard. Each is
            // built once per slot.
            Object onBack = composer.rememberedValue();
            if (onBack == empty) {
               onBack = new PropertyResetAction(11, this.installedApps);
               composer.updateRememberedValue(onBack);
            }
            Object onOpen = composer.rememberedValue();
            if (onOpen == empty) {
               // ToggleFn kind 19 captures installedDetail, the holder that INSTALLED_APP_DETAIL
               // reads to pick what it shows.
               onOpen = new ToggleFn(19, this.installedDetail);
               composer.updateRememberedValue(onOpen);
            }
            InstalledAppsKt.InstalledAppListScreen((Function0)onBack, (Function1)onOpen, composer, 54);
            composer.endReplaceGroup();
            break routes;
         }
         case 1668466885: {
            if (!route.equals("COMPARE")) {
               break;
            }
            composer.startReplaceGroup(94000156);
            if (app != null) {
               composer.startReplaceGroup(94049198);
               // The first side of the comparison is currentApp. The second side and the candidate
               // list come from state on each pass.
               GitHubRepo compareApp = this.state.getCompareApp();
               List candidates = this.state.getCompareCandidates();
               boolean changed = composer.changed(this.store);
               Object onSelect = composer.rememberedValue();
               if (changed || onSelect == empty) {
                  onSelect = new RouteActionHandler(this.store, 17);
                  composer.updateRememberedValue(onSelect);
               }
               boolean changed1 = composer.changed(this.store);
               Object onSearch = composer.rememberedValue();
               if (changed1 || onSearch == empty) {
                  onSearch = new RouteActionHandler(this.store, 20);
                  composer.updateRememberedValue(onSearch);
               }
               boolean changed2 = composer.changed(this.store);
               Object onBack = composer.rememberedValue();
               if (changed2 || onBack == empty) {
                  // Captures compareState as well as the store, but only the store is in the
                  // guard.
                  onBack = new StoreStateAction(this.store, this.compareState, 4);
                  composer.updateRememberedValue(onBack);
               }
               CompareScreenKt.CompareScreen(app, compareApp, candidates, (Function1)onSelect, (Function1)onSearch, (Function0)onBack, composer, 0);
            } else {
               // The else path calls startReplaceGroup too, so both paths make exactly one inner
               // group call before the two endReplaceGroup calls below. When app is null this route
               // shows nothing.
               composer.startReplaceGroup(57810632);
            }
            // Two endReplaceGroup calls: one matches the group at the start of this case and one
            // matches the inner group on either path.
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            break routes;
         }
         case 1817201236: {
            if (!route.equals("INSTALLED_APP_DETAIL")) {
               break;
            }
            composer.startReplaceGroup(92927184);
            // Taken from installedDetail, not currentApp, so this route depends only on what was
            // stored in that holder.
            InstalledAppInfo info = (InstalledAppInfo)this.installedDetail.getValue();
            if (info != null) {
               composer.startReplaceGroup(93047340);
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(27, this.installedDetail);
                  composer.updateRememberedValue(onBack);
               }
               boolean changed = composer.changed(this.store);
               Object onAction = composer.rememberedValue();
               if (changed || onAction == empty) {
                  // Kind 1 of RepoActionCallback captures installedDetail here. The other kinds
                  // used in this file (2, 3, 4, 5) capture scrollState.
                  onAction = new RepoActionCallback(this.store, this.installedDetail, 1);
                  composer.updateRememberedValue(onAction);
               }
               InstalledAppDetailKt.InstalledAppDetailScreen(info, (Function0)onBack, (Function1)onAction, composer, 48);
            } else {
               composer.startReplaceGroup(57810632);
            }
            composer.endReplaceGroup();
            // As in COMPARE, the two endReplaceGroup calls match the outer group and whichever
            // inner one ran.
            composer.endReplaceGroup();
            break routes;
         }
         case 1945416551: {
            if (!route.equals("MODULES")) {
               break;
            }
            composer.startReplaceGroup(-1104911265);
            // Module list and loading flag come from state. The back callback captures
            // modulesFilter rather than drawerDestination.
            List modules = this.state.getModules();
            boolean loading = this.state.isModulesLoading();
            Object onBack = composer.rememberedValue();
            if (onBack == empty) {
               onBack = new PropertyResetAction(28, this.modulesFilter);
               composer.updateRememberedValue(onBack);
            }
            boolean changed = composer.changed(this.store);
            Object onRefreshModules = composer.rememberedValue();
            if (changed || onRefreshModules == empty) {
               onRefreshModules = new ActionClickFn(this.store, 12);
               composer.updateRememberedValue(onRefreshModules);
            }
            boolean changed1 = composer.changed(this.store);
            Object onToggle = composer.rememberedValue();
            if (changed1 || onToggle == empty) {
               // AppActionHandler's kind 21 casts to GitHubRepo, not the screen's ModuleEntry: a tap
               // flashes the module (moduleInstallAction), whose log shows in ModulesScaffold.
               onToggle = new ModuleInstallClick(this.store);
               composer.updateRememberedValue(onToggle);
            }
            ModulesScreenKt.ModulesScreen(modules, loading, (Function0)onBack, (Function0)onRefreshModules, (Function1)onToggle, composer, 384);
            // Read after ModulesScreen is called. The panel sits in its own replace group, so it
            // can appear or vanish between passes without shifting the slots of anything composed
            // after it in this route.
            ModuleInstallState install = this.state.getModuleInstall();
            composer.startReplaceGroup(-1104911266);
            if (install != null) {
               AppViewModel model = this.store;
               // close is rebuilt on every pass. The same instance goes to both callback
               // parameters of ModulesScaffold, and it calls closeModuleInstall with the store
               // copied into model.
               Function0 close = () -> { ModuleListLoadKt.closeModuleInstall(model); return Unit.INSTANCE; };
               ModulesScreenKt.ModulesScaffold(install, close, close, composer, 0);
            }
            composer.endReplaceGroup();
            composer.endReplaceGroup();
            break routes;
         }
         case 2013072465: {
            if (!route.equals("DETAIL")) {
               break;
            }
            composer.startReplaceGroup(94958490);
            // The developer list needs all three conditions: a non-null app, detailState holding
            // exactly Boolean.TRUE (null or any other value fails), and a developer login that is
            // not blank. With app set and detailState true but a blank login, the detail screen
            // shows instead.
            if (app != null && Boolean.TRUE.equals(this.detailState.getValue()) && !StringsKt.isBlank(this.state.getDeveloperLogin())) {
               composer.startReplaceGroup(94913788);
               String title = this.state.getSeeAllTitle();
               List apps = this.state.getSeeAllApps();
               boolean loading = this.state.isLoadingSeeAll();
               Object onLoadMore = composer.rememberedValue();
               if (onLoadMore == empty) {
                  // Captures nothing, so it is built once per slot. The developer list has no
                  // working load-more action.
                  onLoadMore = (Function0)() -> Unit.INSTANCE;
                  composer.updateRememberedValue(onLoadMore);
               }
               boolean changed = composer.changed(this.store);
               Object onOpen = composer.rememberedValue();
               if (changed || onOpen == empty) {
                  onOpen = new RepoActionCallback(this.store, this.scrollState, 5);
                  composer.updateRememberedValue(onOpen);
               }
               Object onBack = composer.rememberedValue();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(12, this.detailState);
                  composer.updateRememberedValue(onBack);
               }
               AppListScreenKt.AppListScreen(title, apps, this.selectedItems, loading, true, this.callbacks, (Function0)onLoadMore, (Function1)onOpen, this.onNavigate, (Function0)onBack, composer, 806903808, 0);
               composer.endReplaceGroup();
            } else {
               if (app != null) {
                  composer.startReplaceGroup(96105955);
                  // Looked up by app id. With no entry, a new default InstallState() is used for
                  // this pass and is not put into the map.
                  InstallState installState = (InstallState)this.store.getInstallStates().get(app.getId());
                  if (installState == null) {
                     installState = new InstallState();
                  }
                  List favourites = this.state.getFavourites();
                  // Scans favourites by id and stops at the first match. An empty list skips the
                  // scan and leaves favourite false.
                  boolean favourite = false;
                  if (!favourites.isEmpty()) {
                     Iterator iterator = favourites.iterator();
                     while (iterator.hasNext()) {
                        if (((GitHubRepo)iterator.next()).getId() == app.getId()) {
                           favourite = true;
                           break;
                        }
                     }
                  }
                  // Every per-app lookup in this block is keyed by app id. A missing translation
                  // or readme stays null, a missing flag becomes false, and missing screenshots
                  // become an empty list.
                  String translatedDescription = (String)this.state.getTranslatedDescriptions().get(app.getId());
                  String translatedReadme = (String)this.state.getTranslatedReadmes().get(app.getId());
                  Boolean translatingValue = (Boolean)this.state.isTranslating().get(app.getId());
                  boolean translating = translatingValue != null ? translatingValue.booleanValue() : false;
                  String translatedReleaseBody = (String)this.state.getTranslatedReleaseBodies().get(app.getId());
                  Boolean translatingReleaseValue = (Boolean)this.state.isTranslatingRelease().get(app.getId());
                  boolean translatingRelease;
                  if (translatingReleaseValue != null) {
                     translatingRelease = translatingReleaseValue;
                  } else {
                     translatingRelease = false;
                  }
                  List storedScreenshots = (List)this.state.getScreenshots().get(app.getId());
                  List screenshots = storedScreenshots == null ? CollectionsKt.emptyList() : storedScreenshots;
                  String readme = (String)this.state.getReadmes().get(app.getId());
                  boolean fromPlay = app.getSource() == DistributionChannel.PLAY;
                  // notHidden compares the app's package id against the hidden packages, not the
                  // package key used for tracking below.
                  boolean notHidden = !this.state.getHiddenPackages().contains(app.getPackageId());
                  // Fallback order: packageId unless blank, then packageName unless null, then
                  // "repo:" plus the id. For example, a whitespace-only packageId, a null
                  // packageName and id 42 give "repo:42". A blank but non-null packageName is kept
                  // as it is.
                  String packageKey = app.getPackageId();
                  if (StringsKt.isBlank(packageKey)) {
                     packageKey = app.getPackageName();
                     if (packageKey == null) {
                        packageKey = "repo:" + app.getId();
                     }
                  }
                  // tracked is true only when a tracked app has exactly this package key, so it
                  // depends on which fallback above was taken.
                  boolean tracked = false;
                  // The loop does not stop on a match. The |= keeps tracked true once any tracked
                  // entry equals packageKey, so duplicate entries do no harm.
                  for (Object trackedApp : this.state.getSettings().getTrackedApps()) {
                     tracked |= ((TrackedApp)trackedApp).getPackageName().equals(packageKey);
                  }
                  ArrayList allApps = this.store.getAllApps();
                  // The pipeline keeps the apps that SimilarityScorer kind 6 accepts, maps each
                  // with kind 7 to a Pair of repo and Integer score, and drops pairs scoring 0 or
                  // less. It is lazy until the toList call below.
                  Sequence candidates = SequencesKt.filter(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(allApps), (Function1)new SimilarityScorer(app, 6)), new SimilarityScorer(app, 7)), scored -> ((Number)((Pair)scored).getSecond()).intValue() > 0);
                  // the eight best-scoring related apps
                  List similarApps = SequencesKt.toList(SequencesKt.take(SequencesKt.map(SequencesKt.sortedWith(candidates, (a, b) -> Integer.compare((Integer)((Pair)b).getSecond(), (Integer)((Pair)a).getSecond())), scored -> (GitHubRepo)((Pair)scored).getFirst()), 8));
                  // The token is read from AuthSession at composition time. A token that changes
                  // later shows up only when this route composes again.
                  boolean hasToken = !StringsKt.isBlank(AuthSession.getToken());
                  // Callbacks that capture installState also check it, so a new InstallState from
                  // the store produces a new callback. The checks are joined with | so every
                  // composer.changed call runs each time.
                  boolean changed = composer.changed(installState) | composer.changed(this.store) | composer.changed(app);
                  // Each guard here names every store, app, installState or context its callback
                  // captures. No MutableState holder appears in any guard. InstallStateAction
                  // kinds 2, 3, 0 and 1 depend on installState, so a new InstallState from the
                  // store rebuilds all four.
                  Object onInstall = composer.rememberedValue();
                  if (changed || onInstall == empty) {
                     onInstall = new InstallStateAction(installState, this.store, app, 2);
                     composer.updateRememberedValue(onInstall);
                  }
                  boolean changed1 = composer.changed(installState) | composer.changed(this.store) | composer.changed(app);
                  Object onUpdate = composer.rememberedValue();
                  if (changed1 || onUpdate == empty) {
                     onUpdate = new InstallStateAction(installState, this.store, app, 3);
                     composer.updateRememberedValue(onUpdate);
                  }
                  boolean changed2 = composer.changed(this.store) | composer.changed(app);
                  Object onToggleFavourite = composer.rememberedValue();
                  if (changed2 || onToggleFavourite == empty) {
                     onToggleFavourite = new AppCommand(this.store, app, 5);
                     composer.updateRememberedValue(onToggleFavourite);
                  }
                  Context context = this.context;
                  // onShare is the only callback in this file that captures context. Its guard
                  // therefore checks context and app instead of the store.
                  boolean changed3 = composer.changed(context) | composer.changed(app);
                  Object onShare = composer.rememberedValue();
                  if (changed3 || onShare == empty) {
                     onShare = new AppIntentAction(context, app, 3);
                     composer.updateRememberedValue(onShare);
                  }
                  boolean changed4 = composer.changed(this.store) | composer.changed(app);
                  Object onOpen = composer.rememberedValue();
                  if (changed4 || onOpen == empty) {
                     // AppCommand kinds 0 to 5 all capture the same store and app pair and differ
                     // only by kind. Each still needs its own remember block and its own slot.
                     onOpen = new AppCommand(this.store, app, 0);
                     composer.updateRememberedValue(onOpen);
                  }
                  boolean changed5 = composer.changed(this.store) | composer.changed(app);
                  Object onUninstall = composer.rememberedValue();
                  if (changed5 || onUninstall == empty) {
                     onUninstall = new AppCommand(this.store, app, 1);
                     composer.updateRememberedValue(onUninstall);
                  }
                  boolean changed6 = composer.changed(this.store) | composer.changed(app);
                  Object onTranslateDescription = composer.rememberedValue();
                  if (changed6 || onTranslateDescription == empty) {
                     onTranslateDescription = new AppCommand(this.store, app, 2);
                     composer.updateRememberedValue(onTranslateDescription);
                  }
                  boolean changed7 = composer.changed(this.store) | composer.changed(app);
                  Object onTranslateReadme = composer.rememberedValue();
                  if (changed7 || onTranslateReadme == empty) {
                     onTranslateReadme = new AppCommand(this.store, app, 3);
                     composer.updateRememberedValue(onTranslateReadme);
                  }
                  boolean changed8 = composer.changed(installState) | composer.changed(this.store) | composer.changed(app);
                  Object onCancelInstall = composer.rememberedValue();
                  if (changed8 || onCancelInstall == empty) {
                     onCancelInstall = new InstallStateAction(installState, this.store, app, 0);
                     composer.updateRememberedValue(onCancelInstall);
                  }
                  // Captures only compareState, so it has no guard and keeps its first instance
                  // for the life of the slot.
                  Object onCompare = composer.rememberedValue();
                  if (onCompare == empty) {
                     onCompare = new PropertyResetAction(8, this.compareState);
                     composer.updateRememberedValue(onCompare);
                  }
                  boolean changed9 = composer.changed(this.store) | composer.changed(app);
                  Object onSelectRelease = composer.rememberedValue();
                  // DispatchingCallback numbers its branches one on from these callbacks: 0 hides,
                  // 1 picks the release, 2 the asset, 3 toggles the release's translation.
                  if (changed9 || onSelectRelease == empty) {
                     onSelectRelease = new DispatchingCallback(this.store, app, 1);
                     composer.updateRememberedValue(onSelectRelease);
                  }
                  boolean changed10 = composer.changed(this.store) | composer.changed(app);
                  Object onSelectAsset = composer.rememberedValue();
                  if (changed10 || onSelectAsset == empty) {
                     onSelectAsset = new DispatchingCallback(this.store, app, 2);
                     composer.updateRememberedValue(onSelectAsset);
                  }
                  boolean changed11 = composer.changed(this.store) | composer.changed(app);
                  Object onTranslateRelease = composer.rememberedValue();
                  if (changed11 || onTranslateRelease == empty) {
                     onTranslateRelease = new DispatchingCallback(this.store, app, 3);
                     composer.updateRememberedValue(onTranslateRelease);
                  }
                  boolean changed12 = composer.changed(this.store) | composer.changed(app);
                  Object onToggleHidden = composer.rememberedValue();
                  if (changed12 || onToggleHidden == empty) {
                     onToggleHidden = new DispatchingCallback(this.store, app, 0);
                     composer.updateRememberedValue(onToggleHidden);
                  }
                  boolean changed13 = composer.changed(installState) | composer.changed(this.store) | composer.changed(app);
                  Object onRetryInstall = composer.rememberedValue();
                  if (changed13 || onRetryInstall == empty) {
                     onRetryInstall = new InstallStateAction(installState, this.store, app, 1);
                     composer.updateRememberedValue(onRetryInstall);
                  }
                  boolean changed14 = composer.changed(this.store) | composer.changed(app);
                  Object onMoreByDeveloper = composer.rememberedValue();
                  if (changed14 || onMoreByDeveloper == empty) {
                     // MoreByAppsAction kind 0 captures detailState, the holder tested at the top
                     // of DETAIL. The back callback below uses kind 1 with scrollState.
                     onMoreByDeveloper = new MoreByAppsAction(this.store, app, this.detailState, 0);
                     composer.updateRememberedValue(onMoreByDeveloper);
                  }
                  boolean changed15 = composer.changed(this.store);
                  Object onOpenSimilar = composer.rememberedValue();
                  if (changed15 || onOpenSimilar == empty) {
                     // RepoActionCallback kind 2 does not capture app, so only the store is
                     // checked and the instance survives a change of app.
                     onOpenSimilar = new RepoActionCallback(this.store, this.scrollState, 2);
                     composer.updateRememberedValue(onOpenSimilar);
                  }
                  boolean changed16 = composer.changed(this.store) | composer.changed(app);
                  Object onTrack = composer.rememberedValue();
                  if (changed16 || onTrack == empty) {
                     onTrack = new AppCommand(this.store, app, 4);
                     composer.updateRememberedValue(onTrack);
                  }
                  boolean changed17 = composer.changed(this.store);
                  Object onTopicSelected = composer.rememberedValue();
                  if (changed17 || onTopicSelected == empty) {
                     // AppActionHandler's kind 10 calls the view model's onToggleChanged, which no
                     // file holds; until one does, this callback does nothing.
                     onTopicSelected = (Function1)(arg) -> Unit.INSTANCE;
                     composer.updateRememberedValue(onTopicSelected);
                  }
                  boolean changed18 = composer.changed(this.store) | composer.changed(app);
                  Object onBack = composer.rememberedValue();
                  if (changed18 || onBack == empty) {
                     onBack = new MoreByAppsAction(this.store, app, this.scrollState, 1);
                     composer.updateRememberedValue(onBack);
                  }
                  // Many neighbouring parameters share a type, for example the Function0 callbacks
                  // from onInstall to onCompare and the Function1 release callbacks. Swapping two
                  // of them would compile and still attach the wrong action, so keep this order
                  // matched to AppDetailScreen.
                  AppStoreComposablesKt.AppDetailScreen(app, installState, favourite, translatedDescription, translatedReadme, translating, translatedReleaseBody, translatingRelease, this.state, screenshots, readme, (Function0)onInstall, (Function0)onUpdate, (Function0)onToggleFavourite, (Function0)onShare, (Function0)onOpen, (Function0)onUninstall, (Function0)onTranslateDescription, (Function0)onTranslateReadme, (Function0)onCancelInstall, (Function0)onCompare, (Function1)onSelectRelease, (Function1)onSelectAsset, (Function1)onTranslateRelease, notHidden, (Function1)onToggleHidden, tracked, (Function0)onRetryInstall, (Function0)onMoreByDeveloper, (Function1)onOpenSimilar, similarApps, hasToken, fromPlay, (Function0)onTrack, (Function1)onTopicSelected, (Function0)onBack, composer, 0);
               } else {
                  // With no app, DETAIL composes an empty group on this pass.
                  composer.startReplaceGroup(57810632);
               }
               // Closes whichever inner group the else path opened, detail or empty. The
               // developer-list path closes its own group above, and the line after this one
               // closes the outer DETAIL group.
               composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
            break routes;
         }
         default:
            break;
         }

         // any other route shows the tab content inside a box layout
         composer.startReplaceGroup(-1104810839);
         // Builds one layout node by hand. startReusableNode comes first, then createNode while
         // the composer is inserting, or useNode when the node already exists. The measure policy,
         // local map, key hash and modifier are then passed on in that order, before the content.
         Modifier modifier = qx3.c;
         MeasurePolicy measurePolicy = m80.d(r90.v, false);
         // Long.hashCode folds the composer's long key hash into an int by XOR-ing its high and
         // low halves.
         int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Modifier materializedModifier = mz.L(composer, modifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(t52.w0);
         } else {
            composer.useNode();
         }
         kk4.d(composer, measurePolicy, ok1.S);
         kk4.d(composer, localMap, ok1.R);
         kk4.d(composer, compositeKeyHash, ok1.T);
         kk4.c(composer);
         kk4.d(composer, materializedModifier, ok1.Q);
         // The current tab is read from tabState each time this layout is composed.
         // ScanScreenContent is created anew on every pass from 19 of this instance's fields.
         MainDestination tab = (MainDestination)this.tabState.getValue();
         Object transitionSpec = composer.rememberedValue();
         if (transitionSpec == empty) {
            // TransitionLambda kind 11 captures nothing from this instance, so it is built once
            // per slot and reused.
            transitionSpec = new TransitionLambda(11);
            composer.updateRememberedValue(transitionSpec);
         }
         // i54.D receives the current tab, the remembered transition, the label "tab_switch" and
         // the ScanScreenContent wrapped by i54.J0.
         i54.D(tab, null, (Function1)transitionSpec, null, "tab_switch", null, i54.J0(-939297842, new ScanScreenContent(this.state, this.store, this.selectedItems, this.tabListener, this.scope, this.repository, this.expandedSections, this.onItemSelected, this.tabs, this.onRefresh, this.filterState, this.tabState, this.scrollState, this.detailState, this.sortState, this.modulesFilter, this.trackedApp, this.drawerDestination, this.installedApps), composer), composer, 1597824, 42);
         // This block opens with startReplaceGroup and startReusableNode and closes with these two
         // calls; keep them matched when adding content.
         composer.endNode();
         composer.endReplaceGroup();
      }

      // Every path returns Unit, including branches that compose nothing because currentApp or
      // installedDetail is null.
      return Unit.INSTANCE;
   }
}
