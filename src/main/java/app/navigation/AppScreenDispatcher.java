/*
 * Maps a fixed index to one of seventeen route bodies that need only the navigation controller,
 * behind one four-argument function type. The constructor stores the index and nothing changes it,
 * so an instance always renders the same route. invoke performs the casts, forwards the call and
 * returns whatever the route returns. Unlike the holder that also captures a shared state, this
 * one captures no state object.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.solsavia.aizahboutiquekmm.AppKt;

// Route content that only needs the nav controller; $variant selects the route.
public final class AppScreenDispatcher implements kotlin.jvm.functions.Function4 {
    /**
     * Values 0 to 15 select the routeScreen function with the matching digit. Every other value,
     * including negatives, reaches reportsOverviewRoute.
     */
    public final int $variant;
    /**
     * Passed as the first argument to whichever route runs. One instance holds one controller, so
     * routes for different controllers need separate instances.
     */
    public final NavHostController $navController;

    /**
     * i is not checked here. An out-of-range index is only noticed in invoke, where it quietly
     * selects the default route.
     */
    public AppScreenDispatcher(NavHostController navHostController, int i) {
    this.$variant = i;
    this.$navController = navHostController;
}

    /**
     * Every route takes the same arguments in the same order: androidx.compose.animation.AnimatedContentScope, back stack entry, Composer,
     * then an int. The int is unboxed, so a null fourth argument throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // All casts are evaluated as arguments ahead of the call, so a ClassCastException surfaces
        // before any route code runs.
        switch (this.$variant) {
            case 0:
                return AppKt.routeScreen0(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return AppKt.routeScreen1(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                return AppKt.routeScreen2(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                return AppKt.routeScreen3(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 4:
                return AppKt.routeScreen4(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 5:
                return AppKt.routeScreen5(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 6:
                return AppKt.routeScreen6(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 7:
                return AppKt.routeScreen7(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 8:
                return AppKt.routeScreen8(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 9:
                return AppKt.routeScreen9(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 10:
                return AppKt.routeScreen10(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 11:
                return AppKt.routeScreen11(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 12:
                return AppKt.routeScreen12(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 13:
                return AppKt.routeScreen13(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 14:
                return AppKt.routeScreen14(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 15:
                return AppKt.routeScreen15(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            // Example: new AppScreenDispatcher(controller, 16) and new
            // AppScreenDispatcher(controller, 42) both end here.
            default:
                return AppKt.reportsOverviewRoute(this.$navController, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
        }
    }
}
