/*
 * Starts a sale restore or delete as a coroutine when invoked, so a click handler can return at
 * once while the repository work runs in the given scope. The launched coroutine receives the
 * repository, sale id, snackbar host, completion callback and message state.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;

public final class SaleSubmitAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final SaleRepository repository;
    public final long saleId;
    public final SnackbarHostState snackbarState;
    public final kotlin.jvm.functions.Function0 onComplete;
    public final MutableState messageState;

    /**
     * The parameter order differs from the field order: kind, sale id, completion callback, scope,
     * snackbar, message state, repository.
     */
    public SaleSubmitAction(int i, long saleId, kotlin.jvm.functions.Function0 unitAction, kotlinx.coroutines.CoroutineScope coroutineScope, SnackbarHostState snackbarHostState, MutableState mutableState, SaleRepository saleRepository) {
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
                // Kind 0 launches RestoreSaleCoroutine and any other kind launches
                // DeleteSaleCoroutine. The Job from launch is not kept, so only cancelling the
                // scope stops the work.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RestoreSaleCoroutine(this.repository, this.saleId, this.snackbarState, this.onComplete, this.messageState, null));
                break;
            default:
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSaleCoroutine(this.repository, this.saleId, this.snackbarState, this.onComplete, this.messageState, null));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
