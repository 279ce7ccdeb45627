/*
 * Two-argument Compose content that binds one amount and renders it with one of four screen
 * functions, chosen by variant. Variant 0 uses the all-sales amount, 1 the purchase-history
 * discount badge, 2 the modern-sales transaction amount, and any other value the quick-sale
 * discount badge. The amount is a primitive double, held unchanged and passed along with the
 * Composer and change mask.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

public final class SalesScreenLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final double amount;

    /**
     * The amount comes first and the variant second, the reverse of the field order.
     */
    public SalesScreenLambda(double d, int i) {
        this.variant = i;
        this.amount = d;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Stores whichever renderer's result the switch picked, so it can be returned once
        // afterward.
        Object obj;
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                int $changed = (Integer) p1;

                obj = AllSalesScreenKt.showAmount(this.amount, $composer, $changed);
                break;
            case 1:
                Composer $composer2 = (Composer) p0;
                int $changed2 = (Integer) p1;

                obj = CustomerPurchaseHistoryScreenKt.renderDiscountBadge(this.amount, $composer2, $changed2);
                break;
            case 2:
                Composer $composer3 = (Composer) p0;
                int $changed3 = (Integer) p1;

                obj = ModernSalesScreenKt.transactionAmountContent(this.amount, $composer3, $changed3);
                break;
            default:
                Composer $composer4 = (Composer) p0;
                int $changed4 = (Integer) p1;

                obj = QuickSaleScreenKt.discountBadge(this.amount, $composer4, $changed4);
                break;
        }
        return obj;
    }
}
