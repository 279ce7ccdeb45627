/*
 * Captures everything the deleted-sales restore-all button needs and draws that button whenever it
 * is invoked with a composer and flags. There is only one branch, so every call goes to
 * DeletedSalesScreenKt.RestoreAllButton.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;

public final class DeletedSalesScreenLambda implements kotlin.jvm.functions.Function2 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final SnackbarHostState $snackbarHostState;
    public final SaleRepository $saleRepository;
    public final SnapshotStateSet $selectedIds;
    public final SnapshotStateList $sales$delegate;
    public final MutableState $showRestoreConfirm$delegate;
    public final MutableState $showRestoreSelectedConfirm$delegate;
    public final MutableState $query$delegate;
    public final MutableState $selected$delegate;
    public final MutableState $isRestoring$delegate;

    /**
     * The five MutableState parameters land in query, showRestoreConfirm, isRestoring,
     * showRestoreSelectedConfirm and selected, in that order, which differs from the field
     * declaration order; a caller must follow this parameter order.
     */
    public DeletedSalesScreenLambda(kotlinx.coroutines.CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, SnapshotStateList snapshotStateList, SnapshotStateSet snapshotStateSet, SaleRepository saleRepository) {
        this.$scope = coroutineScope;
        this.$saleRepository = saleRepository;
        this.$sales$delegate = snapshotStateList;
        this.$selectedIds = snapshotStateSet;
        this.$snackbarHostState = snackbarHostState;
        this.$query$delegate = mutableState;
        this.$showRestoreConfirm$delegate = mutableState2;
        this.$isRestoring$delegate = mutableState3;
        this.$showRestoreSelectedConfirm$delegate = mutableState4;
        this.$selected$delegate = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException when the flags argument is null.
        int intValue = (Integer) obj2;
        // The states go out as query, showRestoreConfirm, isRestoring, showRestoreSelectedConfirm
        // and selected, matching the constructor order rather than the declaration order, after
        // the scope, repository, sales list, selected ids and snackbar host.
        return DeletedSalesScreenKt.RestoreAllButton(this.$scope, this.$saleRepository, this.$sales$delegate, this.$selectedIds, this.$snackbarHostState, this.$query$delegate, this.$showRestoreConfirm$delegate, this.$isRestoring$delegate, this.$showRestoreSelectedConfirm$delegate, this.$selected$delegate, composer, intValue);
    }
}
