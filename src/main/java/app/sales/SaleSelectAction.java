/*
 * Click action that makes one sale the only selected sale, switches the restore mode to single and
 * launches a validation coroutine for that sale in the captured scope. The selection set, restore
 * mode and four restore states are shared snapshot state, so the screen sees the selection change
 * right away while validation runs on its own afterwards.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateSet;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class SaleSelectAction
        implements Function0 {

    public final SnapshotStateSet selectedSaleIds;
    public final Sale sale;
    public final CoroutineScope scope;
    public final MutableState restoreModeState;
    public final SaleRepository saleRepository;
    public final SnackbarHostState snackbarHostState;
    public final MutableState firstRestoreState;
    public final MutableState secondRestoreState;
    public final MutableState thirdRestoreState;
    public final MutableState fourthRestoreState;

    public SaleSelectAction(final SnapshotStateSet snapshotStateSet, final Sale sale, final CoroutineScope coroutineScope, final MutableState restoreModeState, final SaleRepository saleRepository, final SnackbarHostState snackbarHostState, final MutableState firstRestoreState, final MutableState secondRestoreState, final MutableState thirdRestoreState, final MutableState fourthRestoreState) {
        this.selectedSaleIds = snapshotStateSet;
        this.sale = sale;
        this.scope = coroutineScope;
        this.restoreModeState = restoreModeState;
        this.saleRepository = saleRepository;
        this.snackbarHostState = snackbarHostState;
        this.firstRestoreState = firstRestoreState;
        this.secondRestoreState = secondRestoreState;
        this.thirdRestoreState = thirdRestoreState;
        this.fourthRestoreState = fourthRestoreState;
    }

    @Override
    public final Object invoke() {
        // Clearing first leaves exactly one id in the set, whether other sales were selected
        // before or this sale already was.
        selectedSaleIds.clear();
        selectedSaleIds.add(sale.getId());
        // Set before the launch, so the mode is already single by the time the validation
        // coroutine starts.
        restoreModeState.setValue(RestoreMode.SINGLE);
        // Null continuation: the coroutine is given its continuation when launch starts it.
        final ValidateRestoreSale validateRestoreSale = new ValidateRestoreSale(saleRepository, sale, snackbarHostState, firstRestoreState, secondRestoreState, thirdRestoreState, fourthRestoreState, null);
        // launch returns at once, so invoke returns Unit while validation is still pending.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, validateRestoreSale);
        return Unit.INSTANCE;
    }
}
