/*
 * Thread factory that lets a delegate create each thread, then optionally renames it from a format
 * and a counter and optionally sets its daemon flag.
 */
package app.concurrent;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
   public final ThreadFactory delegate;
   public final String nameFormat;
   public final Boolean daemon;
   /**
    * May be shared between several factories, which then draw from one numbering sequence; it is
    * read only when nameFormat is set.
    */
   public final AtomicLong threadCount;

   public NamedThreadFactory(ThreadFactory delegate, String nameFormat, AtomicLong threadCount, Boolean daemon) {
      this.delegate = delegate;
      this.nameFormat = nameFormat;
      this.threadCount = threadCount;
      this.daemon = daemon;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = this.delegate.newThread(runnable);
      Objects.requireNonNull(thread);
      String format = this.nameFormat;
      if(format != null) {
         Object[] args = new Object[1];
         AtomicLong counter = this.threadCount;
         Objects.requireNonNull(counter);
         // getAndIncrement uses the current value and then advances it: with format "pool-%d" and
         // a counter at 3, the thread is named pool-3 and the counter becomes 4.
         args[0] = Long.valueOf(counter.getAndIncrement());
         thread.setName(String.format(Locale.ROOT, format, args));
      }

      // A null daemon keeps whatever flag the delegate gave the thread.
      if(this.daemon != null) {
         thread.setDaemon(this.daemon.booleanValue());
      }

      return thread;
   }
}
