/*
 * Compose callback for the new sale screen that renders the cart either as a panel (kind 0) or as
 * a list (any other kind). Both branches forward the same captured cart list, coroutine scope,
 * key, discount, snackbar host and two state holders, so only the target function differs.
 */
package app.sales;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

public final class NewSaleContentLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    /**
     * Snapshot list of cart entries, passed by reference so the rendered panel or list works on
     * the live cart rather than a copy.
     */
    public final SnapshotStateList items;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final int key;
    public final double discount;
    public final SnackbarHostState snackbarHostState;
    /**
     * Two state holders forwarded untouched; this class neither reads nor writes them.
     */
    public final MutableState paymentState;
    public final MutableState refundState;

    public NewSaleContentLambda(SnapshotStateList items, kotlinx.coroutines.CoroutineScope coroutineScope, int key, double discount, SnackbarHostState snackbarHostState, MutableState paymentState, MutableState refundState, int kind)
    {
        this.kind = kind;
        this.items = items;
        this.scope = coroutineScope;
        this.key = key;
        this.discount = discount;
        this.snackbarHostState = snackbarHostState;
        this.paymentState = paymentState;
        this.refundState = refundState;
    }

    @Override
    public Object invoke(Object composer, Object changed0)
    {
        Composer typedComposer;
        int changed;

        // The mask is unboxed in each branch before the call, and the callee's return value is
        // passed back as is.
        switch(this.kind){
            case 0:{
                typedComposer = (Composer) composer;
                changed = ((Integer) changed0).intValue();
                return NewSaleScreenKt.saleItemsPanel(this.items, this.scope, this.key, this.discount, this.snackbarHostState, this.paymentState, this.refundState, typedComposer, changed);}
            default:{
                typedComposer = (Composer) composer;
                changed = ((Integer) changed0).intValue();
                return NewSaleScreenKt.saleItemsList(this.items, this.scope, this.key, this.discount, this.snackbarHostState, this.paymentState, this.refundState, typedComposer, changed);}
        }
    }
}
