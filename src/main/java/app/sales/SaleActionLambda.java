/*
 * Two-argument Compose content that binds one sale and, by variant, draws one view of it. Variant
 * 0 draws the transaction content, 1 the item title and 2 the detail view, all on the all-sales
 * screen; any other value draws the payment-method label on the deleted-sales screen. invoke casts
 * the Composer and change mask and passes them through with the sale.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;

public final class SaleActionLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Sale sale;

    public SaleActionLambda(Sale sale, int i) {
        this.variant = i;
        this.sale = sale;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                // There is no scope receiver here, unlike the three-argument card lambdas: p0 is
                // the Composer itself, and p1 is the change mask.
                int $changed = (Integer) p1;

                return AllSalesScreenKt.saleTransactionContent(this.sale, $composer, $changed);
            case 1:
                Composer $composer2 = (Composer) p0;
                int $changed2 = (Integer) p1;

                return AllSalesScreenKt.saleItemTitle(this.sale, $composer2, $changed2);
            case 2:
                Composer $composer3 = (Composer) p0;
                int $changed3 = (Integer) p1;

                return AllSalesScreenKt.showSaleDetail(this.sale, $composer3, $changed3);
            default:
                Composer $composer4 = (Composer) p0;
                int $changed4 = (Integer) p1;

                return DeletedSalesScreenKt.PaymentMethodLabel(this.sale, $composer4, $changed4);
        }
    }
}
