package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.RefundType;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

/**
 * Builds a transaction card from sale, note and refundType. Kind 0 uses the modern sales screen
 * and any other value uses the quick sale screen. Both calls take the same argument order, and the
 * first argument is cast to androidx.compose.foundation.layout.ColumnScope.
 */
public final class SaleRefundContent implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final Sale sale;
    public final String note;
    public final RefundType refundType;

    public SaleRefundContent(Sale sale, String str, RefundType refundType, int i) {
        this.kind = i;
        this.sale = sale;
        this.note = str;
        this.refundType = refundType;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return ModernSalesScreenKt.transactionCardContent(this.sale, this.note, this.refundType, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return QuickSaleScreenKt.transactionCardContent(this.sale, this.note, this.refundType, (androidx.compose.foundation.layout.ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
