package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

/**
 * Copies profile into profileState once per run. create builds a fresh instance over the same two
 * references.
 */
public final class CustomerProfileSetterCoroutine extends y4.i_2 implements H4.p_2 {
	public final CustomerProfile profile;
	public final MutableState profileState;

	public CustomerProfileSetterCoroutine(CustomerProfile profile, MutableState profileState, w4.e_2 continuation2) {
		this.profile = profile;
		this.profileState = profileState;
		super(2, continuation2);
	}

	@Override
	public final w4.e_2 create(Object obj, w4.e_2 completion) {
		return new CustomerProfileSetterCoroutine(this.profile, this.profileState, completion);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		CustomerProfileSetterCoroutine coroutine = (CustomerProfileSetterCoroutine) create((T4.z_2)obj, (w4.e_2)obj2);
		s4.L_2 result = s4.L_2.a;
		coroutine.invokeSuspend(result);
		return result;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		x4.a_2 coroutineSingletons = x4.a_2.COROUTINE_SUSPENDED;
		s4.t_2.x(result);
		CustomerProfile customerProfile = this.profile;
		// A null profile leaves profileState holding whatever it held before, rather than clearing
		// it.
		if (customerProfile != null) {
			this.profileState.setValue(customerProfile);
		}
		return s4.L_2.a;
	}
}
