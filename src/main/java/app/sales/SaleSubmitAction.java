package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

/**
 * Launches a restore for kind 0 or a delete for any other kind, for saleId within scope. The click
 * returns at once, and results arrive through the snackbar, the message state and onComplete.
 */
public final class SaleSubmitAction implements H4.a_2 {
    public final int kind;
    public final T4.z_2 scope;
    public final SaleRepository repository;
    public final long saleId;
    public final SnackbarHostState snackbarState;
    public final H4.a_2 onComplete;
    public final MutableState messageState;

    /**
     * Parameter order differs from field order: kind, saleId, onComplete, scope, snackbar,
     * messageState, repository.
     */
    public SaleSubmitAction(int i, long saleId, H4.a_2 unitAction, T4.z_2 coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, SaleRepository saleRepository) {
        this.kind = i;
        this.scope = coroutineScope;
        this.repository = saleRepository;
        this.saleId = saleId;
        this.snackbarState = snackbarHostState;
        this.onComplete = unitAction;
        this.messageState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each call launches a new coroutine; repeated clicks are not merged here.
                T4.B_2.x(this.scope, null, new RestoreSaleCoroutine(this.repository, this.saleId, this.snackbarState, this.onComplete, this.messageState, null), 3);
                break;
            default:
                T4.B_2.x(this.scope, null, new DeleteSaleCoroutine(this.repository, this.saleId, this.snackbarState, this.onComplete, this.messageState, null), 3);
                break;
        }
        return s4.L_2.a;
    }
}
