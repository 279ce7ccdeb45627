/*
 * Replays one of two screen composables with captured arguments. classId 0 casts $message to Sale
 * and calls CustomerPurchaseHistoryScreenKt.d. Any other value casts it to String and calls
 * ModernSalesScreenKt.x. Both callees get the double, the Function0 and both flag ints in the same
 * positions.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.Sale;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.ModernSalesScreenKt;

public final class SalesScreenLambda2 implements kotlin.jvm.functions.Function2 {
    // Selects which screen composable this lambda invokes; 0 expects a Sale, others a String.
    public final int $r8$classId;
    /**
     * Typed Object so both variants can share it; a value of the wrong type for the classId throws
     * ClassCastException in invoke.
     */
    public final Object $message;
    public final double $actionLabel;
    public final kotlin.jvm.functions.Function0 $customerId;
    public final int $$default;
    public final int $$changed;

    /**
     * actionLabel holds a double and customerId an kotlin.jvm.functions.Function0, so match callee arguments by position,
     * not by name.
     */
    public SalesScreenLambda2(Object message, double actionLabel, kotlin.jvm.functions.Function0 customerId, int changed,
                        int defaults, int classId) {
        this.$r8$classId = classId;
        this.$message = message;
        this.$actionLabel = actionLabel;
        this.$customerId = customerId;
        // $$default takes the defaults argument, which follows changed in the constructor and is
        // passed after $$changed to either callee.
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.$r8$classId;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (classId) {
            case 0:
                // $$changed and $$default are forwarded exactly as captured; changedArg is only
                // cast.
                CustomerPurchaseHistoryScreenKt.d((Sale) this.$message, this.$actionLabel, this.$customerId, composer, this.$$changed, this.$$default);
                break;
            default:
                ModernSalesScreenKt.x((String) this.$message, this.$actionLabel, this.$customerId, composer, this.$$changed, this.$$default);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
