package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

/**
 * Coroutine body that hands a profile to the selection callback and then runs the finish action.
 */
public final class CustomerSelectSuspend extends y4.i_2 implements H4.p_2 {
    public final CustomerProfile profile;
    public final H4.a_2 onFinished;
    public final H4.l onSelected;

    public CustomerSelectSuspend(CustomerProfile customerProfile, H4.l valueCallback, H4.a_2 unitAction, w4.e_2 continuation) {
        super(2, continuation);
        this.profile = customerProfile;
        this.onSelected = valueCallback;
        this.onFinished = unitAction;
    }

    @Override
    public final w4.e_2 create(Object obj, w4.e_2 continuation) {
        H4.l valueCallback = this.onSelected;
        H4.a_2 unitAction = this.onFinished;
        return new CustomerSelectSuspend(this.profile, valueCallback, unitAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerSelectSuspend customerSelectSuspend = (CustomerSelectSuspend) create((T4.z_2) obj, (w4.e_2) obj2);
        s4.L_2 unit = s4.L_2.a;
        customerSelectSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
        s4.t_2.x($result);
        CustomerProfile customerProfile = this.profile;
        // A null profile runs neither callback, so the finish action only follows a successful
        // selection.
        if (customerProfile != null) {
            this.onSelected.invoke(customerProfile);
            // Runs after onSelected, so the selection is delivered before whatever the finish
            // action does.
            this.onFinished.invoke();
        }
        return s4.L_2.a;
    }
}
