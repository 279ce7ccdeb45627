/*
 * Holds a string and a stored changed value so a text composable can be drawn later. invoke picks
 * one of three text functions by $callIndex and always returns Unit.
 */
package app.ui.callbacks;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.auth.SubscriptionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final String text;
    public final int changed;
    public final  int  $callIndex;

    public TextRenderer(String text, int changed, int callIndex) {
        this.$callIndex = callIndex;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Index 0 goes to the subscription screen, 1 to saleDetailText, and any other value to
        // saleDetailLabel.
        switch (this.$callIndex) {
            case 0:
                Composer composer = (Composer) $composer;
                ((Number) $changed).intValue();
                // The changed value given to invoke is only unboxed. Each callee gets the stored
                // changed, with the Composer first and the text last.
                SubscriptionScreenKt.subscriptionText(composer, this.changed, this.text);
                return Unit.INSTANCE;
            case 1:
                Composer it = (Composer) $composer;
                ((Number) $changed).intValue();
                SaleDetailScreenKt.saleDetailText(it, this.changed, this.text);
                return Unit.INSTANCE;
            default:
                Composer it2 = (Composer) $composer;
                ((Number) $changed).intValue();
                SaleDetailScreenKt.saleDetailLabel(it2, this.changed, this.text);
                return Unit.INSTANCE;
        }
    }
}
