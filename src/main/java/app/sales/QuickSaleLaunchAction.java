/*
 * Starts a quick-sale checkout from a click. invoke first calls recallState with the processing
 * state and true. It then launches a QuickSaleCheckout coroutine in the captured scope and returns
 * Unit at once, without waiting for it. The twenty fields are the repositories, sync managers,
 * Compose state holders and snapshot lists that the checkout takes. They are read into locals and
 * handed over positionally, so the action holds nothing beyond these captured references and the
 * total.
 */
package app.sales;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.RefundRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

import java.util.Set;

public final class QuickSaleLaunchAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Used twice: passed to recallState in invoke, and handed to the checkout, where it sits after
     * movementSyncManager rather than in field order.
     */
    public final MutableState processingState;
    public final SaleRepository saleRepository;
    public final SnapshotStateList cartItems;
    /**
     * A primitive captured once when the action is built, so later cart changes do not alter it;
     * cartItems, by contrast, holds the list reference itself.
     */
    public final double totalAmount;
    public final User user;
    /**
     * The selected-id set as captured at construction; it is handed to the checkout without being
     * read here.
     */
    public final Set selectedProductIds;
    public final MutableState saleDateState;
    public final MutableState discountState;
    public final MutableState paymentState;
    public final ProductRepository productRepository;
    public final InventoryMovementRepository inventoryMovementRepository;
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;
    public final MutableState resultState;
    public final MutableState errorState;
    public final RefundRepository refundRepository;
    public final SnapshotStateList recentSales;
    public final SnapshotStateList pendingItems;
    public final MutableState dialogState;

    public QuickSaleLaunchAction(
            kotlinx.coroutines.CoroutineScope coroutineScope,
            MutableState processingState,
            SaleRepository saleRepository,
            SnapshotStateList cartItems,
            double totalAmount,
            User user,
            Set selectedProductIds,
            MutableState saleDateState,
            MutableState discountState,
            MutableState paymentState,
            ProductRepository productRepository,
            InventoryMovementRepository inventoryMovementRepository,
            ProductSyncManager productSyncManager,
            MovementSyncManager movementSyncManager,
            MutableState resultState,
            MutableState errorState,
            RefundRepository refundRepository,
            SnapshotStateList recentSales,
            SnapshotStateList pendingItems,
            MutableState dialogState
    ) {
         this.coroutineScope = coroutineScope;
         this.processingState = processingState;
         this.saleRepository = saleRepository;
         this.cartItems = cartItems;
         this.totalAmount = totalAmount;
         this.user = user;
         this.selectedProductIds = selectedProductIds;
         this.saleDateState = saleDateState;
         this.discountState = discountState;
         this.paymentState = paymentState;
         this.productRepository = productRepository;
         this.inventoryMovementRepository = inventoryMovementRepository;
         this.productSyncManager = productSyncManager;
         this.movementSyncManager = movementSyncManager;
         this.resultState = resultState;
         this.errorState = errorState;
         this.refundRepository = refundRepository;
         this.recentSales = recentSales;
         this.pendingItems = pendingItems;
         this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        MutableState processingState = this.processingState;
        // This runs synchronously on the calling thread before launch, so whatever it does to
        // processingState is done before the checkout coroutine can start.
        QuickSaleScreenKt.recallState(processingState, true);
        SaleRepository repository = this.saleRepository;
        SnapshotStateList cartItems = this.cartItems;
        double totalAmount = this.totalAmount;
        User user = this.user;
        // The scope serves both as the receiver of launch and as a constructor argument of the
        // checkout.
        kotlinx.coroutines.CoroutineScope coroutineScope = this.coroutineScope;
        Set selectedProductIds = this.selectedProductIds;
        MutableState saleDate = this.saleDateState;
        MutableState discountState = this.discountState;
        MutableState paymentState = this.paymentState;
        ProductRepository productRepository = this.productRepository;
        InventoryMovementRepository inventoryMovementRepository = this.inventoryMovementRepository;
        ProductSyncManager productSyncManager = this.productSyncManager;
        MovementSyncManager movementSyncManager = this.movementSyncManager;
        MutableState resultState = this.resultState;
        MutableState errorState = this.errorState;
        RefundRepository refundRepository = this.refundRepository;
        SnapshotStateList recentSales = this.recentSales;
        SnapshotStateList pendingItems = this.pendingItems;
        MutableState dialogState = this.dialogState;
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body right away on that context's dispatcher. The
        // returned Job is discarded, so this action can neither cancel nor await the checkout. The
        // trailing null is the checkout's completion continuation.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new QuickSaleCheckout(repository, cartItems, totalAmount, user, coroutineScope,
                        selectedProductIds, saleDate, discountState, paymentState, productRepository,
                        inventoryMovementRepository, productSyncManager, movementSyncManager, processingState,
                        resultState, errorState, refundRepository, recentSales, pendingItems, dialogState, null
                )
        );
        // Returns as soon as the coroutine is scheduled; the outcome of the sale is not reported
        // through this return value.
        return kotlin.Unit.INSTANCE;
    }
}
