/*
 * Gives two sale cards a shared column-scope body. The first constructor sets up the deleted-sale
 * card body, the second the refund card of the sale detail screen. invoke casts extra back to the
 * type its variant stored.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.RefundType;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleScreenContent implements kotlin.jvm.functions.Function3 {
    /**
     * Set only by the constructors: 0 for the deleted-sale body, 1 for the refund card; invoke
     * sends every non-zero value to the refund card.
     */
    public final int variant;

    public final Sale sale;

    /** The click callback for variant 0, the refund type for variant 1. */
    public final Object extra;

    public final boolean enabled;

    public final boolean busy;

    public final kotlin.jvm.functions.Function0 onConfirm;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        int c = this.variant;
        androidx.compose.foundation.layout.ColumnScope card = (androidx.compose.foundation.layout.ColumnScope) p0;
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        switch (c) {
            case 0:
                // Argument order differs per callee. The deleted-sale body takes the two flags
                // first and the sale fourth, while the refund card takes the sale first and the
                // flags after the refund type.
                return DeletedSalesScreenKt.deletedSaleCardBody(this.enabled, this.busy, (kotlin.jvm.functions.Function1) this.extra, this.sale, this.onConfirm, card, composer, intValue);
            default:
                return SaleDetailScreenKt.refundCardContent(this.sale, (RefundType) this.extra, this.enabled, this.busy, this.onConfirm, card, composer, intValue);
        }
    }

    public SaleScreenContent(boolean enabled, boolean busy, kotlin.jvm.functions.Function1 onClick, Sale sale, kotlin.jvm.functions.Function0 onConfirm) {
        this.variant = 0;
        this.enabled = enabled;
        this.busy = busy;
        this.extra = onClick;
        this.sale = sale;
        this.onConfirm = onConfirm;
    }

    public SaleScreenContent(Sale sale, RefundType refundType, boolean enabled, boolean busy, kotlin.jvm.functions.Function0 onConfirm) {
        this.variant = 1;
        this.sale = sale;
        this.extra = refundType;
        this.enabled = enabled;
        this.busy = busy;
        this.onConfirm = onConfirm;
    }
}
