package app.coroutine;

import N1.A_2;
import N1.j_2;

import okio.Buffer;

import w4.e_2;
import y4.c_2;

/* Continuation state for the suspend function j_2.w */
public final class SuspendContinuation extends c_2 {
   public Object result;
   public int label;
   public A_2 flow;
   public Buffer buffer;

   public SuspendContinuation(e_2 continuation) {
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
