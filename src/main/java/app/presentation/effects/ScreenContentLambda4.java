/*
 * Holds the captured state for one of three screen bodies and, when invoked with padding, Composer
 * and changed flags, forwards everything to that screen's content function. Each constructor fixes
 * kind (0 calls ProductDetailScreenKt.screenContent, 1 calls DeletedSalesContent, 2 calls
 * saleDetailScreen) and stores its arguments into the same shared fields. As a result, a field's
 * runtime type depends on which constructor ran. invoke casts each field back to the type its own
 * constructor stored, so reading a field under another kind's cast would throw ClassCastException.
 * All fields are final and only the constructors write them, so kind and the captures never change
 * after creation.
 */
package app.presentation.effects;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import androidx.compose.foundation.layout.PaddingValues;

import com.solsavia.aizahboutiquekmm.data.repository.InventoryMovementRepository;
import com.solsavia.aizahboutiquekmm.data.repository.ProductRepository;
import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.data.sync.MovementSyncManager;
import com.solsavia.aizahboutiquekmm.data.sync.ProductSyncManager;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

/**
 * Shared content lambda for three screens; the Object fields hold different types depending on {@code kind}.
 */
public final class ScreenContentLambda4 implements kotlin.jvm.functions.Function3 {
    /**
     * Selects the branch in invoke. It is set to 0, 1 or 2 by the constructor used; any value
     * other than 0 or 1 takes the sale detail branch.
     */
    public final int kind;
    /**
     * Holds the product repository for kind 0, a SnapshotStateList for kind 1 and a one-argument
     * callback for kind 2.
     */
    public final Object productRepository;
    /**
     * Holds the movement repository for kind 0, a one-argument callback for kind 1 and a
     * MutableState for kind 2.
     */
    public final Object movementRepository;
    /**
     * A no-argument callback for kinds 0 and 2, but the SnackbarHostState for kind 1.
     */
    public final Object onDismiss;
    /**
     * A CoroutineScope for kinds 0 and 1, and a one-argument callback for kind 2.
     */
    public final Object stateHolder;
    /**
     * Movement sync manager for kind 0, a SnapshotStateSet for kind 1 and a MutableState for kind
     * 2.
     */
    public final Object movementSync;
    /**
     * Product sync manager for kind 0, the SaleRepository for kind 1 and a MutableState for kind
     * 2.
     */
    public final Object productSync;
    /**
     * Every constructor fills these seven states, but each screen function receives them in its
     * own argument order, so check the call before moving one.
     */
    public final MutableState quantity;
    public final MutableState selectedProduct;
    public final MutableState stockValue;
    public final MutableState loading;
    public final MutableState errorMessage;
    public final MutableState expanded;
    public final MutableState sheetVisible;

    /**
     * Kind 0 constructor. The seven MutableState parameters are stored in the same order that
     * screenContent later receives them.
     */
    public ScreenContentLambda4(kotlinx.coroutines.CoroutineScope coroutineScope, ProductRepository productRepository, InventoryMovementRepository inventoryMovementRepository, ProductSyncManager productSyncManager, MovementSyncManager movementSyncManager, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, kotlin.jvm.functions.Function0 unitAction) {
        this.kind = 0;
        this.stateHolder = coroutineScope;
        this.productRepository = productRepository;
        this.movementRepository = inventoryMovementRepository;
        this.productSync = productSyncManager;
        this.movementSync = movementSyncManager;
        this.selectedProduct = mutableState;
        this.quantity = mutableState2;
        this.stockValue = mutableState3;
        this.loading = mutableState4;
        this.errorMessage = mutableState5;
        this.expanded = mutableState6;
        this.sheetVisible = mutableState7;
        this.onDismiss = unitAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = kind;
        switch (i) {
            case 0:
                // In every case obj is the PaddingValues, obj2 the Composer and obj3 the Integer of
                // changed flags.
                PaddingValues provideAppScope = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // The casts restore the kind 0 types. Padding, Composer and flags go last, as the
                // screen function expects.
                return ProductDetailScreenKt.screenContent((kotlinx.coroutines.CoroutineScope) stateHolder, (ProductRepository) productRepository, (InventoryMovementRepository) movementRepository, (ProductSyncManager) productSync, (MovementSyncManager) movementSync, selectedProduct, quantity, stockValue, loading, errorMessage, expanded, sheetVisible, (kotlin.jvm.functions.Function0) onDismiss, provideAppScope, composer, intValue);
            case 1:
                PaddingValues provideAppScope2 = (PaddingValues) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                // Kind 1 reads productRepository as a SnapshotStateList and onDismiss as a
                // SnackbarHostState, matching what the kind 1 constructor stored.
                return DeletedSalesScreenKt.DeletedSalesContent((SnapshotStateList) productRepository, selectedProduct, (kotlin.jvm.functions.Function1) movementRepository, (kotlinx.coroutines.CoroutineScope) stateHolder, (SaleRepository) productSync, (SnapshotStateSet) movementSync, quantity, stockValue, (SnackbarHostState) onDismiss, loading, errorMessage, expanded, sheetVisible, provideAppScope2, composer2, intValue2);
            default:
                PaddingValues provideAppScope3 = (PaddingValues) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                // Here movementRepository, productSync and movementSync are passed as
                // MutableState.
                return SaleDetailScreenKt.saleDetailScreen(selectedProduct, quantity, (kotlin.jvm.functions.Function0) onDismiss, (kotlin.jvm.functions.Function1) stateHolder, (kotlin.jvm.functions.Function1) productRepository, stockValue, loading, errorMessage, expanded, sheetVisible, (MutableState) movementRepository, (MutableState) productSync, (MutableState) movementSync, provideAppScope3, composer3, intValue3);
        }
    }

    /**
     * Kind 2 constructor. The two Function1 parameters go into stateHolder and productRepository,
     * and the last three MutableStates go into movementRepository, productSync and movementSync.
     */
    public ScreenContentLambda4(MutableState mutableState, MutableState mutableState2, kotlin.jvm.functions.Function0 unitAction, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10) {
        this.kind = 2;
        this.selectedProduct = mutableState;
        this.quantity = mutableState2;
        this.onDismiss = unitAction;
        this.stateHolder = valueCallback;
        this.productRepository = valueCallback2;
        this.stockValue = mutableState3;
        this.loading = mutableState4;
        this.errorMessage = mutableState5;
        this.expanded = mutableState6;
        this.sheetVisible = mutableState7;
        this.movementRepository = mutableState8;
        this.productSync = mutableState9;
        this.movementSync = mutableState10;
    }

    /**
     * Kind 1 constructor. The SnackbarHostState lands in onDismiss and the SaleRepository lands in
     * productSync.
     */
    public ScreenContentLambda4(SnapshotStateList snapshotStateList, MutableState mutableState, kotlin.jvm.functions.Function1 valueCallback, kotlinx.coroutines.CoroutineScope coroutineScope, SaleRepository saleRepository, SnapshotStateSet snapshotStateSet, MutableState mutableState2, MutableState mutableState3, SnackbarHostState snackbarHostState, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        this.kind = 1;
        this.productRepository = snapshotStateList;
        this.selectedProduct = mutableState;
        this.movementRepository = valueCallback;
        this.stateHolder = coroutineScope;
        this.productSync = saleRepository;
        this.movementSync = snapshotStateSet;
        this.quantity = mutableState2;
        this.stockValue = mutableState3;
        this.onDismiss = snackbarHostState;
        this.loading = mutableState4;
        this.errorMessage = mutableState5;
        this.expanded = mutableState6;
        this.sheetVisible = mutableState7;
    }
}
