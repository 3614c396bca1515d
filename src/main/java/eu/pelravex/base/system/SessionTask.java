/*
 * Periodic timer job that checks a SessionTimer's elapsed time and notifies its listeners, first
 * with a warning and later with expiry. It reads and writes the timer's package-private state
 * directly. It runs on the Timer's background thread, so listener callbacks arrive off the UI
 * thread.
 */
package eu.pelravex.base.system;

import java.util.Iterator;
import java.util.TimerTask;

final class SessionTask extends TimerTask
{
  final SessionTimer monitor;
  
  SessionTask(SessionTimer monitor)
  {
    this.monitor = monitor;
  }
  
  @Override
  public final void run()
  {
    // Reapplies the timeouts on every tick before they are compared.
    monitor.applyDefaultTimeouts();
    if (monitor.running)
    {
      monitor.elapsed = (System.currentTimeMillis() - monitor.startTime);
      // Warning and expiry never both fire on one tick. With the defaults and ticks every 3 s from
      // start, the warning comes at 18 s (the first elapsed value over 15000) and expiry at 27 s.
      if ((!monitor.warned) && (monitor.elapsed > monitor.warningTimeout))
      {
        monitor.warned = true;
        Iterator warningIterator = monitor.listeners.iterator();
        while (warningIterator.hasNext())
        {
          SessionListener listener = (SessionListener)warningIterator.next();
          listener.onWarning();
        }
      }
      else if ((!monitor.expired) && (monitor.elapsed > monitor.expiryTimeout))
      {
        // Stops further checks; resume also does nothing while expired is set.
        monitor.expired = true;
        monitor.running = false;
        monitor.wasActive = false;
        Iterator expiryIterator = monitor.listeners.iterator();
        while (expiryIterator.hasNext())
        {
          SessionListener listener = (SessionListener)expiryIterator.next();
          listener.onExpired();
        }
      }
    }
  }
}
