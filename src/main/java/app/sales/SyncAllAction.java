/*
 * No-argument action that starts a full sync in the background. invoke copies the captured scope,
 * auth repository, snackbar host, six sync managers, six repositories and eight MutableState
 * holders into a new SyncAllSuspend and launches it in the stored scope. The action itself does no
 * syncing and returns once the coroutine is scheduled. Each call therefore launches its own run,
 * and whatever the run reports happens inside the body, not in this return value.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import app.device.AuthRepository;

import com.solsavia.aizahboutiquekmm.data.repository.CustomerRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.LeadRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.sync.CustomerSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.LeadSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.RefundSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;

public final class SyncAllAction implements kotlin.jvm.functions.Function0 {
    /**
     * Used both as the launch target and as an argument to the body. Cancelling this scope's job
     * cancels any run launched from it.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AuthRepository authRepository;
    /**
     * Handed to the body unchanged; this class never shows a message itself.
     */
    public final SnackbarHostState snackbarHostState;
    /**
     * The six sync managers, and later the six repositories, reach the body in the same order they
     * are declared here: product, movement, sale, refund, lead, customer for managers.
     */
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;
    public final SaleSyncManager saleSyncManager;
    public final RefundSyncManager refundSyncManager;
    public final LeadSyncManager leadSyncManager;
    public final CustomerSyncManager customerSyncManager;
    /**
     * Given to the body ahead of the scope. The seven result states follow after the six
     * repositories.
     */
    public final MutableState statusState;
    public final ProductRepository productRepository;
    public final InventoryMovementRepository inventoryMovementRepository;
    public final SaleRepository saleRepository;
    public final RefundRepository refundRepository;
    public final CustomerRepository customerRepository;
    public final LeadRepository leadRepository;
    /**
     * All seven result states share the untyped MutableState type, so a swap in order would still
     * compile. Their order must match the body's parameters exactly.
     */
    public final MutableState firstResultState;
    public final MutableState secondResultState;
    public final MutableState thirdResultState;
    public final MutableState fourthResultState;
    public final MutableState fifthResultState;
    public final MutableState sixthResultState;
    public final MutableState seventhResultState;

    /**
     * Twenty-three parameters. The seven trailing states are stored as first through seventh in
     * the order given, and the body receives them in that same order.
     */
    public SyncAllAction(kotlinx.coroutines.CoroutineScope coroutineScope, AuthRepository authRepository, SnackbarHostState snackbarHostState, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, SaleSyncManager saleSyncManager, RefundSyncManager refundSyncManager, LeadSyncManager leadSyncManager, CustomerSyncManager customerSyncManager, MutableState mutableState, ProductRepository productRepository, InventoryMovementRepository inventoryMovementRepository, SaleRepository saleRepository, RefundRepository refundRepository, CustomerRepository customerRepository, LeadRepository leadRepository, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.scope = coroutineScope;
        this.authRepository = authRepository;
        this.snackbarHostState = snackbarHostState;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
        this.saleSyncManager = saleSyncManager;
        this.refundSyncManager = refundSyncManager;
        this.leadSyncManager = leadSyncManager;
        this.customerSyncManager = customerSyncManager;
        this.statusState = mutableState;
        this.productRepository = productRepository;
        this.inventoryMovementRepository = inventoryMovementRepository;
        this.saleRepository = saleRepository;
        this.refundRepository = refundRepository;
        this.customerRepository = customerRepository;
        this.leadRepository = leadRepository;
        this.firstResultState = mutableState2;
        this.secondResultState = mutableState3;
        this.thirdResultState = mutableState4;
        this.fourthResultState = mutableState5;
        this.fifthResultState = mutableState6;
        this.sixthResultState = mutableState7;
        this.seventhResultState = mutableState8;
    }

    @Override
    public final Object invoke() {
        // Reads each final field into a local before building the body. The body gets the same
        // references, so it writes through the very MutableState objects this action captured.
        AuthRepository authRepository = this.authRepository;
        SnackbarHostState snackbarHostState = this.snackbarHostState;
        ProductSyncManager productSyncManager = this.productSyncManager;
        MovementSyncManager movementSyncManager = this.movementSyncManager;
        SaleSyncManager saleSyncManager = this.saleSyncManager;
        RefundSyncManager refundSyncManager = this.refundSyncManager;
        LeadSyncManager leadSyncManager = this.leadSyncManager;
        CustomerSyncManager customerSyncManager = this.customerSyncManager;
        MutableState mutableState = this.statusState;
        kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
        ProductRepository productRepository = this.productRepository;
        InventoryMovementRepository inventoryMovementRepository = this.inventoryMovementRepository;
        SaleRepository saleRepository = this.saleRepository;
        RefundRepository refundRepository = this.refundRepository;
        CustomerRepository customerRepository = this.customerRepository;
        LeadRepository leadRepository = this.leadRepository;
        MutableState mutableState2 = this.firstResultState;
        MutableState mutableState3 = this.secondResultState;
        MutableState mutableState4 = this.thirdResultState;
        MutableState mutableState5 = this.fourthResultState;
        MutableState mutableState6 = this.fifthResultState;
        MutableState mutableState7 = this.sixthResultState;
        MutableState mutableState8 = this.seventhResultState;
        // The argument order differs from this constructor's: statusState comes before the scope,
        // and the scope is also passed into the body. The body is given a null continuation, and
        // invoke returns unit as soon as kotlinx.coroutines.BuildersKt.launch returns.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncAllSuspend(authRepository, snackbarHostState, productSyncManager, movementSyncManager, saleSyncManager, refundSyncManager, leadSyncManager, customerSyncManager, mutableState, coroutineScope, productRepository, inventoryMovementRepository, saleRepository, refundRepository, customerRepository, leadRepository, mutableState2, mutableState3, mutableState4, mutableState5, mutableState6, mutableState7, mutableState8, null));
        return kotlin.Unit.INSTANCE;
    }
}
