/*
 * Coroutine body that copies a customer profile into a Compose MutableState when the profile is
 * not null, so composables reading that state recompose with it. create rebuilds the lambda with
 * the same profile and state for a new continuation. invoke runs that copy's body immediately.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

public final class CustomerStateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CustomerProfile profile;
    public final MutableState profileState;

    public CustomerStateSuspend(CustomerProfile customerProfile, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.profile = customerProfile;
        this.profileState = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CustomerStateSuspend(this.profile, this.profileState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CustomerStateSuspend customerStateSuspend = (CustomerStateSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        customerStateSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the result value is rethrown here, before the state is touched.
        kotlin.ResultKt.throwOnFailure($result);
        CustomerProfile customerProfile = this.profile;
        // A null profile leaves the state's current value in place instead of clearing it.
        if (customerProfile != null) {
            this.profileState.setValue(customerProfile);
        }
        return kotlin.Unit.INSTANCE;
    }
}
