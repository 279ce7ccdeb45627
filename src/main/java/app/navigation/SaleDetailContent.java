/*
 * Holds the navigation controller and three states, and turns each call from a composable
 * destination into a call to AppKt.saleDetailRoute. Its four-argument invoke matches the Function4
 * taken by the composable extension in this package, which passes the destination's scope, back
 * stack entry, current composer and 0.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.solsavia.aizahboutiquekmm.AppKt;

// Route content of "sale_detail/{saleId}": the current user, the customer picked for a sale and that sale; $variant 0 is the only route.
public final class SaleDetailContent implements kotlin.jvm.functions.Function4 {
    public final int $variant;
    public final NavHostController $navController;
    public final MutableState $userState;
    public final MutableState $customerState;
    public final MutableState $customerForSaleState;

    /**
     * The constructor takes the variant last, though the field is declared first.
     */
    public SaleDetailContent(NavHostController navHostController, MutableState userState, MutableState customerState, MutableState customerForSaleState, int i) {
        this.$variant = i;
        this.$navController = navHostController;
        this.$userState = userState;
        this.$customerState = customerState;
        this.$customerForSaleState = customerForSaleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The held values go first, then the four arguments, cast to their expected types; a wrong
        // argument type throws ClassCastException, and a null fourth argument throws
        // NullPointerException on unboxing.
        return AppKt.saleDetailRoute(this.$navController, this.$userState, this.$customerState, this.$customerForSaleState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
