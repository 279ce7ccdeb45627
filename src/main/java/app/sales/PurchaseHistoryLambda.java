/*
 * Three-argument Compose callback that renders a payment preference either as column content (kind
 * 0) or as a lazy list item (any other kind). Three captured integers are forwarded in the same
 * order to both targets, and the incoming scope is cast to the receiver type the chosen target
 * needs.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;

public final class PurchaseHistoryLambda implements kotlin.jvm.functions.Function3
{
    public final int kind;
    public final int second;
    public final int third;
    public final int first;

    /**
     * Parameters are stored by name, so the order second, third, first here is also the order
     * invoke forwards them in.
     */
    public PurchaseHistoryLambda(int second, int third, int first, int kind)
    {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed)
    {
        switch(this.kind){
            case 0:{
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) scope;
                Composer typedComposer = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                return CustomerPurchaseHistoryScreenKt.renderPaymentPreferenceContent(this.second, this.third, this.first, columnScope, typedComposer, changedFlags);}
            default:{
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
                Composer typedComposer = (Composer) composer;
                int changedFlags = ((Integer) changed).intValue();
                return CustomerPurchaseHistoryScreenKt.renderPaymentPreferenceItem(this.second, this.third, this.first, lazyItemScope, typedComposer, changedFlags);}
        }
    }
}
