/*
 * Compose content function that serves two screens from one class. The variant is fixed by which
 * constructor ran, and it decides how invoke casts the five generic Object fields. Variant 0 reads
 * them as a callback, a set and three MutableState holders and draws the SKU-scan content of the
 * new-sale screen. Variant 1 reads them as three strings and two actions and draws the sale-detail
 * body, and the flag passes through unchanged in both.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import java.util.Set;

public final class NewSaleScreenLambda implements kotlin.jvm.functions.Function3 {
    /**
     * The fields are typed only as Object, so each cast in invoke must match the constructor that
     * filled them, or a ClassCastException follows.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int variant;
    public final boolean flag;

    public NewSaleScreenLambda(kotlin.jvm.functions.Function1 valueCallback, boolean z, Set set, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        // The variant is pinned here, and the fields are final and set only in constructors, so
        // one instance never mixes the two layouts.
        this.variant = 0;
        this.first = valueCallback;
        this.flag = z;
        this.second = set;
        this.third = mutableState;
        this.fourth = mutableState2;
        this.fifth = mutableState3;
    }

    /**
     * Sets variant 1. Fields hold three strings and two kotlin.jvm.functions.Function0 actions. Any variant other than 0
     * reaches the sale detail branch.
     */
    public NewSaleScreenLambda(String str, String str2, String str3, boolean z, kotlin.jvm.functions.Function0 unitAction, kotlin.jvm.functions.Function0 unitAction2) {
        this.variant = 1;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag = z;
        this.fourth = unitAction;
        this.fifth = unitAction2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                androidx.compose.foundation.layout.ColumnScope $this$OutlinedCard = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer = (Composer) p1;
                int $changed = (Integer) p2;

                // skuScanContent receives the callback, then the flag, then the set, then the
                // three states in constructor order.
                return NewSaleScreenKt.skuScanContent((kotlin.jvm.functions.Function1) first, flag, (Set) second, (MutableState) third, (MutableState) fourth, (MutableState) fifth, $this$OutlinedCard, $composer, $changed);
            default:
                androidx.compose.foundation.layout.ColumnScope $this$SaleItemCard = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer $composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;

                return SaleDetailScreenKt.saleDetailBody((String) first, (String) second, (String) third, flag, (kotlin.jvm.functions.Function0) fourth, (kotlin.jvm.functions.Function0) fifth, $this$SaleItemCard, $composer2, $changed2);
        }
    }
}
