/*
 * Packs a sale, a refund type, a dismiss action and an Int into a two-argument composable that
 * renders refund content from one of two screens. Kind 0 uses the modern sales screen version and
 * every other kind uses the quick sale version.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.RefundType;
import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Реализует Function2 (Composer, Int); вместо переданного Int используется сохранённый changed
public final class SaleRefundContent2 implements Function2 {
    public final int kind;
    public final Sale sale;
    public final RefundType refundType;
    public final Function0 onDismiss;
    public final int changed;


    /**
     * The first int is stored as changed and the second as kind. Swapping them at a call site
     * still compiles, but it changes both the branch taken and the value passed on.
     */
    public SaleRefundContent2(Sale sale, RefundType refundType, Function0 unitAction, int i, int i2) {
        this.kind = i2;
        this.sale = sale;
        this.refundType = refundType;
        this.onDismiss = unitAction;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Sale sale = this.sale;
        switch (i) {
            case 0:
                ModernSalesScreenKt.saleRefundContent(sale, this.refundType, this.onDismiss, composer, this.changed);
                break;
            default:
                QuickSaleScreenKt.saleRefundContent(sale, this.refundType, this.onDismiss, composer, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
