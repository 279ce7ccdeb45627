/*
 * Captures every argument of one deleted customer row call, including its changed and default
 * masks, so the row can be drawn again by invoking this object with a Composer. The captured
 * values are final, so drawing the row with new data needs a new instance.
 */
package app.sales;

import androidx.compose.runtime.Composer;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedCustomersScreenKt;

// Restarts a deleted customer row on recomposition with the captured arguments.
public final class DeletedCustomersListLambda implements kotlin.jvm.functions.Function2 {
    public final CustomerProfile $customer;
    public final int $index;
    public final boolean $isEnabled;
    public final boolean $isSelected;
    public final kotlin.jvm.functions.Function0 $onClickFirst;
    public final kotlin.jvm.functions.Function0 $onClickSecond;
    public final kotlin.jvm.functions.Function0 $onClickThird;
    public final int $changed;
    public final int $default;

    public DeletedCustomersListLambda(CustomerProfile customerProfile, int i, boolean isEnabled, boolean isSelected, kotlin.jvm.functions.Function0 unitAction, kotlin.jvm.functions.Function0 unitAction2, kotlin.jvm.functions.Function0 unitAction3, int changed, int defaultFlags) {
        this.$customer = customerProfile;
        this.$index = i;
        this.$isEnabled = isEnabled;
        this.$isSelected = isSelected;
        this.$onClickFirst = unitAction;
        this.$onClickSecond = unitAction2;
        this.$onClickThird = unitAction3;
        this.$changed = changed;
        this.$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Passes the stored masks unchanged. The main sales screen's restart object, by contrast,
        // first sets bit 0 of its mask. The integer argument above is unboxed only as a type check
        // and then ignored.
        DeletedCustomersScreenKt.deletedCustomerRow(this.$customer, this.$index, this.$isEnabled, this.$isSelected, this.$onClickFirst, this.$onClickSecond, this.$onClickThird, (Composer) obj, this.$changed, this.$default);
        return kotlin.Unit.INSTANCE;
    }
}
