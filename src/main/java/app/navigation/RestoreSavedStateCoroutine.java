/*
 * Restores a selected customer and a cart that were passed between screens as JSON strings in the
 * current back stack entry's SavedStateHandle. The body runs to completion without suspending. It
 * reads both keys and decodes each present value with kotlinx.serialization. It writes the result
 * into the matching MutableState and then removes the key, so a later run does not apply it again.
 * create copies the captured controller and states into a fresh instance for each launch, and
 * invoke runs that instance directly.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import app.sales.CartItem;
import app.ui.wrappers.ComposeHelpers;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

import java.util.List;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.json.Json;

public final class RestoreSavedStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavHostController navController;
    public final MutableState customerState;

    public final MutableState cartState;

    public RestoreSavedStateCoroutine(NavHostController navController, MutableState customerState, MutableState cartState, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.navController = navController;
        this.customerState = customerState;
        this.cartState = cartState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new RestoreSavedStateCoroutine(this.navController, this.customerState, this.cartState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The value invokeSuspend returns is discarded, and Unit is always returned.
        RestoreSavedStateCoroutine coroutine = (RestoreSavedStateCoroutine) this.create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        coroutine.invokeSuspend(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        var suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed Result.
        kotlin.ResultKt.throwOnFailure($result);

        NavBackStackEntry customerEntry = this.navController.getCurrentBackStackEntry();
        SavedStateHandle customerHandle;
        var customerJson = customerEntry != null && (customerHandle = customerEntry.getSavedStateHandle()) != null ? (String) customerHandle.get("selected_customer_json") : null;
        NavBackStackEntry cartEntry = this.navController.getCurrentBackStackEntry();
        SavedStateHandle cartHandle;
        // Both keys are read before either is removed, so a customer and a cart saved together are
        // both seen on the same run.
        var cartJson = cartEntry != null && (cartHandle = cartEntry.getSavedStateHandle()) != null ? (String) cartHandle.get("cart_items_json") : null;

        // Customer decoding is outside any try block, so malformed customer JSON throws out of
        // this method and the cart step below does not run.
        if (customerJson != null) {
            var json = Json.Default;
            json.getSerializersModule();
            var kSerializer = CustomerProfile.Companion.serializer();
            var customer = (CustomerProfile) json.decodeFromString((DeserializationStrategy) kSerializer, (String) customerJson);
            this.customerState.setValue(customer);
            NavBackStackEntry entry = this.navController.getCurrentBackStackEntry();
            if (entry != null) {
                SavedStateHandle handle = entry.getSavedStateHandle();
                if (handle != null) {
                    // Removal comes only after a successful decode and state update, so the key is
                    // consumed once.
                    handle.remove("selected_customer_json");
                }
            }
        }

        if (cartJson != null) {
            try {
                var json2 = Json.Default;
                json2.getSerializersModule();
                // ArrayListSerializer wraps the CartItem serializer to read a JSON array; an empty
                // array yields a list of size 0.
                var list = (List<CartItem>) json2.decodeFromString((DeserializationStrategy) new ArrayListSerializer(CartItem.Companion.serializer()), (String) cartJson);
                this.cartState.setValue(list);
                NavBackStackEntry entry = this.navController.getCurrentBackStackEntry();
                if (entry != null) {
                    SavedStateHandle handle = entry.getSavedStateHandle();
                    if (handle != null) {
                        handle.remove("cart_items_json");
                    }
                }
                // Reads the count back from the state just set, so a three-element array prints a
                // count of 3.
                List<CartItem> value = (List) this.cartState.getValue();

                System.out.println("\ud83d\udce6 Cart restored with " + (value != null ? new Integer(value.size()) : null) + " items");
            } catch (Exception e) {
                // Any Exception from decoding is caught and logged here. The cart state and the
                // saved key then stay unchanged, because both updates come after the decode.
                System.out.println(ComposeHelpers.formatMessage("Failed to restore cart: ", e.getMessage()));
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
