package app.coroutine;

import coil3.network.NetworkResponseBody;
import coil3.network.internal.UtilsKt;

import okio.Buffer;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/* Continuation state for the suspend function UtilsKt.readBuffer */
public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public NetworkResponseBody flow;
   public Buffer buffer;

   public SuspendContinuation(Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object object) {
      // Stores the resumed value and sets the top bit of label, keeping the low 31 bits. It then
      // re-enters UtilsKt.readBuffer with this same object.
      this.result = object;
      this.label |= Integer.MIN_VALUE;
      return UtilsKt.readBuffer(null, this);
   }
}
