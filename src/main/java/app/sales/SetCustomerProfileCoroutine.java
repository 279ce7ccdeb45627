package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

/**
 * Suspend block that copies a profile into profileState.
 */
public final class SetCustomerProfileCoroutine extends y4.i_2 implements H4.p_2 {
   public final CustomerProfile profile;
   public final MutableState profileState;

   public SetCustomerProfileCoroutine(CustomerProfile profile, MutableState profileState, w4.e_2 completion) {
      super(2, completion);
      this.profile = profile;
      this.profileState = profileState;
   }

   @Override
   public final w4.e_2 create(Object value, w4.e_2 completion) {
      // The value argument is ignored. Each call builds a fresh block with the same profile and
      // state.
      return new SetCustomerProfileCoroutine(this.profile, this.profileState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SetCustomerProfileCoroutine)this.create((T4.z_2)p1, (w4.e_2)p2)).invokeSuspend(s4.L_2.a);
   }

   @Override
   public final Object invokeSuspend(Object data) {
      s4.t_2.x(data);
      CustomerProfile profile = this.profile;
      // A null profile leaves profileState as it was, so it never clears the state.
      if (profile != null) {
         this.profileState.setValue(profile);
      }

      return s4.L_2.a;
   }
}
