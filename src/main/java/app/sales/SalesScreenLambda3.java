/*
 * Turns a text and a long amount into a two-argument Compose lambda for a refund badge. Kind 0
 * calls the modern sales screen's badge content and any other kind calls the quick sale screen's
 * badge text, both receiving the composer and the caller's flag Integer unchanged.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

public final class SalesScreenLambda3 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final String text;
    public final long amount;

    public SalesScreenLambda3(String str, long amount, int i) {
        this.kind = i;
        this.text = str;
        this.amount = amount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ModernSalesScreenKt.refundBadgeContent(this.text, this.amount, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return QuickSaleScreenKt.refundBadgeText(this.text, this.amount, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
