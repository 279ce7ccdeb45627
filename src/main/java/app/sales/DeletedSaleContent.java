/*
 * Bundles everything needed to draw one deleted-sale card. On invoke it passes the sale, its two
 * flags, three callbacks, the Composer and the stored changed mask to deletedSaleCard, then
 * returns Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;

public final class DeletedSaleContent implements kotlin.jvm.functions.Function2 {
    public final Sale sale;

    public final boolean enabled;

    /**
     * enabled and busy are forwarded in this order; because both are boolean, swapping them at the
     * call site would compile without complaint.
     */
    public final boolean busy;

    public final kotlin.jvm.functions.Function1 onClick;

    public final kotlin.jvm.functions.Function0 onConfirm;

    public final kotlin.jvm.functions.Function0 onDismiss;

    public final int changed;

    public DeletedSaleContent(Sale sale, boolean enabled, boolean busy, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function0 onConfirm, kotlin.jvm.functions.Function0 onDismiss, int changed) {
        this.sale = sale;
        this.enabled = enabled;
        this.busy = busy;
        this.onClick = onClick;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        DeletedSalesScreenKt.deletedSaleCard(this.sale, this.enabled, this.busy, this.onClick, this.onConfirm, this.onDismiss, composer, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
