/*
 * Adapts nine route bodies that share one signature to a single four-argument function type, so
 * one class can serve several routes of a navigation graph. The constructor fixes which body runs,
 * and invoke casts its four untyped arguments and forwards them with the captured controller and
 * state.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.solsavia.aizahboutiquekmm.AppKt;

// Route content that needs the nav controller and a shared state; $variant selects the route.
public final class AppScreenContent implements kotlin.jvm.functions.Function4 {
    /**
     * Chosen once at construction. Values 0 to 7 pick a named route, and any other value, negative
     * or larger, falls through to printableTagsRoute.
     */
    public final int $variant;
    public final NavHostController $navController;
    /**
     * The same state object is passed to whichever route runs, so routes built with the same state
     * object read and write one shared value.
     */
    public final MutableState $screenState;

    public AppScreenContent(NavHostController navHostController, MutableState mutableState, int i) {
    this.$variant = i;
    this.$navController = navHostController;
    this.$screenState = mutableState;
}

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Each branch casts obj to androidx.compose.animation.AnimatedContentScope, obj2 to
        // NavBackStackEntry and obj3 to Composer, and unboxes obj4. A wrong type throws
        // ClassCastException and a null obj4 throws NullPointerException. The route's return value
        // is handed back unchanged.
        switch (this.$variant) {
            case 0:
                return AppKt.productListRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return AppKt.deletedCustomersRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return AppKt.customerManagementRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return AppKt.productDetailRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                return AppKt.leadsRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return AppKt.newLeadRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return AppKt.amountCodeDecoderRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 7:
                return AppKt.cipherConfigRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Example: a variant of 9 or -1 lands here, since there is no range check.
                return AppKt.printableTagsRoute(this.$navController, this.$screenState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
