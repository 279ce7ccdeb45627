/*
 * Captures the navigation controller, user repository, coroutine scope, seven sync managers,
 * preferences, a content wrapper function and a set of Compose states, then renders the app
 * content each time Compose invokes it with a Composer and change flags. All captured references
 * are final and set once in the constructor, so every invocation hands the same objects to
 * AppKt.appContent. Only the values held inside the states can differ between calls. Construction
 * comes first, then any number of invoke calls from composition.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavHostController;

import app.preferences.AppPreferences;

import com.solsavia.aizahboutiquekmm.AppKt;
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.UserSyncManager;

public final class AppContentLambda implements kotlin.jvm.functions.Function2 {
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
    public final AppPreferences appDependencies;
    /**
     * Received as action4 and passed untouched as the twelfth argument of appContent; this class
     * never calls it itself.
     */
    public final kotlin.jvm.functions.Function4 contentWrapper;
    public final MutableState selectedCustomerState;
    public final MutableState cartItemsState;
    public final MutableState screenStateR;
    public final SnapshotStateList snapshotList;
    public final MutableState stateT;
    public final MutableState stateU;
    public final MutableState stateV;
    public final MutableState stateW;
    public final MutableState stateX;
    public final MutableState stateY;
    public final MutableState stateZ;

    /**
     * Parameter order differs from field order. The seven sync managers arrive alphabetically
     * (customer, lead, movement, product, refund, sale, user). mutableState through mutableState3
     * become selectedCustomerState, cartItemsState and screenStateR, and mutableState4 through
     * mutableState10 map in sequence to stateT through stateZ. The ten MutableState parameters
     * share one type, so swapping two still compiles and silently rebinds the state.
     */
    public AppContentLambda(kotlin.jvm.functions.Function4 action4, kotlinx.coroutines.CoroutineScope coroutineScope, AppPreferences appPreferences, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, SnapshotStateList snapshotStateList, NavHostController navHostController, UserRepository userRepository, CustomerSyncManager customerSyncManager, LeadSyncManager leadSyncManager, MovementSyncManager movementSyncManager, ProductSyncManager productSyncManager, RefundSyncManager refundSyncManager, SaleSyncManager saleSyncManager, UserSyncManager userSyncManager) {
        this.navController = navHostController;
        this.userRepository = userRepository;
        this.coroutineScope = coroutineScope;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
        this.customerSyncManager = customerSyncManager;
        this.saleSyncManager = saleSyncManager;
        this.refundSyncManager = refundSyncManager;
        this.leadSyncManager = leadSyncManager;
        this.userSyncManager = userSyncManager;
        // Holds the AppPreferences passed in, forwarded as the eleventh argument of appContent.
        this.appDependencies = appPreferences;
        this.contentWrapper = action4;
        this.selectedCustomerState = mutableState;
        this.cartItemsState = mutableState2;
        this.screenStateR = mutableState3;
        this.snapshotList = snapshotStateList;
        this.stateT = mutableState4;
        this.stateU = mutableState5;
        this.stateV = mutableState6;
        this.stateW = mutableState7;
        this.stateX = mutableState8;
        this.stateY = mutableState9;
        this.stateZ = mutableState10;
    }

    @Override
    public final Object invoke(Object composerParam, Object changedParam) {
        Composer composer = (Composer) composerParam;
        // Unboxing the change flags throws NullPointerException if null is passed, and a
        // non-Integer value throws ClassCastException.
        int intValue = ((Integer) changedParam).intValue();
        // Passes the sync managers in product, movement, customer, sale, refund, lead, user order,
        // unlike the constructor, then the states and finally the composer and flags; whatever
        // appContent returns is returned unchanged.
        return AppKt.appContent(this.navController, this.userRepository, this.coroutineScope, this.productSyncManager, this.movementSyncManager, this.customerSyncManager, this.saleSyncManager, this.refundSyncManager, this.leadSyncManager, this.userSyncManager, this.appDependencies, this.contentWrapper, selectedCustomerState, cartItemsState, screenStateR, snapshotList, stateT, stateU, stateV, stateW, stateX, stateY, stateZ, composer, intValue);
    }
}
