/*
 * Stores the arguments of one reports amount composable: a topic, an amount, a visibility flag and
 * two ints. On invoke it replays them as either a row (variant 0) or a card (any other variant).
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.ReportsScreenKt;

// Restarts one of two amount composables of the reports screen.
public final class ReportsContentLambda2 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final double $amount;
    public final int $icon;
    public final boolean $isVisible;
    public final int $iconColor;
    public final String $topic;

    /**
     * The variant comes last here, unlike the single-int constructors of the other dispatchers.
     * Any value other than 0, for example 1 or -3, selects the card.
     */
    public ReportsContentLambda2(String topic, double amount, boolean isVisible, int icon, int iconColor, int variant) {
        this.variant = variant;
        this.$topic = topic;
        this.$amount = amount;
        this.$isVisible = isVisible;
        this.$icon = icon;
        this.$iconColor = iconColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches unbox the integer argument only as a type check and never forward it, so a
        // null argument still throws NullPointerException.
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // The stored icon and iconColor are passed after the Composer, in the slots where
                // the other dispatchers pass the changed flags.
                ReportsScreenKt.amountRow(this.$topic, this.$amount, this.$isVisible, (Composer) obj, this.$icon, this.$iconColor);
                break;
            default:
                ((Integer) obj2).intValue();
                ReportsScreenKt.amountCard(this.$topic, this.$amount, this.$isVisible, (Composer) obj, this.$icon, this.$iconColor);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
