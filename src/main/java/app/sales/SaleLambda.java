/*
 * Three-argument Compose callback that renders part of a sale, chosen by kind. Kind 0 shows the
 * sale's items inside an AnimatedVisibilityScope; any other kind shows the refund confirmation
 * card content inside a ColumnScope. The scope argument is cast to the receiver the chosen target
 * needs, so a mismatched kind and scope fails with ClassCastException.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleLambda implements kotlin.jvm.functions.Function3
{
    public final int kind;
    /**
     * Sale passed to both targets, captured when the callback is built.
     */
    public final Sale sale;

    public SaleLambda(Sale sale, int kind)
    {
        this.kind = kind;
        this.sale = sale;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed)
    {
        switch(this.kind){
            case 0:{
                androidx.compose.animation.AnimatedVisibilityScope visibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) scope;
                Composer typedComposer = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                return CustomerPurchaseHistoryScreenKt.renderSaleItemsSection(this.sale, visibilityScope, typedComposer, changedFlags);}
            default:{
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer typedComposer = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                return SaleDetailScreenKt.refundConfirmationCardContent(this.sale, columnScope, typedComposer, changedFlags);}
        }
    }
}
