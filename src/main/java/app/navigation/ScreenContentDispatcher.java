/*
 * Packs five captured values and a variant into one four-argument function, used both for
 * navigation routes and for lazy-list item bodies. Three constructors set the variant. One fixes
 * it to 1 for the multi-state route, one fixes it to 2 for product items, and a general one takes
 * any variant with the values in a fixed slot order. invoke casts the captured fields to the types
 * the chosen body expects and forwards them with its own four arguments.
 */
package app.navigation;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.device.ContactSaver;

import com.solsavia.aizahboutiquekmm.AppKt;
import com.solsavia.aizahboutiquekmm.data.repository.UserRepository;
import com.solsavia.aizahboutiquekmm.domain.model.User;
import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductListScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerSelectionScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.NewSaleScreenKt;

import java.util.List;

// Shared holder for route and list-item content; $variant decides how the captured values are used.
public final class ScreenContentDispatcher implements kotlin.jvm.functions.Function4 {
    /**
     * Field names fit only some variants, since each variant casts them to its own types.
     * $navController, for example, holds a callback in variant 2, a State in variant 3 and a
     * kotlinx.coroutines.CoroutineScope in variant 4.
     */
    public final Object $dataSource;
    /**
     * Never changed after construction. It decides both how the fields are cast and what the four
     * invoke arguments mean.
     */
    public final int $variant;
    public final Object $itemsState;
    public final Object $navController;
    public final Object $searchState;
    public final Object $selectionState;

    /**
     * Variant 1 only. The states land in the selection, search, dataSource and items slots, so
     * multiStateRoute receives them in the same order they were passed here.
     */
    public ScreenContentDispatcher(NavHostController navHostController, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$variant = 1;
        this.$navController = navHostController;
        this.$selectionState = mutableState;
        this.$searchState = mutableState2;
        this.$dataSource = mutableState3;
        this.$itemsState = mutableState4;
    }

    /**
     * The general form fills dataSource, items, navController, selection and search in that order,
     * whatever the variant. A value of the wrong type is only caught by the cast in invoke.
     */
    public ScreenContentDispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$variant = i;
        this.$dataSource = obj;
        this.$itemsState = obj2;
        this.$navController = obj3;
        this.$selectionState = obj4;
        this.$searchState = obj5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Variants 0 and 1 are routes taking a androidx.compose.animation.AnimatedContentScope and a back stack entry. Variants 2 and 3 are
        // list items taking a LazyItemScope and an int index. Any other value goes to
        // saleItemsGrid, which also takes a LazyItemScope and an index.
        switch (this.$variant) {
            case 0:
                return AppKt.newSaleRoute((UserRepository) this.$dataSource, (SnapshotStateList) this.$itemsState, (NavHostController) this.$navController, (MutableState) this.$selectionState, (MutableState) this.$searchState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 1:
                return AppKt.multiStateRoute((NavHostController) this.$navController, (MutableState) this.$selectionState, (MutableState) this.$searchState, (MutableState) this.$dataSource, (MutableState) this.$itemsState, (androidx.compose.animation.AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Integer) obj4).intValue());
            case 2:
                // In the list-item variants obj2 is the item index and obj4 the int passed along
                // with the Composer. Both are unboxed, so a null throws NullPointerException.
                return ProductListScreenKt.productListItem((User) this.$dataSource, (kotlin.jvm.functions.Function1) this.$itemsState, (kotlin.jvm.functions.Function1) this.$navController, (State) this.$searchState, (MutableState) this.$selectionState, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            case 3:
                // Here navController holds a State and dataSource a ContactSaver. Only the cast
                // ties these to the variant, so building variant 3 through the general constructor
                // with slots out of order fails only when the item is drawn.
                return CustomerSelectionScreenKt.CustomerListItem((ContactSaver) this.$dataSource, (kotlin.jvm.functions.Function1) this.$itemsState, (State) this.$navController, (MutableState) this.$selectionState, (MutableState) this.$searchState, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
            default:
                // Example: new ScreenContentDispatcher(list, items, scope, map, snackbar, 4) draws
                // through saleItemsGrid, and so would a variant of 5 or -1.
                return NewSaleScreenKt.saleItemsGrid((List) this.$dataSource, (SnapshotStateList) this.$itemsState, (kotlinx.coroutines.CoroutineScope) this.$navController, (SnapshotStateMap) this.$selectionState, (SnackbarHostState) this.$searchState, (LazyItemScope) obj, ((Integer) obj2).intValue(), (Composer) obj3, ((Integer) obj4).intValue());
        }
    }

    /**
     * Fixes variant 2 and stores the callbacks and states in the slots that productListItem reads,
     * so the parameter order here matches that call's argument order.
     */
    public ScreenContentDispatcher(User user, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function1 valueCallback2, State state, MutableState mutableState) {
        this.$variant = 2;
        this.$dataSource = user;
        this.$itemsState = valueCallback;
        this.$navController = valueCallback2;
        this.$searchState = state;
        this.$selectionState = mutableState;
    }
}
