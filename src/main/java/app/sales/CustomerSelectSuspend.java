/*
 * Coroutine body that runs only when a customer profile is present: it hands the profile to a
 * selection callback and then runs a completion action. create copies the profile and both
 * callbacks into a fresh instance bound to the given continuation. invoke runs that copy's body at
 * once, with Unit as the result value.
 */
package app.sales;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

public final class CustomerSelectSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CustomerProfile profile;
    public final kotlin.jvm.functions.Function0 onFinished;
    public final kotlin.jvm.functions.Function1 onSelected;

    /**
     * The selection callback comes before the completion action here, and create keeps that order
     * when it copies.
     */
    public CustomerSelectSuspend(CustomerProfile customerProfile, kotlin.jvm.functions.Function1 valueCallback, kotlin.jvm.functions.Function0 unitAction, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.profile = customerProfile;
        this.onSelected = valueCallback;
        this.onFinished = unitAction;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.jvm.functions.Function1 valueCallback = this.onSelected;
        kotlin.jvm.functions.Function0 unitAction = this.onFinished;
        return new CustomerSelectSuspend(this.profile, valueCallback, unitAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope only to match the signature of create; the
        // scope itself is not stored.
        CustomerSelectSuspend customerSelectSuspend = (CustomerSelectSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        customerSelectSuspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before either callback runs.
        kotlin.ResultKt.throwOnFailure($result);
        CustomerProfile customerProfile = this.profile;
        // A null profile skips both calls, so onFinished runs only after onSelected returns
        // normally. If onSelected throws, onFinished is never reached.
        if (customerProfile != null) {
            this.onSelected.invoke(customerProfile);
            this.onFinished.invoke();
        }
        return kotlin.Unit.INSTANCE;
    }
}
