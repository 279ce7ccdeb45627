/*
 * Adapts a refund-type badge call to a two-argument Compose lambda. Kind 0 renders through the
 * modern sales screen and any other kind through the quick sale screen, and the result is Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.RefundType;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

public final class RefundTypeLambda2 implements kotlin.jvm.functions.Function2 {
    public final RefundType refundType;
    public final int changed;
    public final int kind;

    public RefundTypeLambda2(RefundType refundType, int i, int i2) {
        this.kind = i2;
        this.refundType = refundType;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                ModernSalesScreenKt.showRefundBadge(this.refundType, composer, this.changed);
                break;
            default:
                QuickSaleScreenKt.updateRefundBadge(this.refundType, composer, this.changed);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
