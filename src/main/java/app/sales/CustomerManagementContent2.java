/*
 * Adapts a lazy-list item callback of four arguments (item scope, index, Composer, changed mask)
 * to the customer list item composable. It supplies the repository, contact saver, callback and
 * five state holders captured when the list was built. Every index is rendered through the same
 * captured objects, so all items read and write the same state holders.
 */
package app.sales;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.device.ContactSaver;

import com.solsavia.aizahboutiquekmm.data.repository.SaleRepository;
import com.solsavia.aizahboutiquekmm.presentation.screens.CustomerManagementScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class CustomerManagementContent2 implements Function4 {

    public final SaleRepository saleRepository;
    public final ContactSaver contactSaver;
    public final Function1 callback;
    public final State state;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;


    /**
     * The constructor order differs from both the field order and the call in invoke. Each
     * argument is assigned by name, so callers must keep this order: callback, contact saver, four
     * mutable states, read-only state, repository.
     */
    public CustomerManagementContent2(Function1 callback, ContactSaver contactSaver, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, State state, SaleRepository saleRepository) {
        this.saleRepository = saleRepository;
        this.contactSaver = contactSaver;
        this.callback = callback;
        this.state = state;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        LazyItemScope itemScope = (LazyItemScope) p1;
        int index = ((Integer) p2).intValue();
        Composer composer = (Composer) p3;
        int changed = ((Integer) p4).intValue();
        // Unlike the replay lambdas, this passes the incoming changed mask on as given and returns
        // the item call's own result.
        return CustomerManagementScreenKt.customerListItem(saleRepository, contactSaver, callback, state,
                firstState, secondState, thirdState, fourthState, itemScope, index, composer, changed);
    }
}
