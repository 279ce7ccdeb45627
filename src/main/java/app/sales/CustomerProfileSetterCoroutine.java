/*
 * Runs a coroutine body that copies a captured CustomerProfile into a Compose MutableState. invoke
 * builds a fresh copy through create and runs that copy's body at once, and the body never
 * suspends.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

public final class CustomerProfileSetterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
	public final CustomerProfile profile;
	public final MutableState profileState;

	public CustomerProfileSetterCoroutine(CustomerProfile profile, MutableState profileState, kotlin.coroutines.Continuation continuation2) {
		super(2, continuation2);
		this.profile = profile;
		this.profileState = profileState;
	}

	@Override
	public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
		return new CustomerProfileSetterCoroutine(this.profile, this.profileState, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Both casts throw if the arguments are not a CoroutineScope and a Continuation; the
		// body's result is dropped and Unit is returned either way.
		CustomerProfileSetterCoroutine coroutine = (CustomerProfileSetterCoroutine) create((kotlinx.coroutines.CoroutineScope)obj, (kotlin.coroutines.Continuation)obj2);
		kotlin.Unit result = kotlin.Unit.INSTANCE;
		coroutine.invokeSuspend(result);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		kotlin.ResultKt.throwOnFailure(result);
		CustomerProfile customerProfile = this.profile;
		// A null profile leaves the state's current value in place instead of clearing it.
		if (customerProfile != null) {
			this.profileState.setValue(customerProfile);
		}
		return kotlin.Unit.INSTANCE;
	}
}
