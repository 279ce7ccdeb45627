/*
 * Coroutine body that copies the id of the current customer profile into a separate nullable Long
 * state, writing only when the two differ. Both MutableState objects are captured at construction
 * and passed on by create. Each fresh run therefore reads the values as they are when it executes,
 * not when it was built.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

// Copies the current customer's id into the id state when it differs.
public final class CustomerIdSyncEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MutableState $currentCustomer$delegate;
    public final MutableState $customerId$delegate;

    public CustomerIdSyncEffect(MutableState mutableState, MutableState mutableState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$currentCustomer$delegate = mutableState;
        this.$customerId$delegate = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CustomerIdSyncEffect(this.$currentCustomer$delegate, this.$customerId$delegate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CustomerIdSyncEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Long valueOf;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result handed in on resume. The body has no suspension point, so this
        // check runs once per invocation.
        kotlin.ResultKt.throwOnFailure(obj);
        CustomerProfile customerProfile = (CustomerProfile) this.$currentCustomer$delegate.getValue();
        // A null customer yields a null id, which skips the update entirely. Clearing the customer
        // therefore leaves the last id in the state instead of resetting it to null.
        if (customerProfile != null) {
            valueOf = Long.valueOf(customerProfile.getId());
        } else {
            valueOf = null;
        }
        if (valueOf != null) {
            long longValue = valueOf.longValue();
            MutableState mutableState = this.$customerId$delegate;
            Long l = (Long) mutableState.getValue();
            // Writes when the state is null or holds another id. Example: customer id 42 with the
            // state at null or 7 writes 42; with the state already at 42, nothing is written.
            if (l == null || longValue != l.longValue()) {
                mutableState.setValue(valueOf);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
