/*
 * Makes the threads for the offline update executor, each with the same name and minimum priority.
 */
package app.offline;

import java.util.concurrent.ThreadFactory;

final class LowPriorityThreadFactory implements ThreadFactory {

   @Override
   public final Thread newThread(final Runnable runnable) {
      final Thread thread = new Thread(runnable, "CheckOfflineGetQuery thread");
      thread.setPriority(Thread.MIN_PRIORITY);
      return thread;
   }
}
