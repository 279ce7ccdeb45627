package app.coroutine;

import N1.A_2;
import N1.j_2;

import okio.Buffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation state for the suspend function j_2.w */
public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public A_2 flow;
   public Buffer buffer;

   public SuspendContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      // Stores the resumed value and sets the top bit of label, keeping the low 31 bits. It then
      // re-enters j_2.w with this same object.
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      return j_2.w(null, this);
   }
}
