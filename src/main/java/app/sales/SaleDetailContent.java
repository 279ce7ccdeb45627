/*
 * Replays a discount editor call as a two-argument Compose lambda. Every captured value, from
 * amount and text through the discount type, both callbacks, enabled, and the confirm and cancel
 * actions, is passed to SaleDetailScreenKt.discountEditor in constructor order. Invoke returns
 * Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleDetailContent implements kotlin.jvm.functions.Function2 {
    public final double amount;
    public final String text;
    public final DiscountType discountType;
    public final kotlin.jvm.functions.Function1 onDiscountChange;
    public final kotlin.jvm.functions.Function1 onMethodChange;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onConfirm;
    public final kotlin.jvm.functions.Function0 onCancel;
    /**
     * The flags given to discountEditor come only from this field. The Integer received by invoke
     * is read and dropped, so it must be a non-null Integer or the cast fails first.
     */
    public final int changedFlags;

    public SaleDetailContent(double d, String str, DiscountType discountType, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, boolean enabled, kotlin.jvm.functions.Function0 unitAction, kotlin.jvm.functions.Function0 unitAction2, int i) {
        this.amount = d;
        this.text = str;
        this.discountType = discountType;
        this.onDiscountChange = valueCallback;
        this.onMethodChange = valueCallback2;
        this.enabled = enabled;
        this.onConfirm = unitAction;
        this.onCancel = unitAction2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        SaleDetailScreenKt.discountEditor(this.amount, this.text, this.discountType, this.onDiscountChange, this.onMethodChange, this.enabled, this.onConfirm, this.onCancel, composer, this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
