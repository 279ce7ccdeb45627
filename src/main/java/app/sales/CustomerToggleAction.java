package app.sales;

import java.util.Set;

/**
 * Kind 0 adds the customer's id to, or removes it from, the set held by
 * {@code selectionState}; any other kind stores the customer itself in it.
 */
public final class CustomerToggleAction implements kotlin.jvm.functions.Function0 {
    /** 0 = toggle the id in the selected set, otherwise select the customer. */
    public final int kind;
    public final com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile customer;
    public final androidx.compose.runtime.MutableState selectionState;

    public CustomerToggleAction(
        com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile customer,
        androidx.compose.runtime.MutableState selectionState,
        int kind
    ) {
        this.kind = kind;
        this.customer = customer;
        this.selectionState = selectionState;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // Assumes the state holds a Set of Long. The other kinds write a CustomerProfile
                // into it, so one state cannot serve kind 0 and another kind at once.
                Set<Long> current = (Set<Long>) selectionState.getValue();
                // A present id is passed to kotlin.collections.SetsKt.minus and an absent one to kotlin.collections.SetsKt.plus. The returned
                // set is written back with setValue rather than changed in place.
                selectionState.setValue(
                    current.contains(Long.valueOf(customer.getId()))
                        ? kotlin.collections.SetsKt.minus((Set<Long>) selectionState.getValue(), Long.valueOf(customer.getId()))
                        : kotlin.collections.SetsKt.plus((Set<Long>) selectionState.getValue(), Long.valueOf(customer.getId()))
                );
                return kotlin.Unit.INSTANCE;
            }
            // Kind 1 and the default do the same thing: store the customer itself.
            case 1: {
                selectionState.setValue(customer);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                selectionState.setValue(customer);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
