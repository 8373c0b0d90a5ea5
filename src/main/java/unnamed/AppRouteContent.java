package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
 * Renders the screen for one route string and always returns Unit. Routes it does not know,
 * including strings whose hash matches but whose text differs, fall through to the tabbed main
 * content.
 */
public final class AppRouteContent implements Function4 {
   public final AppViewModel store;
   public final UiState state;
   public final Set selectedItems;
   public final y82 callbacks;
   public final Function1 onNavigate;
   public final Context context;
   public final vn2 currentApp;
   public final vn2 installedDetail;
   public final vn2 installedApps;
   public final vn2 compareState;
   public final vn2 detailState;
   public final vn2 scrollState;
   public final vn2 drawerDestination;
   public final vn2 tabState;
   public final vn2 modulesFilter;
   public final vn2 searchQuery;
   public final vn2 searchSource;
   public final vn2 trackedApp;
   public final vn2 trackedTarget;
   public final vn2 pendingAction;
   public final y82 tabListener;
   public final CoroutineScope scope;
   public final DrawerStateHolder repository;
   public final HashSet expandedSections;
   public final Function1 onItemSelected;
   public final List tabs;
   public final y82 onRefresh;
   public final vn2 filterState;
   public final vn2 sortState;

   /**
    * Holds the given objects as they are. Every vn2 holder is shared with the callbacks built in
    * invoke, so changes made by a callback are seen on the next call.
    */
   public AppRouteContent(AppViewModel store, UiState state, Set selectedItems, y82 callbacks, Function1 onNavigate, Context context, vn2 currentApp, vn2 installedDetail, vn2 installedApps, vn2 compareState, vn2 detailState, vn2 scrollState, vn2 drawerDestination, vn2 tabState, vn2 modulesFilter, vn2 searchQuery, vn2 searchSource, vn2 trackedApp, vn2 trackedTarget, vn2 pendingAction, y82 tabListener, CoroutineScope scope, DrawerStateHolder repository, HashSet expandedSections, Function1 onItemSelected, List tabs, y82 onRefresh, vn2 filterState, vn2 sortState) {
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
      String route = (String)routeArg;
      ch1 composer = (ch1)composerArg;
      // The current app is read once, before the switch. COMPARE and DETAIL both use this value
      // and show nothing when it is null.
      GitHubRepo app = (GitHubRepo)this.currentApp.getValue();
      int routeHash = route.hashCode();
      ty empty = mk0.a;
      routes: {
         // Each case is chosen by hashCode and then confirmed with equals. A plain break leaves
         // only this switch and falls through to the tab content below; break routes skips the tab
         // content. Renaming a route means changing both the case constant and its string literal,
         // or the route will silently show the tabs instead.
         switch(routeHash) {
         case -2123330047: {
            if (!route.equals("TRACK_REPO_SEARCH")) {
               break;
            }
            composer.a0(-1104874336);
            String source = (String)this.searchSource.getValue();
            String query = (String)this.searchQuery.getValue();
            List results = this.state.getRepoSearchResults();
            boolean loading = this.state.isRepoSearchLoading();
            boolean changed = composer.h(this.store);
            Object onSelect = composer.O();
            // The callback is rebuilt only when composer.h(this.store) is true or the stored value
            // is the empty marker mk0.a. Otherwise the instance returned by composer.O() is passed
            // on unchanged. The same rule holds for every callback below.
            if (changed || onSelect == empty) {
               onSelect = new AppActionHandler(this.store, 22);
               composer.k0(onSelect);
            }
            boolean changed1 = composer.h(this.store);
            Object onTrack = composer.O();
            if (changed1 || onTrack == empty) {
               onTrack = new RepoTrackAction(this.store, this.searchQuery, this.searchSource, this.trackedTarget, 1);
               composer.k0(onTrack);
            }
            Object onBack = composer.O();
            // With no composer.h check, this is built only when the stored value is the empty
            // marker, and it keeps the holder it first captured. A callback that later captures
            // the store must add a check like its neighbours.
            if (onBack == empty) {
               onBack = new StateUpdateAction(0, this.pendingAction);
               composer.k0(onBack);
            }
            boolean changed2 = composer.h(this.store);
            Object onClose = composer.O();
            if (changed2 || onClose == empty) {
               onClose = new StoreStateAction(this.store, this.trackedTarget, 3);
               composer.k0(onClose);
            }
            // Back here acts on pendingAction, while close acts on trackedTarget through the
            // store.
            AppStoreComposablesKt.TrackRepoSearchScreen(source, query, results, loading, (Function1)onSelect, (Function1)onTrack, (Function0)onBack, (Function0)onClose, composer, 1572864);
            composer.p(false);
            break routes;
         }
         case -1836961488: {
            if (!route.equals("DRAWER_DEST")) {
               break;
            }
            composer.a0(102012881);
            DrawerDest destination = (DrawerDest)this.drawerDestination.getValue();
            // A null destination maps to -1 and so lands in default. Any value the mapping table
            // puts outside 1 to 10 also lands there. Adding or reordering DrawerDest constants
            // changes which case runs.
            switch(destination == null ? -1 : DrawerDestMappings.$EnumSwitchMapping$0[destination.ordinal()]) {
            case 1: {
               composer.a0(-1105090668);
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(13, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.InfoScreen(false, (Function0)onBack, composer, 54);
               composer.p(false);
               break;
            }
            case 2: {
               composer.a0(-1105082861);
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(14, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.InfoScreen(true, (Function0)onBack, composer, 54);
               composer.p(false);
               break;
            }
            case 3: {
               composer.a0(-1105074403);
               List history = this.state.getInstallHistory();
               s04 installStates = this.store.getInstallStates();
               List notifications = this.state.getNotifications();
               List favourites = this.state.getFavourites();
               boolean loading = this.state.isHistoryLoading();
               boolean changed = composer.h(this.store);
               Object onOpen = composer.O();
               if (changed || onOpen == empty) {
                  onOpen = new RepoActionCallback(this.store, this.scrollState, 4);
                  composer.k0(onOpen);
               }
               Object onToggle = composer.O();
               if (onToggle == empty) {
                  onToggle = new ToggleFn(18, this.scrollState);
                  composer.k0(onToggle);
               }
               boolean changed1 = composer.h(this.store);
               Object onClear = composer.O();
               if (changed1 || onClear == empty) {
                  onClear = new ActionClickFn(this.store, 11);
                  composer.k0(onClear);
               }
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(15, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.LibraryScreen(history, installStates, notifications, favourites, loading, (Function1)onOpen, (Function1)onToggle, (Function0)onClear, (Function0)onBack, composer, 102236160);
               composer.p(false);
               break;
            }
            case 4: {
               composer.a0(-1105046374);
               // TenantConfigCache.getCurrent() is called separately for the name and the email.
               // Each call reads whatever is current at that moment.
               String displayName = TenantConfigCache.getCurrent().getUser().getDisplayName();
               String email = TenantConfigCache.getCurrent().getEmail();
               List subscriptions = this.state.getSubscriptions();
               List cart = this.state.getCart();
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(16, this.drawerDestination);
                  composer.k0(onBack);
               }
               boolean changed = composer.h(this.store);
               Object onSubscribe = composer.O();
               if (changed || onSubscribe == empty) {
                  onSubscribe = new AppActionHandler(this.store, 11);
                  composer.k0(onSubscribe);
               }
               boolean changed1 = composer.h(this.store);
               Object onCancelSubscription = composer.O();
               if (changed1 || onCancelSubscription == empty) {
                  onCancelSubscription = new AppActionHandler(this.store, 12);
                  composer.k0(onCancelSubscription);
               }
               boolean changed2 = composer.h(this.store);
               Object onAddToCart = composer.O();
               if (changed2 || onAddToCart == empty) {
                  onAddToCart = new AppActionHandler(this.store, 13);
                  composer.k0(onAddToCart);
               }
               boolean changed3 = composer.h(this.store);
               Object onRemoveFromCart = composer.O();
               if (changed3 || onRemoveFromCart == empty) {
                  onRemoveFromCart = new AppActionHandler(this.store, 14);
                  composer.k0(onRemoveFromCart);
               }
               Object onOpenCart = composer.O();
               if (onOpenCart == empty) {
                  onOpenCart = new PropertyResetAction(17, this.drawerDestination);
                  composer.k0(onOpenCart);
               }
               Object onOpenInstalled = composer.O();
               if (onOpenInstalled == empty) {
                  // Opening installed apps from payments touches three holders at once: the drawer
                  // destination, the tab and the installed-apps flag.
                  onOpenInstalled = new StateResetAction(this.drawerDestination, this.tabState, this.installedApps, 3);
                  composer.k0(onOpenInstalled);
               }
               Object onHelp = composer.O();
               if (onHelp == empty) {
                  onHelp = new PropertyResetAction(18, this.drawerDestination);
                  composer.k0(onHelp);
               }
               StoreScreensKt.PaymentsScreen(displayName, email, subscriptions, cart, (Function0)onBack, (Function1)onSubscribe, (Function1)onCancelSubscription, (Function1)onAddToCart, (Function1)onRemoveFromCart, (Function0)onOpenCart, (Function0)onOpenInstalled, (Function0)onHelp, composer, 805330944);
               composer.p(false);
               break;
            }
            case 5: {
               composer.a0(-1105007072);
               List subscriptions = this.state.getSubscriptions();
               boolean changed = composer.h(this.store);
               Object onSubscribe = composer.O();
               if (changed || onSubscribe == empty) {
                  onSubscribe = new AppActionHandler(this.store, 15);
                  composer.k0(onSubscribe);
               }
               boolean changed1 = composer.h(this.store);
               Object onCancelSubscription = composer.O();
               if (changed1 || onCancelSubscription == empty) {
                  onCancelSubscription = new AppActionHandler(this.store, 16);
                  composer.k0(onCancelSubscription);
               }
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(19, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.SubscriptionsScreen(subscriptions, (Function1)onSubscribe, (Function1)onCancelSubscription, (Function0)onBack, composer, 3072);
               composer.p(false);
               break;
            }
            case 6: {
               composer.a0(-1104992504);
               List cart = this.state.getCart();
               boolean changed = composer.h(this.store);
               Object onRemove = composer.O();
               if (changed || onRemove == empty) {
                  onRemove = new AppActionHandler(this.store, 18);
                  composer.k0(onRemove);
               }
               Function1 removeAction = (Function1)onRemove;
               // The checks are joined with | rather than || so both composer.h calls run on every
               // pass. Short-circuiting would skip the second call whenever the first reports a
               // change.
               boolean changed1 = composer.h(this.state) | composer.h(this.store);
               Object onCheckout = composer.O();
               if (changed1 || onCheckout == empty) {
                  // Checkout captures state as well as the store and drawerDestination, so both of
                  // those are checked before reuse.
                  onCheckout = new MultiActionCallable(this.state, this.store, this.drawerDestination, 16);
                  composer.k0(onCheckout);
               }
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(20, this.drawerDestination);
                  composer.k0(onBack);
               }
               // CartScreen takes its flags and composer first, then the cart and callbacks in a
               // different order from the other screens, so positional edits here need care.
               StoreScreensKt.CartScreen(3072, composer, cart, (Function0)onCheckout, (Function0)onBack, removeAction);
               composer.p(false);
               break;
            }
            case 7: {
               composer.a0(-1104969938);
               // Only the size of the install history is passed, so an empty history gives 0.
               int historySize = this.state.getInstallHistory().size();
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(21, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.SectionTitle(historySize, (Function0)onBack, composer, 48);
               composer.p(false);
               break;
            }
            case 8: {
               composer.a0(-1104960977);
               Announcement announcement = this.state.getAnnouncement();
               List notifications = this.state.getNotifications();
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(22, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.NotificationsScreen(announcement, notifications, (Function0)onBack, composer, 384);
               composer.p(false);
               break;
            }
            case 9: {
               composer.a0(-1104950231);
               String displayName = TenantConfigCache.getCurrent().getUser().getDisplayName();
               String email = TenantConfigCache.getCurrent().getEmail();
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(23, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.HelpScreen(displayName, email, (Function0)onBack, composer, 384);
               composer.p(false);
               break;
            }
            case 10: {
               composer.a0(106674165);
               UserProfile profile = this.state.getProfile();
               boolean changed = composer.h(this.store);
               Object onSave = composer.O();
               if (changed || onSave == empty) {
                  onSave = new AppActionHandler(this.store, 19);
                  composer.k0(onSave);
               }
               Object onSignOut = composer.O();
               if (onSignOut == empty) {
                  onSignOut = new PropertyResetAction(24, this.drawerDestination);
                  composer.k0(onSignOut);
               }
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(25, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.AccountScreen(profile, (Function1)onSave, (Function0)onSignOut, (Function0)onBack, composer, 3456);
               composer.p(false);
               break;
            }
            default: {
               composer.a0(-1104924455);
               DrawerDest titleSource = (DrawerDest)this.drawerDestination.getValue();
               String message = null;
               String title;
               if (titleSource != null) {
                  // A null destination, or a null title or message, becomes an empty string, so
                  // SettingsItem never receives null. The holder is read twice, once for the title
                  // and once for the message.
                  title = titleSource.getTitle();
               } else {
                  title = null;
               }
               String messageText = "";
               if (title == null) {
                  title = "";
               }
               DrawerDest messageSource = (DrawerDest)this.drawerDestination.getValue();
               if (messageSource != null) {
                  message = messageSource.getMessage();
               }
               if (message != null) {
                  messageText = message;
               }
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(26, this.drawerDestination);
                  composer.k0(onBack);
               }
               StoreScreensKt.SettingsItem(title, messageText, (Function0)onBack, composer, 384);
               composer.p(false);
               break;
            }
            }
            composer.p(false);
            break routes;
         }
         case -1604576395: {
            if (!route.equals("SEE_ALL")) {
               break;
            }
            composer.a0(-1105131804);
            String title = this.state.getSeeAllTitle();
            List apps = this.state.getSeeAllApps();
            boolean loading = this.state.isLoadingSeeAll();
            boolean changed = composer.h(this.store);
            Object onLoadMore = composer.O();
            if (changed || onLoadMore == empty) {
               onLoadMore = new ActionClickFn(this.store, 10);
               composer.k0(onLoadMore);
            }
            boolean changed1 = composer.h(this.store);
            Object onOpen = composer.O();
            if (changed1 || onOpen == empty) {
               onOpen = new RepoActionCallback(this.store, this.scrollState, 3);
               composer.k0(onOpen);
            }
            Object onBack = composer.O();
            if (onBack == empty) {
               onBack = new PropertyResetAction(12, this.detailState);
               composer.k0(onBack);
            }
            // selectedItems, callbacks and onNavigate are passed straight through, so the list
            // screen shares them with the tab content.
            AppStoreComposablesKt.AppListScreen(title, apps, this.selectedItems, loading, true, this.callbacks, (Function0)onLoadMore, (Function1)onOpen, this.onNavigate, (Function0)onBack, composer, 805330944, 0);
            composer.p(false);
            break routes;
         }
         case -777283347: {
            if (!route.equals("TRACK_APP")) {
               break;
            }
            composer.a0(-1104895664);
            boolean changed = composer.h(this.store);
            Object onTrack = composer.O();
            if (changed || onTrack == empty) {
               onTrack = new TrackAppAction(this.store, this.searchQuery, this.searchSource, this.trackedApp, this.trackedTarget, 3);
               composer.k0(onTrack);
            }
            Object onBack = composer.O();
            if (onBack == empty) {
               // Back from this screen goes through trackedApp, not drawerDestination.
               onBack = new PropertyResetAction(29, this.trackedApp);
               composer.k0(onBack);
            }
            AppStoreComposablesKt.TrackAppScreen((Function2)onTrack, (Function0)onBack, composer, 48);
            composer.p(false);
            break routes;
         }
         case 185515063: {
            if (!route.equals("INSTALLED_APPS")) {
               break;
            }
            composer.a0(-1105356068);
            Object onBack = composer.O();
            if (onBack == empty) {
               onBack = new PropertyResetAction(11, this.installedApps);
               composer.k0(onBack);
            }
            Object onOpen = composer.O();
            if (onOpen == empty) {
               // Opening an app goes through installedDetail, which the INSTALLED_APP_DETAIL route
               // reads to pick what to show.
               onOpen = new ToggleFn(19, this.installedDetail);
               composer.k0(onOpen);
            }
            InstalledAppsKt.InstalledAppListScreen((Function0)onBack, (Function1)onOpen, composer, 54);
            composer.p(false);
            break routes;
         }
         case 1668466885: {
            if (!route.equals("COMPARE")) {
               break;
            }
            composer.a0(94000156);
            if (app != null) {
               composer.a0(94049198);
               GitHubRepo compareApp = this.state.getCompareApp();
               List candidates = this.state.getCompareCandidates();
               boolean changed = composer.h(this.store);
               Object onSelect = composer.O();
               if (changed || onSelect == empty) {
                  onSelect = new AppActionHandler(this.store, 17);
                  composer.k0(onSelect);
               }
               boolean changed1 = composer.h(this.store);
               Object onSearch = composer.O();
               if (changed1 || onSearch == empty) {
                  onSearch = new AppActionHandler(this.store, 20);
                  composer.k0(onSearch);
               }
               boolean changed2 = composer.h(this.store);
               Object onBack = composer.O();
               if (changed2 || onBack == empty) {
                  onBack = new StoreStateAction(this.store, this.compareState, 4);
                  composer.k0(onBack);
               }
               CompareScreenKt.CompareScreen(app, compareApp, candidates, (Function1)onSelect, (Function1)onSearch, (Function0)onBack, composer, 0);
            } else {
               // The else path calls a0 too, so both paths make exactly one inner a0 call before
               // the two p(false) calls below. When app is null this route shows nothing.
               composer.a0(57810632);
            }
            // Two p(false) calls: one matches the a0 at the start of this case and one matches the
            // inner a0 on either path.
            composer.p(false);
            composer.p(false);
            break routes;
         }
         case 1817201236: {
            if (!route.equals("INSTALLED_APP_DETAIL")) {
               break;
            }
            composer.a0(92927184);
            InstalledAppInfo info = (InstalledAppInfo)this.installedDetail.getValue();
            // With no selected installed app, this route shows nothing.
            if (info != null) {
               composer.a0(93047340);
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new PropertyResetAction(27, this.installedDetail);
                  composer.k0(onBack);
               }
               boolean changed = composer.h(this.store);
               Object onAction = composer.O();
               if (changed || onAction == empty) {
                  onAction = new RepoActionCallback(this.store, this.installedDetail, 1);
                  composer.k0(onAction);
               }
               InstalledAppDetailKt.InstalledAppDetailScreen(info, (Function0)onBack, (Function1)onAction, composer, 48);
            } else {
               composer.a0(57810632);
            }
            composer.p(false);
            // As in COMPARE, the two p(false) calls match the outer a0 and whichever inner a0 ran.
            composer.p(false);
            break routes;
         }
         case 1945416551: {
            if (!route.equals("MODULES")) {
               break;
            }
            composer.a0(-1104911265);
            List modules = this.state.getModules();
            boolean loading = this.state.isModulesLoading();
            Object onBack = composer.O();
            if (onBack == empty) {
               onBack = new PropertyResetAction(28, this.modulesFilter);
               composer.k0(onBack);
            }
            boolean changed = composer.h(this.store);
            Object onRefreshModules = composer.O();
            if (changed || onRefreshModules == empty) {
               onRefreshModules = new ActionClickFn(this.store, 12);
               composer.k0(onRefreshModules);
            }
            boolean changed1 = composer.h(this.store);
            Object onToggle = composer.O();
            if (changed1 || onToggle == empty) {
               onToggle = new AppActionHandler(this.store, 21);
               composer.k0(onToggle);
            }
            ModulesScreenKt.ModulesScreen(modules, loading, (Function0)onBack, (Function0)onRefreshModules, (Function1)onToggle, composer, 384);
            composer.p(false);
            break routes;
         }
         case 2013072465: {
            if (!route.equals("DETAIL")) {
               break;
            }
            composer.a0(94958490);
            // The developer-apps list replaces the detail screen only when all three hold: an app
            // is set, detailState asks for developer apps, and the developer login is not blank.
            // Otherwise the normal detail path below runs.
            if (app != null && DetailRouteKt.showsDeveloperApps(this.detailState) && !StringsKt.isBlank(this.state.getDeveloperLogin())) {
               composer.a0(94913788);
               String title = this.state.getSeeAllTitle();
               List apps = this.state.getSeeAllApps();
               boolean loading = this.state.isLoadingSeeAll();
               Object onLoadMore = composer.O();
               if (onLoadMore == empty) {
                  // This load-more callback does not capture the store, so it is built once with
                  // only the empty check, unlike the SEE_ALL route.
                  onLoadMore = new JsonEntryFactory(19);
                  composer.k0(onLoadMore);
               }
               boolean changed = composer.h(this.store);
               Object onOpen = composer.O();
               if (changed || onOpen == empty) {
                  onOpen = new RepoActionCallback(this.store, this.scrollState, 5);
                  composer.k0(onOpen);
               }
               Object onBack = composer.O();
               if (onBack == empty) {
                  onBack = new StateUpdateAction(1, this.detailState);
                  composer.k0(onBack);
               }
               AppStoreComposablesKt.AppListScreen(title, apps, this.selectedItems, loading, true, this.callbacks, (Function0)onLoadMore, (Function1)onOpen, this.onNavigate, (Function0)onBack, composer, 806903808, 0);
               composer.p(false);
            } else {
               if (app != null) {
                  composer.a0(96105955);
                  InstallState installState = (InstallState)this.store.getInstallStates().get(app.getId());
                  // When the store has no InstallState for this id, a default instance is built
                  // here so the screen and the install callbacks never receive null.
                  if (installState == null) {
                     installState = new InstallState(false, null, null, null, null, null, null, false, false, null, null, null, null, null, false, 32767, null);
                  }
                  List favourites = this.state.getFavourites();
                  boolean favourite = false;
                  // favourite is true only when some favourite has the same id as this app. An
                  // empty list leaves it false.
                  if (!favourites.isEmpty()) {
                     Iterator iterator = favourites.iterator();
                     while (iterator.hasNext()) {
                        if (((GitHubRepo)iterator.next()).getId() == app.getId()) {
                           favourite = true;
                           break;
                        }
                     }
                  }
                  String translatedDescription = (String)this.state.getTranslatedDescriptions().get(app.getId());
                  String translatedReadme = (String)this.state.getTranslatedReadmes().get(app.getId());
                  Boolean translatingValue = (Boolean)this.state.isTranslating().get(app.getId());
                  // A missing translating flag counts as false, and the release flag below follows
                  // the same rule. Translations and readme stay null when absent.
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
                  // Missing screenshots become an empty list, so the screen never gets null here.
                  List screenshots = storedScreenshots == null ? CollectionsKt.emptyList() : storedScreenshots;
                  String readme = (String)this.state.getReadmes().get(app.getId());
                  boolean fromPlay = app.getSource() == DistributionChannel.PLAY;
                  // notHidden compares the key from AppViewModel.appKey against the hidden set,
                  // not the package key used for tracking below.
                  boolean notHidden = !this.store.getPreferences().getHiddenApps().contains(AppViewModel.appKey(app));
                  String packageKey = app.getPackageId();
                  // Key fallback: packageId is used if it is not blank. Otherwise packageName is
                  // used, and only when packageName is null is a key built from the id and
                  // "repo:". A blank but non-null packageName is used as is.
                  if (StringsKt.isBlank(packageKey)) {
                     packageKey = app.getPackageName();
                     if (packageKey == null) {
                        packageKey = StringConcat.prefixed(app.getId(), "repo:");
                     }
                  }
                  // tracked is true only when the tracked-package map holds exactly this key, so
                  // it depends on which fallback above was taken.
                  boolean tracked = this.store.getPreferences().getTrackedPackages().containsKey(packageKey);
                  ArrayList allApps = this.store.getAllApps();
                  int stability = SimilarApps.stability;
                  // This sequence is lazy, so nothing here runs until toList pulls from it.
                  // sortedWith then reads every candidate before take(8) applies. With fewer than
                  // eight candidates the list is simply shorter, and it can be empty.
                  Sequence candidates = SequencesKt.filter(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(allApps), new SimilarityScorer(app, 6)), new SimilarityScorer(app, 7)), new ActionDispatcher(21));
                  SimilarityScore score = new SimilarityScore();
                  // the eight best-scoring related apps
                  List similarApps = SequencesKt.toList(SequencesKt.take(SequencesKt.map(SequencesKt.sortedWith(candidates, new ScoreComparator(score)), new ActionDispatcher(22)), 8));
                  // hasToken is false for a blank token.
                  boolean hasToken = !StringsKt.isBlank(AuthSession.getToken());
                  // Callbacks that capture installState also check it, so a new InstallState from
                  // the store produces a new callback. The checks are joined with | so every
                  // composer.h call runs each time.
                  boolean changed = composer.h(installState) | composer.h(this.store) | composer.h(app);
                  Object onInstall = composer.O();
                  if (changed || onInstall == empty) {
                     onInstall = new InstallStateAction(installState, this.store, app, 2);
                     composer.k0(onInstall);
                  }
                  boolean changed1 = composer.h(installState) | composer.h(this.store) | composer.h(app);
                  Object onUpdate = composer.O();
                  if (changed1 || onUpdate == empty) {
                     onUpdate = new InstallStateAction(installState, this.store, app, 3);
                     composer.k0(onUpdate);
                  }
                  boolean changed2 = composer.h(this.store) | composer.h(app);
                  Object onToggleFavourite = composer.O();
                  if (changed2 || onToggleFavourite == empty) {
                     onToggleFavourite = new AppCommand(this.store, app, 5);
                     composer.k0(onToggleFavourite);
                  }
                  Context context = this.context;
                  boolean changed3 = composer.h(context) | composer.h(app);
                  Object onShare = composer.O();
                  if (changed3 || onShare == empty) {
                     onShare = new AppIntentAction(context, app, 3);
                     composer.k0(onShare);
                  }
                  boolean changed4 = composer.h(this.store) | composer.h(app);
                  Object onOpen = composer.O();
                  if (changed4 || onOpen == empty) {
                     onOpen = new AppCommand(this.store, app, 0);
                     composer.k0(onOpen);
                  }
                  boolean changed5 = composer.h(this.store) | composer.h(app);
                  Object onUninstall = composer.O();
                  if (changed5 || onUninstall == empty) {
                     onUninstall = new AppCommand(this.store, app, 1);
                     composer.k0(onUninstall);
                  }
                  boolean changed6 = composer.h(this.store) | composer.h(app);
                  Object onTranslateDescription = composer.O();
                  if (changed6 || onTranslateDescription == empty) {
                     onTranslateDescription = new AppCommand(this.store, app, 2);
                     composer.k0(onTranslateDescription);
                  }
                  boolean changed7 = composer.h(this.store) | composer.h(app);
                  Object onTranslateReadme = composer.O();
                  if (changed7 || onTranslateReadme == empty) {
                     onTranslateReadme = new AppCommand(this.store, app, 3);
                     composer.k0(onTranslateReadme);
                  }
                  boolean changed8 = composer.h(installState) | composer.h(this.store) | composer.h(app);
                  Object onCancelInstall = composer.O();
                  if (changed8 || onCancelInstall == empty) {
                     onCancelInstall = new InstallStateAction(installState, this.store, app, 0);
                     composer.k0(onCancelInstall);
                  }
                  Object onCompare = composer.O();
                  if (onCompare == empty) {
                     onCompare = new PropertyResetAction(8, this.compareState);
                     composer.k0(onCompare);
                  }
                  boolean changed9 = composer.h(this.store) | composer.h(app);
                  Object onSelectRelease = composer.O();
                  if (changed9 || onSelectRelease == empty) {
                     onSelectRelease = new DispatchingCallback(this.store, app, 0);
                     composer.k0(onSelectRelease);
                  }
                  boolean changed10 = composer.h(this.store) | composer.h(app);
                  Object onSelectAsset = composer.O();
                  if (changed10 || onSelectAsset == empty) {
                     onSelectAsset = new DispatchingCallback(this.store, app, 1);
                     composer.k0(onSelectAsset);
                  }
                  boolean changed11 = composer.h(this.store) | composer.h(app);
                  Object onTranslateRelease = composer.O();
                  if (changed11 || onTranslateRelease == empty) {
                     onTranslateRelease = new DispatchingCallback(this.store, app, 2);
                     composer.k0(onTranslateRelease);
                  }
                  boolean changed12 = composer.h(this.store) | composer.h(app);
                  Object onToggleHidden = composer.O();
                  if (changed12 || onToggleHidden == empty) {
                     onToggleHidden = new DispatchingCallback(this.store, app, 3);
                     composer.k0(onToggleHidden);
                  }
                  boolean changed13 = composer.h(installState) | composer.h(this.store) | composer.h(app);
                  Object onRetryInstall = composer.O();
                  if (changed13 || onRetryInstall == empty) {
                     onRetryInstall = new InstallStateAction(installState, this.store, app, 1);
                     composer.k0(onRetryInstall);
                  }
                  boolean changed14 = composer.h(this.store) | composer.h(app);
                  Object onMoreByDeveloper = composer.O();
                  if (changed14 || onMoreByDeveloper == empty) {
                     onMoreByDeveloper = new MoreByAppsAction(this.store, app, this.detailState, 0);
                     composer.k0(onMoreByDeveloper);
                  }
                  boolean changed15 = composer.h(this.store);
                  Object onOpenSimilar = composer.O();
                  if (changed15 || onOpenSimilar == empty) {
                     onOpenSimilar = new RepoActionCallback(this.store, this.scrollState, 2);
                     composer.k0(onOpenSimilar);
                  }
                  boolean changed16 = composer.h(this.store) | composer.h(app);
                  Object onTrack = composer.O();
                  if (changed16 || onTrack == empty) {
                     onTrack = new AppCommand(this.store, app, 4);
                     composer.k0(onTrack);
                  }
                  boolean changed17 = composer.h(this.store);
                  Object onTopicSelected = composer.O();
                  if (changed17 || onTopicSelected == empty) {
                     onTopicSelected = new AppActionHandler(this.store, 10);
                     composer.k0(onTopicSelected);
                  }
                  boolean changed18 = composer.h(this.store) | composer.h(app);
                  Object onBack = composer.O();
                  if (changed18 || onBack == empty) {
                     onBack = new MoreByAppsAction(this.store, app, this.scrollState, 1);
                     composer.k0(onBack);
                  }
                  AppStoreComposablesKt.AppDetailScreen(app, installState, favourite, translatedDescription, translatedReadme, translating, translatedReleaseBody, translatingRelease, this.state, screenshots, readme, (Function0)onInstall, (Function0)onUpdate, (Function0)onToggleFavourite, (Function0)onShare, (Function0)onOpen, (Function0)onUninstall, (Function0)onTranslateDescription, (Function0)onTranslateReadme, (Function0)onCancelInstall, (Function0)onCompare, (Function1)onSelectRelease, (Function1)onSelectAsset, (Function1)onTranslateRelease, notHidden, (Function1)onToggleHidden, tracked, (Function0)onRetryInstall, (Function0)onMoreByDeveloper, (Function1)onOpenSimilar, similarApps, hasToken, fromPlay, (Function0)onTrack, (Function1)onTopicSelected, (Function0)onBack, composer, 0);
               } else {
                  composer.a0(57810632);
               }
               composer.p(false);
            }
            composer.p(false);
            break routes;
         }
         default:
            break;
         }

         // any other route shows the tab content inside a box layout
         composer.a0(-1104810839);
         ja1 modifier = qx3.c;
         yg2 measurePolicy = m80.d(r90.v, false);
         int compositeKeyHash = Long.hashCode(composer.T);
         n13 localMap = composer.l();
         oj2 materializedModifier = mz.L(composer, modifier);
         composer.e0();
         if (composer.S) {
            composer.k(t52.w0);
         } else {
            composer.n0();
         }
         kk4.d(composer, measurePolicy, ok1.S);
         kk4.d(composer, localMap, ok1.R);
         kk4.d(composer, compositeKeyHash, ok1.T);
         kk4.c(composer);
         kk4.d(composer, materializedModifier, ok1.Q);
         MainTab tab = (MainTab)this.tabState.getValue();
         Object transitionSpec = composer.O();
         if (transitionSpec == empty) {
            transitionSpec = new TransitionLambda(11);
            composer.k0(transitionSpec);
         }
         // Tab content receives the shared holders themselves, not their values, so it reads and
         // updates them on its own.
         i54.D(tab, null, (Function1)transitionSpec, null, "tab_switch", null, i54.J0(-939297842, new TabContent(this.state, this.store, this.selectedItems, this.tabListener, this.scope, this.repository, this.expandedSections, this.onItemSelected, this.tabs, this.onRefresh, this.filterState, this.tabState, this.scrollState, this.detailState, this.sortState, this.modulesFilter, this.trackedApp, this.drawerDestination, this.installedApps), composer), composer, 1597824, 42);
         // This block opens with a0 and e0 and closes with these two calls; keep them matched when
         // adding content.
         composer.p(true);
         composer.p(false);
      }

      // All output goes through the composer; the return value is always Unit.INSTANCE.
      return Unit.INSTANCE;
   }
}
