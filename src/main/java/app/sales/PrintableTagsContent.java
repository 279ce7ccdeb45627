/*
 * A single three-argument composable body shared by two screens. The first constructor prepares
 * the printable product-tags body, the second the discount card of the sale detail screen. Both
 * store their arguments in the same six Object fields. invoke casts those fields back according to
 * variant, then calls the matching screen function with the three call arguments appended.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.DiscountType;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import java.util.List;

public final class PrintableTagsContent implements kotlin.jvm.functions.Function3 {
    /**
     * Fixed by the constructor used: 0 for the tags screen, 1 for the discount card; invoke treats
     * any value other than 0 as the discount card.
     */
    public final int variant;
    public final boolean enabled;

    /**
     * Slot reuse: content holds the list or the sale date, and handler the NavHostController or
     * onSelect. selection holds a MutableState or the DiscountType, and input a MutableState or
     * onPaymentChange. primaryAction holds a MutableState or onSplitClick, and secondaryAction a
     * MutableState or onApply.
     */
    public final Object primaryAction;

    public final Object content;

    public final Object handler;

    public final Object selection;

    public final Object input;

    public final Object secondaryAction;

    /**
     * Sets variant 0. The three later states land in input, primaryAction and secondaryAction, and
     * invoke reads them back in that order after enabled.
     */
    public PrintableTagsContent(List list, androidx.navigation.NavHostController controller, MutableState mutableState, boolean enabled, MutableState mutableState1, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 0;
        this.content = list;
        this.handler = controller;
        this.selection = mutableState;
        this.enabled = enabled;
        this.input = mutableState1;
        this.primaryAction = mutableState2;
        this.secondaryAction = mutableState3;
    }

    public PrintableTagsContent(boolean enabled, String saleDate, kotlin.jvm.functions.Function1 onSelect, DiscountType reason, kotlin.jvm.functions.Function1 onPaymentChange, kotlin.jvm.functions.Function0 onSplitClick, kotlin.jvm.functions.Function0 onApply) {
        this.variant = 1;
        this.content = saleDate;
        this.handler = onSelect;
        this.selection = reason;
        this.input = onPaymentChange;
        this.enabled = enabled;
        this.primaryAction = onSplitClick;
        this.secondaryAction = onApply;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                List list = (List) this.content;
                androidx.navigation.NavHostController controller = (androidx.navigation.NavHostController) this.handler;
                MutableState mutableState = (MutableState) this.selection;
                MutableState mutableState1 = (MutableState) this.input;
                MutableState mutableState2 = (MutableState) this.primaryAction;
                MutableState mutableState3 = (MutableState) this.secondaryAction;
                // Here the first call argument must be a PaddingValues and the second a Composer;
                // anything else fails the cast with ClassCastException.
                androidx.compose.foundation.layout.PaddingValues screen = (androidx.compose.foundation.layout.PaddingValues) p0;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                return PrintableProductTagsScreenKt.renderScreenBody(list, controller, mutableState, this.enabled, mutableState1, mutableState2, mutableState3, screen, composer, intValue);
            }
            default: {
                String str = (String) this.content;
                kotlin.jvm.functions.Function1 valueCallback = (kotlin.jvm.functions.Function1) this.handler;
                DiscountType discountType = (DiscountType) this.selection;
                kotlin.jvm.functions.Function1 valueCallback2 = (kotlin.jvm.functions.Function1) this.input;
                kotlin.jvm.functions.Function0 splitAction = (kotlin.jvm.functions.Function0) this.primaryAction;
                kotlin.jvm.functions.Function0 applyAction = (kotlin.jvm.functions.Function0) this.secondaryAction;
                // In the discount-card case the first call argument must be a ColumnScope instead,
                // and enabled is passed ahead of the sale date.
                androidx.compose.foundation.layout.ColumnScope scope = (androidx.compose.foundation.layout.ColumnScope) p0;
                Composer writer = (Composer) p1;
                int intValue2 = (Integer) p2;
                return SaleDetailScreenKt.discountCardContent(this.enabled, str, valueCallback, discountType, valueCallback2, splitAction, applyAction, scope, writer, intValue2);
            }
        }
    }
}
