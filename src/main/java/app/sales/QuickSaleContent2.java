/*
 * Binds a sale amount, a variant and a mutable state to the quick-sale summary card. Compose can
 * call it later as a two-argument content function.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;

public final class QuickSaleContent2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final double amount;
    public final MutableState stateHolder;

    public QuickSaleContent2(double amount, int variant, MutableState stateHolder) {
        this.variant = variant;
        this.amount = amount;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int intValue = (Integer) o1;
        // The variant is passed on as data rather than chosen here, so its meaning rests with
        // summaryCardContent.
        return QuickSaleScreenKt.summaryCardContent(variant, amount, stateHolder, composer, intValue);
    }
}
