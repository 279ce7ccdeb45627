/*
 * FutureTask that lets callers attach Runnable and Executor pairs to run once the task completes.
 * addListener and done share the listeners object and use it as the lock around its executed flag
 * and head list. Before completion, each new listener is prepended to the list. done marks the
 * list executed, detaches it and runs each entry in the order it was added. Any listener added
 * after that runs at once.
 */
package app.concurrent;

import com.google.common.util.concurrent.ExecutionList;

import com.google.common.base.Preconditions;

import java.util.concurrent.Callable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ListenableFutureTask extends FutureTask implements CallbackFuture {
   public final NotifierCallback listeners;

   public ListenableFutureTask(Callable callable) {
      super(callable);
      this.listeners = new NotifierCallback();
   }

   @Override
   public final void addListener(Runnable listener, Executor executor) {
      NotifierCallback notifierCallback = this.listeners;
      Preconditions.checkNotNull(listener, "Runnable was null.");
      Preconditions.checkNotNull(executor, "Executor was null.");
      // Because done sets executed under this same lock, each listener either lands in the list
      // that done drains or is run below, never both and never neither.
      synchronized (notifierCallback) {
         if (!notifierCallback.executed) {
            notifierCallback.head = new ExecutionList.RunnableExecutorPair(listener, executor, notifierCallback.head);
            return;
         }
      }
      NotifierCallback.executeListener(listener, executor);
   }

   @Override
   public final void done() {
      NotifierCallback notifierCallback = this.listeners;
      ExecutionList.RunnableExecutorPair pending;
      ExecutionList.RunnableExecutorPair reversed;
      synchronized (notifierCallback) {
         // A second call to done returns here, so each queued listener fires only once.
         if (notifierCallback.executed) {
            return;
         }
         notifierCallback.executed = true;
         pending = notifierCallback.head;
         reversed = null;
         notifierCallback.head = null;
      }

      // The list is built newest-first; reverse it so listeners run in the order they were added.
      ExecutionList.RunnableExecutorPair next;
      for (; pending != null; pending = next) {
         next = (ExecutionList.RunnableExecutorPair) pending.next;
         pending.next = reversed;
         reversed = pending;
      }

      // Listeners run after the lock is released, so the code they run does not hold the monitor.
      while (reversed != null) {
         NotifierCallback.executeListener((Runnable) reversed.runnable, (Executor) reversed.executor);
         reversed = (ExecutionList.RunnableExecutorPair) reversed.next;
      }
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      // For example, Long.MAX_VALUE nanoseconds exceeds 2147483647999999999, so the wait is passed
      // on as exactly 2147483647999999999 nanoseconds.
      long nanos = unit.toNanos(timeout);
      // Very long timeouts are clamped before being passed on in nanoseconds.
      return nanos <= 2147483647999999999L ? super.get(timeout, unit) : super.get(Math.min(nanos, 2147483647999999999L), TimeUnit.NANOSECONDS);
   }
}
