/*
 * Adapts SaleRecorder to the launch block shape. invoke builds a fresh SaleRecorder from the
 * nineteen captured values and suspends in record, so the launching coroutine ends when recording
 * ends. A new recorder is built per invocation, so nothing carries over between launches. The
 * continuation argument is accepted and dropped.
 */
package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.device.AuthRepository
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager
import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod
import com.solsavia.aizahboutiquekmm.domain.model.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.datetime.Instant
import kotlin.coroutines.Continuation

/**
 * The coroutine that RecordSaleAction launches once the payment split is valid: records the cart
 * through SaleRecorder, with the arguments in the order RecordSaleAction passes them.
 */
class RecordSaleCoroutine(
    private val cartItems: SnapshotStateList<CartItem>,
    private val totalAmount: Double,
    private val saleRepository: SaleRepository,
    private val user: User,
    private val authRepository: AuthRepository,
    private val onSuccess: () -> Unit,
    private val scope: CoroutineScope,
    private val customerState: MutableState<CustomerProfile?>,
    private val paymentMethodState: MutableState<PaymentMethod>,
    private val paymentBreakdownState: MutableState<PaymentBreakdown?>,
    private val dateTimeState: MutableState<Instant>,
    private val productRepository: ProductRepository,
    private val movementRepository: InventoryMovementRepository,
    private val saleSyncManager: SaleSyncManager,
    private val productSyncManager: ProductSyncManager,
    private val movementSyncManager: MovementSyncManager,
    private val isRecording: MutableState<Boolean>,
    private val saleCompleted: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * p1 goes unused; SaleRecorder gets the captured scope instead.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // The arguments are positional and must match SaleRecorder's order. isRecording and
        // saleCompleted are both MutableState<Boolean>, so swapping them would still compile and
        // flip which flag is set.
        SaleRecorder(
            cartItems, totalAmount, saleRepository, user, authRepository, onSuccess, scope, customerState,
            paymentMethodState, paymentBreakdownState, dateTimeState, productRepository, movementRepository,
            saleSyncManager, productSyncManager, movementSyncManager, isRecording, saleCompleted, snackbarHostState
        ).record()
    }
}
