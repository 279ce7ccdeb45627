/*
 * Sends a navigation destination's content call to one of two route functions. The captured
 * repository, controller and state are forwarded along with the four invoke arguments, unchanged.
 * Kind 0 selects the quick-sale route, and every other kind selects the configuration route.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.solsavia.aizahboutiquekmm.AppKt;
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;

import kotlin.jvm.functions.Function4;

// Navigation destination content; kind selects the route.
public final class NavRouteContent implements Function4 {

    /**
     * Only compared with 0, so any nonzero value, negative included, selects configurationRoute.
     */
    public final int kind;

    public final UserRepository userRepository;

    public final NavHostController navController;

    public final MutableState state;

    public NavRouteContent(
        UserRepository userRepository,
        NavHostController navController,
        MutableState mutableState,
        int kind
    ) {
        this.kind = kind;
        this.userRepository = userRepository;
        this.navController = navController;
        this.state = mutableState;
    }

    /**
     * The arguments must be an AnimatedContentScope, a NavBackStackEntry, a Composer and a boxed
     * Integer, in that order. A wrong type throws ClassCastException, and a null fourth argument
     * throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(
        Object SyncQueueIndicator,
        Object detect,
        Object composer,
        Object step
    ) {
        switch (this.kind) {
            case 0:
                // Returns the route function's own result rather than Unit; the captured fields
                // come first, in the same order in both branches.
                return AppKt.quickSaleRoute(
                    this.userRepository,
                    this.navController,
                    this.state,
                    (androidx.compose.animation.AnimatedContentScope) SyncQueueIndicator,
                    (NavBackStackEntry) detect,
                    (Composer) composer,
                    ((Integer) step).intValue()
                );
            default:
                return AppKt.configurationRoute(
                    this.userRepository,
                    this.navController,
                    this.state,
                    (androidx.compose.animation.AnimatedContentScope) SyncQueueIndicator,
                    (NavBackStackEntry) detect,
                    (Composer) composer,
                    ((Integer) step).intValue()
                );
        }
    }
}
