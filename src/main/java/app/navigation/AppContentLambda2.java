/*
 * Adapts a three-argument Compose content callback into a single call to AppKt.mainContent. The
 * main screen can then be built wherever a layout hands over PaddingValues. The constructor
 * captures the navigation controller, the user repository, a coroutine scope, seven sync managers,
 * preferences, a four-argument callback and eleven pieces of snapshot state. invoke appends the
 * padding, composer and change flags it receives and forwards all twenty-six values. Nothing is
 * computed here, so the result is whatever mainContent returns.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavHostController;

import com.solsavia.aizahboutiquekmm.AppKt;
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;

import app.preferences.AppPreferences;

// Renders the main app content with all captured dependencies and states.
public final class AppContentLambda2 implements kotlin.jvm.functions.Function3 {
    public final NavHostController navController;
    public final UserRepository userRepository;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;
    public final CustomerSyncManager customerSyncManager;
    public final SaleSyncManager saleSyncManager;
    public final RefundSyncManager refundSyncManager;
    public final LeadSyncManager leadSyncManager;
    public final UserSyncManager userSyncManager;
    public final AppPreferences preferences;
    public final kotlin.jvm.functions.Function4 appCallbacks;
    /**
     * The ten MutableState fields share one raw type, so the compiler cannot catch two of them
     * being swapped. The constructor and the mainContent call must each keep every state in the
     * position the other expects.
     */
    public final MutableState globalLoading;
    public final MutableState errorMessage;
    public final MutableState showLogoutDialog;
    /**
     * This is the one list-shaped state, held as a SnapshotStateList rather than a MutableState,
     * and it is forwarded as is.
     */
    public final SnapshotStateList selectedItems;
    public final MutableState searchText;
    public final MutableState stockFilter;
    public final MutableState swipeRefreshing;
    public final MutableState showSwipeRefresh;
    public final MutableState showFilterSheet;
    public final MutableState showSearchBar;
    public final MutableState dialogState;

    /**
     * Parameter order differs from field order. appCallbacks comes first here, and the sync
     * managers arrive as customer, lead, movement, product, refund, sale, user, while mainContent
     * receives them as product, movement, customer, sale, refund, lead, user. The managers are
     * distinct types, so a mix-up there fails to compile, but the MutableState arguments are
     * interchangeable and are matched only by position.
     */
    public AppContentLambda2(kotlin.jvm.functions.Function4 appCallbacks, kotlinx.coroutines.CoroutineScope coroutineScope, AppPreferences preferences,
                             MutableState globalLoading, MutableState errorMessage, MutableState showLogoutDialog,
                             MutableState searchText, MutableState stockFilter, MutableState swipeRefreshing,
                             MutableState showSwipeRefresh, MutableState showFilterSheet, MutableState showSearchBar,
                             MutableState dialogState,
                             SnapshotStateList selectedItems,
                             NavHostController navController,
                             UserRepository userRepository,
                             CustomerSyncManager customerSyncManager, LeadSyncManager leadSyncManager, MovementSyncManager movementSyncManager, ProductSyncManager productSyncManager,
                             RefundSyncManager refundSyncManager, SaleSyncManager saleSyncManager, UserSyncManager userSyncManager) {
        this.navController = navController;
        this.userRepository = userRepository;
        this.coroutineScope = coroutineScope;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
        this.customerSyncManager = customerSyncManager;
        this.saleSyncManager = saleSyncManager;
        this.refundSyncManager = refundSyncManager;
        this.leadSyncManager = leadSyncManager;
        this.userSyncManager = userSyncManager;
        this.preferences = preferences;
        this.appCallbacks = appCallbacks;
        this.globalLoading = globalLoading;
        this.errorMessage = errorMessage;
        this.showLogoutDialog = showLogoutDialog;
        this.selectedItems = selectedItems;
        this.searchText = searchText;
        this.stockFilter = stockFilter;
        this.swipeRefreshing = swipeRefreshing;
        this.showSwipeRefresh = showSwipeRefresh;
        this.showFilterSheet = showFilterSheet;
        this.showSearchBar = showSearchBar;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The first argument must be PaddingValues; any other type throws ClassCastException
        // before mainContent runs. The padding is not applied here, only passed on after the
        // captured values.
        androidx.compose.foundation.layout.PaddingValues scope = (androidx.compose.foundation.layout.PaddingValues) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing means a null third argument throws NullPointerException; otherwise the value is
        // forwarded unchanged.
        int changed = (Integer) changedArg;
        // This argument order is the contract with mainContent: the captured fields come first in
        // field-declaration order, then the padding, the composer and the flags.
        return AppKt.mainContent(this.navController, this.userRepository, this.coroutineScope, this.productSyncManager,
                this.movementSyncManager, this.customerSyncManager, this.saleSyncManager, this.refundSyncManager,
                this.leadSyncManager, this.userSyncManager, this.preferences, this.appCallbacks, this.globalLoading,
                this.errorMessage, this.showLogoutDialog, this.selectedItems, this.searchText, this.stockFilter,
                this.swipeRefreshing, this.showSwipeRefresh, this.showFilterSheet, this.showSearchBar,
                this.dialogState, scope, composer, changed);
    }
}
