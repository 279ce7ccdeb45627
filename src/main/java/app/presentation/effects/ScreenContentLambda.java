/*
 * Packs four different screen content callbacks into one Function2 type. Each constructor records
 * a variant number and stores its five captured values in shared fields. invoke switches on the
 * variant, casts the fields back and calls the matching content function with the composer and
 * flags. The same field holds a different kind of value in each variant, so its type depends on
 * which constructor ran.
 */
package app.presentation.effects;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.navigation.CipherMapping;
import app.product.ProductEditViewModel;

import com.solsavia.aizahboutiquekmm.presentation.products.screens.ProductFormScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.AllSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.DeletedSalesScreenKt;
import com.solsavia.aizahboutiquekmm.presentation.screens.PrintableProductTagsScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ScreenContentLambda implements Function2 {
    // Selects which screen's content this instance renders.
    public final int variant;
    /**
     * captured1, captured3, captured4 and captured5 are shared slots whose type depends on
     * variant; the constructors show what each one holds.
     */
    public final Object captured3;
    public final Object captured1;
    public final Object captured4;
    public final Object captured5;
    /**
     * Every constructor stores a MutableState here, so this is the one slot with a fixed type.
     */
    public final MutableState captured2;

    /**
     * Variant 0 stores the form state in captured1, the action in captured3, the scope in
     * captured4 and the view model in captured5.
     */
    public ScreenContentLambda(State state, Function0 unitAction, CoroutineScope coroutineScope, ProductEditViewModel productEditViewModel, MutableState mutableState) {
        this.variant = 0;
        this.captured1 = state;
        this.captured3 = unitAction;
        this.captured4 = coroutineScope;
        this.captured5 = productEditViewModel;
        this.captured2 = mutableState;
    }

    /**
     * Variant 1 stores the sales list in captured3 and three read-only states in captured1,
     * captured4 and captured5.
     */
    public ScreenContentLambda(List list, State state, MutableState mutableState, State state2, State state3) {
        this.variant = 1;
        this.captured3 = list;
        this.captured1 = state;
        this.captured2 = mutableState;
        this.captured4 = state2;
        this.captured5 = state3;
    }

    /**
     * Variant 2 stores the scope in captured4, the snackbar host in captured1 and two further
     * mutable states in captured3 and captured5.
     */
    public ScreenContentLambda(CoroutineScope coroutineScope, MutableState mutableState, SnackbarHostState snackbarHostState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 2;
        this.captured4 = coroutineScope;
        this.captured2 = mutableState;
        this.captured1 = snackbarHostState;
        this.captured3 = mutableState2;
        this.captured5 = mutableState3;
    }

    /**
     * Variant 3 stores the action in captured3, the list in captured1, the mapping in captured4
     * and the value callback in captured5.
     */
    public ScreenContentLambda(Function0 unitAction, List list, CipherMapping cipherMapping, Function1 valueCallback, MutableState mutableState) {
        this.variant = 3;
        this.captured3 = unitAction;
        this.captured1 = list;
        this.captured4 = cipherMapping;
        this.captured5 = valueCallback;
        this.captured2 = mutableState;
    }

    @Override
    public final Object invoke(Object t1, Object t2) {
        Composer composer = (Composer) t1;
        switch (this.variant) {
            case 0:
                // The second argument must be a boxed Integer holding the change flags; any other
                // type fails at this cast.
                int i = (int) ((Integer) t2).intValue();
                State state = (State) captured1;
                Function0 unitAction = (Function0) captured3;
                CoroutineScope coroutineScope = (CoroutineScope) captured4;
                ProductEditViewModel productEditViewModel = (ProductEditViewModel) captured5;
                return ProductFormScreenKt.topBarContent(state, unitAction, coroutineScope, productEditViewModel, captured2, composer, (int) i);

            case 1:
                int i2 = (int) ((Integer) t2).intValue();
                List sales = (List) captured3;
                State state2 = (State) captured1;
                State state3 = (State) captured4;
                State state4 = (State) captured5;
                return AllSalesScreenKt.allSalesContent(sales, state2, captured2, state3, state4, composer, (int) i2);

            case 2:
                int i3 = (int) ((Integer) t2).intValue();
                CoroutineScope coroutineScope2 = (CoroutineScope) captured4;
                SnackbarHostState snackbarHostState = (SnackbarHostState) captured1;
                MutableState mutableState = (MutableState) captured3;
                MutableState mutableState2 = (MutableState) captured5;
                // Puts captured2 second, before the snackbar host; each callee takes its arguments
                // in its own order, so check the callee when moving slots.
                return DeletedSalesScreenKt.SelectCustomerButton(coroutineScope2, captured2, snackbarHostState, mutableState, mutableState2, composer, (int) i3);

            // Any variant other than 0, 1 or 2 lands here; the only other value a constructor
            // assigns is 3.
            default:
                int i4 = (int) ((Integer) t2).intValue();
                Function0 unitAction2 = (Function0) captured3;
                List list = (List) captured1;
                return PrintableProductTagsScreenKt.renderTopBar(unitAction2, list, (CipherMapping) captured4, (Function1) captured5, captured2, composer, (int) i4);
        }
    }
}
