/*
 * Renders one title and value row by calling the row composable of the screen that variant
 * selects, passing both captured strings and the flag word.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.solsavia.aizahboutiquekmm.presentation.auth.UserProfileScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductDetailScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

// Shared title/value row callback; variant selects the screen whose row is rendered.
public final class ScreenContentCall implements kotlin.jvm.functions.Function2 {
    /**
     * Taken as the constructor's second parameter, between title and variant, unlike the field
     * order.
     */
    public final int changedFlags;
    public final String title;
    public final String value;
    /**
     * 0 selects the user profile row, 1 the product detail row, and any other value the sale
     * receipt row.
     */
    public final int variant;

    public ScreenContentCall(String title, int changedFlags, int variant, String value) {
        this.variant = variant;
        this.title = title;
        this.value = value;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Cast before the switch, so a non-Integer changed argument throws for every variant.
        Integer changed = (Integer) changedArg;
        switch (this.variant) {
            case 0:
                // getClass() only makes a null changed throw. Every variant forces bit 0 of the
                // captured flags.
                changed.getClass();
                UserProfileScreenKt.showSubscriptionDetailRow(this.title, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            case 1:
                // Unboxing throws on null just as getClass() does in the other cases; the value
                // itself is unused.
                changed.intValue();
                ProductDetailScreenKt.DetailRow(this.title, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                changed.getClass();
                SaleDetailScreenKt.receiptRow(this.title, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
