/*
 * Draws one of two restore buttons on the deleted-sales screen by passing captured screen state to
 * a screen function. The constructor used decides the branch and what the extra field holds: a
 * SnapshotStateList with index 0 for the restore-confirm button, or a fifth MutableState with
 * index 1 for the restore-selected button. invoke then casts extra back to that type, so the index
 * and the stored object match.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;

public final class DeletedSalesContentLambda implements kotlin.jvm.functions.Function2 {
    public final int switching_field;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SnackbarHostState snackbarHostState;
    public final MutableState queryState;
    public final MutableState selectedState;
    public final MutableState confirmState;
    public final MutableState restoringState;
    public final SaleRepository saleRepository;
    public final SnapshotStateSet selectedIds;
    /**
     * Its type depends on the constructor used; reading it with a cast other than the one its
     * branch uses throws ClassCastException.
     */
    public final Object extra;

    public DeletedSalesContentLambda(kotlinx.coroutines.CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, SnapshotStateList snapshotStateList, SnapshotStateSet snapshotStateSet, SaleRepository saleRepository) {
        this.switching_field = 0;
        this.scope = coroutineScope;
        this.saleRepository = saleRepository;
        this.selectedIds = snapshotStateSet;
        this.extra = snapshotStateList;
        this.snackbarHostState = snackbarHostState;
        this.queryState = mutableState;
        this.selectedState = mutableState2;
        this.confirmState = mutableState3;
        this.restoringState = mutableState4;
    }

    /**
     * Same shape as the first constructor except the seventh parameter, whose type alone selects
     * this overload and branch 1.
     */
    public DeletedSalesContentLambda(kotlinx.coroutines.CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, SnapshotStateSet snapshotStateSet, SaleRepository saleRepository) {
        this.switching_field = 1;
        this.scope = coroutineScope;
        this.saleRepository = saleRepository;
        this.selectedIds = snapshotStateSet;
        this.extra = mutableState5;
        this.snackbarHostState = snackbarHostState;
        this.queryState = mutableState;
        this.selectedState = mutableState2;
        this.confirmState = mutableState3;
        this.restoringState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // Both targets take the same captured values in different orders: here the sales
                // list follows selectedIds, while the restore-selected call passes queryState
                // before selectedIds and the extra state last. Unboxing obj2 throws
                // NullPointerException if it is null.
                return DeletedSalesScreenKt.RestoreConfirmButton(this.scope, this.saleRepository, this.selectedIds, (SnapshotStateList) this.extra, this.snackbarHostState, this.queryState, this.selectedState, this.confirmState, this.restoringState, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return DeletedSalesScreenKt.RestoreSelectedButton(this.scope, this.saleRepository, this.queryState, this.selectedIds, this.snackbarHostState, this.selectedState, this.confirmState, this.restoringState, (MutableState) this.extra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
