package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

// Copies the current customer's id into the id state when it differs.
public final class CustomerIdSyncEffect extends y4.i_2 implements H4.p_2 {
    public final MutableState $currentCustomer$delegate;
    public final MutableState $customerId$delegate;

    public CustomerIdSyncEffect(MutableState mutableState, MutableState mutableState2, w4.e_2 continuation) {
        this.$currentCustomer$delegate = mutableState;
        this.$customerId$delegate = mutableState2;
        super(2, continuation);
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new CustomerIdSyncEffect(this.$currentCustomer$delegate, this.$customerId$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CustomerIdSyncEffect) create((T4.z_2) obj, (w4.e_2) obj2)).invokeSuspend(s4.L_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long valueOf;
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x(obj);
        // A null current customer leaves the id state untouched, so clearing the customer keeps
        // the last id.
        CustomerProfile customerProfile = (CustomerProfile) this.$currentCustomer$delegate.getValue();
        if (customerProfile != null) {
            valueOf = Long.valueOf(customerProfile.getId());
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            long longValue = valueOf.longValue();
            MutableState mutableState = this.$customerId$delegate;
            Long l = (Long) mutableState.getValue();
            // Writes only when the stored id is null or different. With a stored 42 and a customer
            // id of 42, nothing is written; with a stored null or 41, the state becomes 42.
            if (l == null || longValue != l.longValue()) {
                mutableState.setValue(valueOf);
            }
        }
        return s4.L_2.a;
    }
}
