/*
 * Routes one Compose content call, which takes a Composer and an int of changed flags, to one of
 * thirty fixed composable lambdas chosen by an integer set at construction. Variants 0 to 5 go to
 * the product list screen's singleton lambdas, and 6 to 29 go to the all-sales screen's. The
 * choice is held in a final field, so one instance always calls the same lambda, and that lambda's
 * return value is passed back unchanged.
 */
package app.presentation.effects;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ComposableSingletons$ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ComposableSingletons$AllSalesScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonLambda implements Function2 {
    // Selects which of the grouped composable lambdas runs.
    public final int variant;

    /**
     * The constructor does not check the range; the default branch decides what happens to
     * unmatched values.
     */
    public ComposableSingletonLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments arrive untyped: p1 must be a Composer and p2 any Number, whose int value
        // is forwarded as is; other types throw ClassCastException before any lambda runs.
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Each case forwards the same two values, and the variant matches the lambda's suffix. For
        // example, variant 3 calls lambda3 on the product list holder and variant 12 calls
        // lambda12 on the sales holder.
        switch (this.variant) {
            case 0:
                return ComposableSingletons$ProductListScreenKt.lambda0(composer, intValue);
            case 1:
                return ComposableSingletons$ProductListScreenKt.lambda1(composer, intValue);
            case 2:
                return ComposableSingletons$ProductListScreenKt.lambda2(composer, intValue);
            case 3:
                return ComposableSingletons$ProductListScreenKt.lambda3(composer, intValue);
            case 4:
                return ComposableSingletons$ProductListScreenKt.lambda4(composer, intValue);
            case 5:
                return ComposableSingletons$ProductListScreenKt.lambda5(composer, intValue);
            // Case 6 is the first variant served by the all-sales singleton holder; every case
            // above it uses the product list holder.
            case 6:
                return ComposableSingletons$AllSalesScreenKt.lambda6(composer, intValue);
            case 7:
                return ComposableSingletons$AllSalesScreenKt.lambda7(composer, intValue);
            case 8:
                return ComposableSingletons$AllSalesScreenKt.lambda8(composer, intValue);
            case 9:
                return ComposableSingletons$AllSalesScreenKt.lambda9(composer, intValue);
            case 10:
                return ComposableSingletons$AllSalesScreenKt.lambda10(composer, intValue);
            case 11:
                return ComposableSingletons$AllSalesScreenKt.lambda11(composer, intValue);
            case 12:
                return ComposableSingletons$AllSalesScreenKt.lambda12(composer, intValue);
            case 13:
                return ComposableSingletons$AllSalesScreenKt.lambda13(composer, intValue);
            case 14:
                return ComposableSingletons$AllSalesScreenKt.lambda14(composer, intValue);
            case 15:
                return ComposableSingletons$AllSalesScreenKt.lambda15(composer, intValue);
            case 16:
                return ComposableSingletons$AllSalesScreenKt.lambda16(composer, intValue);
            case 17:
                return ComposableSingletons$AllSalesScreenKt.lambda17(composer, intValue);
            case 18:
                return ComposableSingletons$AllSalesScreenKt.lambda18(composer, intValue);
            case 19:
                return ComposableSingletons$AllSalesScreenKt.lambda19(composer, intValue);
            case 20:
                return ComposableSingletons$AllSalesScreenKt.lambda20(composer, intValue);
            case 21:
                return ComposableSingletons$AllSalesScreenKt.lambda21(composer, intValue);
            case 22:
                return ComposableSingletons$AllSalesScreenKt.lambda22(composer, intValue);
            case 23:
                return ComposableSingletons$AllSalesScreenKt.lambda23(composer, intValue);
            case 24:
                return ComposableSingletons$AllSalesScreenKt.lambda24(composer, intValue);
            case 25:
                return ComposableSingletons$AllSalesScreenKt.lambda25(composer, intValue);
            case 26:
                return ComposableSingletons$AllSalesScreenKt.lambda26(composer, intValue);
            case 27:
                return ComposableSingletons$AllSalesScreenKt.lambda27(composer, intValue);
            case 28:
                return ComposableSingletons$AllSalesScreenKt.lambda28(composer, intValue);
            // Any value not matched above falls through to lambda29, including 29 itself,
            // negatives and numbers above 29. An out-of-range variant therefore renders this
            // lambda instead of failing.
            default:
                return ComposableSingletons$AllSalesScreenKt.lambda29(composer, intValue);
        }
    }
}
