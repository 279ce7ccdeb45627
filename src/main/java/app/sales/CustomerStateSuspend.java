package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

/**
 * Coroutine body that copies a non-null profile into the profile state.
 */
public final class CustomerStateSuspend extends y4.i_2 implements H4.p_2 {
    public final CustomerProfile profile;
    public final MutableState profileState;

    public CustomerStateSuspend(CustomerProfile customerProfile, MutableState mutableState, w4.e_2 continuation) {
        super(2, continuation);
        this.profile = customerProfile;
        this.profileState = mutableState;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        return new CustomerStateSuspend(this.profile, this.profileState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerStateSuspend customerStateSuspend = (CustomerStateSuspend) create((T4.z_2) obj, (w4.e_2) obj2);
        s4.L_2 unit = s4.L_2.a;
        customerStateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x($result);
        CustomerProfile customerProfile = this.profile;
        // A null profile leaves the current state as it is rather than clearing it.
        if (customerProfile != null) {
            this.profileState.setValue(customerProfile);
        }
        return s4.L_2.a;
    }
}
