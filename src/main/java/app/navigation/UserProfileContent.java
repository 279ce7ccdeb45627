/*
 * Holds the user repository, preferences, a route handler, the navigation controller and three
 * states. Each call from a composable destination is forwarded to AppKt.userProfileRoute, with
 * these values ahead of the destination's four arguments. Each invoke call is one pass of the
 * route's content, drawn with the same captured objects.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.preferences.AppPreferences;

import com.solsavia.aizahboutiquekmm.AppKt;
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;

// Route content of "/userProfile", with the sign-out handler and the app's preferences besides the user and shop states.
public final class UserProfileContent implements kotlin.jvm.functions.Function4 {
    public final UserRepository $userRepository;
    public final MutableState $userState;
    public final AppPreferences $appPreferences;
    /**
     * Another four-argument function, passed to userProfileRoute unchanged and never called here.
     */
    public final kotlin.jvm.functions.Function4 $routeHandler;
    public final NavHostController $navController;
    public final MutableState $currentUserState;
    public final MutableState $shopNameState;

    /**
     * Parameters, fields and the arguments of userProfileRoute all follow the same order, so a new
     * value must go in the same position in all three.
     */
    public UserProfileContent(UserRepository userRepository, MutableState userState, AppPreferences appPreferences, kotlin.jvm.functions.Function4 routeHandler, NavHostController navHostController, MutableState currentUserState, MutableState shopNameState) {
        this.$userRepository = userRepository;
        this.$userState = userState;
        this.$appPreferences = appPreferences;
        this.$routeHandler = routeHandler;
        this.$navController = navHostController;
        this.$currentUserState = currentUserState;
        this.$shopNameState = shopNameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive untyped and are cast here; a mismatched type throws
        // ClassCastException, and a null changed-flags value fails when unboxed.
        return AppKt.userProfileRoute(this.$userRepository, this.$userState, this.$appPreferences, this.$routeHandler, this.$navController, this.$currentUserState, this.$shopNameState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
    }
}
