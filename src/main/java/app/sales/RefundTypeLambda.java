/*
 * Compose callback that renders a refund type as its icon (kind 0) or as its text display (any
 * other kind), forwarding the unboxed change mask and returning the target's result.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.RefundType;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;

public final class RefundTypeLambda implements kotlin.jvm.functions.Function2
{
    public final int kind;
    /**
     * Refund type shown by either kind, captured when the callback is built.
     */
    public final RefundType refundType;

    public RefundTypeLambda(RefundType refundType, int kind)
    {
        this.kind = kind;
        this.refundType = refundType;
    }

    @Override
    public Object invoke(Object composer, Object changed0)
    {
        int kind = this.kind;
        Composer typedComposer = (Composer) composer;
        int changed = ((Integer) changed0).intValue();
        switch(kind){
            case 0:{
                return AllSalesScreenKt.refundTypeIcon(this.refundType, typedComposer, changed);}
            default:{
                return AllSalesScreenKt.showRefundType(this.refundType, typedComposer, changed);}
        }
    }
}
