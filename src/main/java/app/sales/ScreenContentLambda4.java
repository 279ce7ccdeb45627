/*
 * Forwards a captured callback and two MutableState objects, together with the Composer and
 * changed flags, to the actionContent of one of three screens: deleted customers for variant 0,
 * quick sale for 1, and sale detail for any other value. All three take the arguments in the same
 * order, so one class serves them and only the variant differs.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.QuickSaleScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

// Composable body shared by several screens; the variant selects the screen.
public final class ScreenContentLambda4 implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final kotlin.jvm.functions.Function0 $contentCallback;
    public final MutableState $retryTrigger$delegate;
    public final MutableState $state$delegate;

    public ScreenContentLambda4(kotlin.jvm.functions.Function0 contentCallback, MutableState retryTrigger$delegate, MutableState state$delegate, int i) {
        this.variant = i;
        this.$contentCallback = contentCallback;
        this.$retryTrigger$delegate = retryTrigger$delegate;
        this.$state$delegate = state$delegate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only 0 and 1 are singled out. Example: variants 2, 7 and -1 all reach the sale detail
        // screen.
        switch (this.variant) {
            case 0:
                // A null or non-Integer second argument fails on unboxing or cast before the
                // screen function runs.
                return DeletedCustomersScreenKt.actionContent(this.$contentCallback, this.$retryTrigger$delegate, this.$state$delegate, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return QuickSaleScreenKt.actionContent(this.$contentCallback, this.$retryTrigger$delegate, this.$state$delegate, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SaleDetailScreenKt.actionContent(this.$contentCallback, this.$retryTrigger$delegate, this.$state$delegate, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
