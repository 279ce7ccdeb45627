/*
 * Holds the arguments for one call to CustomerPurchaseHistoryScreenKt.k and replays that call each
 * time invoke runs, always returning Unit.
 */
package app.sales;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerPurchaseHistoryScreenKt;

import java.util.List;

public final class PurchaseHistoryLambda2 implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final ImageVector $phone;
    public final String $state;
    public final int $currentLocation;
    public final List $dateRange;
    public final boolean $isLoading;
    public final int $$changed1;
    public final int $$changed;

    /**
     * The parameter types show what each slot holds: $phone is an ImageVector, $state a String,
     * $currentLocation an int and $dateRange a List.
     */
    public PurchaseHistoryLambda2(Modifier modifier, ImageVector phone, String state, int currentLocation, List dateRange, boolean isLoading,
                     int changed, int changed1) {
        this.$modifier = modifier;
        this.$phone = phone;
        this.$state = state;
        this.$currentLocation = currentLocation;
        this.$dateRange = dateRange;
        this.$isLoading = isLoading;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Both flag ints go out exactly as captured, $$changed before $$changed1, with no bits
        // added; changedArg is only cast.
        CustomerPurchaseHistoryScreenKt.k(this.$modifier, this.$phone, this.$state, this.$currentLocation, this.$dateRange, this.$isLoading, composer, this.$$changed, this.$$changed1);
        return kotlin.Unit.INSTANCE;
    }
}
