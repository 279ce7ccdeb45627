/*
 * A suspend block, run with a CoroutineScope receiver, that copies a customer profile into a
 * Compose MutableState. It never suspends and finishes in its first step.
 */
package app.sales;

import androidx.compose.runtime.MutableState;

import com.solsavia.aizahboutiquekmm.domain.model.CustomerProfile;

public final class SetCustomerProfileCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final CustomerProfile profile;
   public final MutableState profileState;

   public SetCustomerProfileCoroutine(CustomerProfile profile, MutableState profileState, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.profile = profile;
      this.profileState = profileState;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      return new SetCustomerProfileCoroutine(this.profile, this.profileState, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a new instance for this continuation and runs its body directly with Unit as the
      // resume value.
      return ((SetCustomerProfileCoroutine)this.create((kotlinx.coroutines.CoroutineScope)p1, (kotlin.coroutines.Continuation)p2)).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object data) {
      // Rethrows if the incoming result holds a failure. A null profile leaves the state's current
      // value untouched.
      kotlin.ResultKt.throwOnFailure(data);
      CustomerProfile profile = this.profile;
      if (profile != null) {
         this.profileState.setValue(profile);
      }

      return kotlin.Unit.INSTANCE;
   }
}
