/*
 * Validates a split CASH-and-UPI payment for a new sale and, when it passes, marks recording as
 * started and launches RecordSaleCoroutine in the given scope. invoke runs on the caller's thread
 * and itself reads only the payment method, breakdown, total and recording flag. Every captured
 * repository, sync manager, state holder and callback is forwarded to the coroutine, and invoke
 * returns without waiting for it.
 */
package app.sales;

import app.ui.wrappers.ComposeHelpers;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.device.AuthRepository;
import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.SaleSyncManager;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentBreakdown;
import com.solsavia.aizahboutiquekmm.domain.model.PaymentMethod;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class RecordSaleAction implements kotlin.jvm.functions.Function0 {
    public final InventoryMovementRepository inventoryMovementRepository;
    public final SaleSyncManager saleSyncManager;
    public final ProductSyncManager productSyncManager;
    public final MovementSyncManager movementSyncManager;
    public final ProductRepository productRepository;
    public final SnackbarHostState snackbarHostState;
    public final MutableState saleNote;
    public final MutableState paymentMethod;
    /**
     * Sale total that the split amounts are checked against; it is fixed at construction, so a
     * changed total needs a new instance.
     */
    public final double totalAmount;
    public final SnapshotStateList cartItems;
    public final MutableState isRecording;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final User user;
    public final MutableState customer;
    public final SaleRepository saleRepository;
    public final MutableState discount;
    public final kotlin.jvm.functions.Function0 onSuccess;
    public final MutableState paymentBreakdown;
    public final AuthRepository authRepository;

    /**
     * The first argument is the sale total; the remaining parameters are stored under matching
     * field names.
     */
    public RecordSaleAction(double d, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState paymentMethod, MutableState paymentBreakdown, MutableState isRecording, SnapshotStateList cartItems, SaleRepository saleRepository, User user, AuthRepository authRepository, kotlin.jvm.functions.Function0 onSuccess, MutableState discount, MutableState customer, ProductRepository productRepository, InventoryMovementRepository inventoryMovementRepository, SaleSyncManager saleSyncManager, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, MutableState saleNote, SnackbarHostState snackbarHostState) {
        this.totalAmount = d;
        this.scope = coroutineScope;
        this.paymentMethod = paymentMethod;
        this.paymentBreakdown = paymentBreakdown;
        this.isRecording = isRecording;
        this.cartItems = cartItems;
        this.saleRepository = saleRepository;
        this.user = user;
        this.authRepository = authRepository;
        this.onSuccess = onSuccess;
        this.discount = discount;
        this.customer = customer;
        this.productRepository = productRepository;
        this.inventoryMovementRepository = inventoryMovementRepository;
        this.saleSyncManager = saleSyncManager;
        this.productSyncManager = productSyncManager;
        this.movementSyncManager = movementSyncManager;
        this.saleNote = saleNote;
        this.snackbarHostState = snackbarHostState;
    }

    @Override
    public final Object invoke() {
        // The condition below holds exactly when a breakdown is set; the CASH and UPI clauses
        // change nothing, so any method without a breakdown skips the checks.
        String validationError;
        // Only a split payment breakdown is validated; an empty message means the sale may be recorded.
        if ((this.paymentMethod.getValue() != PaymentMethod.CASH || this.paymentBreakdown.getValue() != null)
                && (this.paymentMethod.getValue() != PaymentMethod.UPI || this.paymentBreakdown.getValue() != null)
                && this.paymentBreakdown.getValue() != null) {
            PaymentBreakdown breakdown = (PaymentBreakdown) this.paymentBreakdown.getValue();
            // A breakdown that reads null on this second read also counts as valid.
            if (breakdown != null) {
                double cash = breakdown.getCash();
                double upi = breakdown.getUpi();
                // Both parts must be strictly positive: cash 0 with UPI 500 fails here, as does
                // any negative amount.
                if (cash <= 0.0d || upi <= 0.0d) {
                    validationError = "Enter valid amounts for both CASH and UPI";
                } else if (cash > this.totalAmount || upi > this.totalAmount) {
                    // Neither part may exceed the total on its own; with a total of 1000, cash
                    // 1200 and UPI 50 stop here before the sum is checked.
                    validationError = ComposeHelpers.concat("Amount cannot exceed \u20b9", NewSaleScreenKt.formatAmount(this.totalAmount));
                } else {
                    double totalAmount = cash + upi;
                    // A gap of up to 0.01 is accepted to absorb floating-point rounding; a total
                    // of 1000 with cash 600 and UPI 300 sums to 900, a gap of 100, so the message
                    // reports both amounts.
                    validationError = Math.abs(totalAmount - this.totalAmount) > 0.01d ? ComposeHelpers.concat("Total should be \u20b9", NewSaleScreenKt.formatAmount(this.totalAmount), ", but got \u20b9", NewSaleScreenKt.formatAmount(totalAmount)) : "";
                }
            } else {
                validationError = "";
            }
        } else {
            validationError = "";
        }
        // Any non-empty message ends the action here: nothing is launched, the message is not
        // shown by this method, and isRecording stays as it was.
        if (validationError.length() == 0) {
            // Set on the caller's thread before the launch, so the flag is already true by the
            // time the coroutine starts.
            this.isRecording.setValue(Boolean.TRUE);
            // Console banner marking the start of recording; it has no effect on state.
            System.out.println((Object) "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            System.out.println((Object) "\ud83d\uded2 Starting Sale Recording Process");
            System.out.println((Object) "\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            // Launched with an empty extra context and DEFAULT start, so it runs under the scope's
            // own dispatcher and job; the returned Job is not kept, so invoke neither waits for
            // nor can cancel the recording.
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecordSaleCoroutine(this.cartItems, this.totalAmount, this.saleRepository, this.user, this.authRepository, this.onSuccess, this.scope, this.discount, this.paymentMethod, this.paymentBreakdown, this.customer, this.productRepository, this.inventoryMovementRepository, this.saleSyncManager, this.productSyncManager, this.movementSyncManager, this.isRecording, this.saleNote, this.snackbarHostState, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
