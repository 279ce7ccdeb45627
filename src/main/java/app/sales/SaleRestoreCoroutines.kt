package app.sales

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository
import com.solsavia.aizahboutiquekmm.domain.model.RefundType
import com.solsavia.aizahboutiquekmm.domain.model.Sale
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** [deleteSaleCoroutine] as the coroutine block that [SaleSubmitAction] launches (the continuation is launch's). */
class DeleteSaleCoroutine(
    private val saleRepository: SaleRepository,
    private val saleId: Long,
    private val snackbarHostState: SnackbarHostState,
    private val onDeleted: () -> Unit,
    private val deleting: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteSaleCoroutine(saleRepository, saleId, snackbarHostState, onDeleted, deleting)
}

/** [restoreSaleCoroutine] as the coroutine block that [SaleSubmitAction] launches. */
class RestoreSaleCoroutine(
    private val saleRepository: SaleRepository,
    private val saleId: Long,
    private val snackbarHostState: SnackbarHostState,
    private val onRestored: () -> Unit,
    private val restoring: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = restoreSaleCoroutine(saleRepository, saleId, snackbarHostState, onRestored, restoring)
}

/** [validateRestoreSale] as the coroutine block that [SaleSelectAction] launches. */
class ValidateRestoreSale(
    private val saleRepository: SaleRepository,
    private val sale: Sale,
    private val snackbarHostState: SnackbarHostState,
    private val deletedCustomer: MutableState<Pair<Long, String>?>,
    private val lastRestoredId: MutableState<Long?>,
    private val customerDeletedDialog: MutableState<Boolean>,
    private val restoreDialog: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        validateRestoreSale(saleRepository, sale, snackbarHostState, deletedCustomer, lastRestoredId, customerDeletedDialog, restoreDialog)
}

/** A refund of one sale line: how many were refunded, by which kind of refund, and whether that was all of them. */
data class RefundItemInfo(val refundedQuantity: Int, val refundType: RefundType, val isFullyRefunded: Boolean)
