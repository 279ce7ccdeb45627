/*
 * Four-argument item content lambda that draws one entry of a stored list. Variant 0 renders a
 * page of the product form's image carousel in a PagerScope, and any other variant renders a row
 * of the all-sales list in a LazyItemScope. Both targets receive the list, the callback, the extra
 * value, the scope, the index from p2, the Composer and the changed-flags int.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ScreenContentLambda2 implements Function4 {
    public final int variant;
    public final List items;
    public final Function1 callback;
    public final Object extra;

    public ScreenContentLambda2(List items, Function1 callback, Object extra, int variant) {
        this.variant = variant;
        this.items = items;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0:
                // extra must be a Function0 for variant 0 and a MutableState for any other
                // variant. The wrong type throws when the content runs, not at construction.
                return ProductFormScreenKt.carouselPageContent(this.items, this.callback, (Function0) this.extra, (androidx.compose.foundation.pager.PagerScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
            default:
                return AllSalesScreenKt.saleListItemContent(this.items, this.callback, (MutableState) this.extra, (androidx.compose.foundation.lazy.LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        }
    }
}
