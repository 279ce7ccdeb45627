/*
 * Captures a String, a double, two booleans and two flag ints, and on invoke passes them in that
 * order to SaleDetailScreenKt.e, returning Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.presentation.screens.SaleDetailScreenKt;

public final class SaleDetailLambda implements kotlin.jvm.functions.Function2 {
    public final String $item;
    public final double $originalSaleDate;
    public final boolean $createdDate;
    public final boolean $additionalPaidAmount;
    public final int $$default;
    public final int $$changed;

    /**
     * The defaults argument is stored in $$default and sent to e after $$changed, matching the
     * constructor's own order.
     */
    public SaleDetailLambda(String item, double originalSaleDate, boolean createdDate, boolean additionalPaidAmount, int changed, int defaults) {
        this.$item = item;
        this.$originalSaleDate = originalSaleDate;
        this.$createdDate = createdDate;
        this.$additionalPaidAmount = additionalPaidAmount;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags are forwarded without updateChangedFlags; changedArg is only type-checked.
        SaleDetailScreenKt.e(this.$item, this.$originalSaleDate, this.$createdDate, this.$additionalPaidAmount, composer, this.$$changed, this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
