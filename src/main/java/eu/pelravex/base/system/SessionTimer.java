/*
 * Tracks session inactivity time with one background timer that polls every period milliseconds
 * through SessionTask. start resets the clock, replaces the listener and creates the timer on
 * first use. reset restarts the clock after user activity, and pause/resume suspend counting while
 * keeping the elapsed time.
 */
package eu.pelravex.base.system;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Timer;

public class SessionTimer
{
  private Timer timer;
  /**
   * Whether counting should continue after resume.
   */
  boolean wasActive;
  private int period = 3000;
  
  long warningTimeout = 0L;
  long expiryTimeout = 0L;
  long elapsed = 0L;
  long startTime = 0L;
  boolean warned = false;
  boolean expired = false;
  Queue listeners = new LinkedList();
  boolean running = false;
  private boolean paused = false;
  
  public final void stop()
  {
    running = false;
    wasActive = false;
  }
  
  public final void setWarningTimeout(long timeout)
  {
    warningTimeout = timeout;
  }
  
  public final void start(SessionListener listener)
  {
    startTime = System.currentTimeMillis();
    warned = false;
    expired = false;
    // Only one listener is kept; each start replaces the previous one.
    listeners.clear();
    listeners.add(listener);
    if (timer == null)
    {
      SessionTask monitor = new SessionTask(this);
      // Runs as a daemon thread, so it does not keep the process alive; stop leaves it scheduled
      // but idle.
      timer = new Timer(true);
      timer.schedule(monitor, period, period);
    }
    running = true;
    wasActive = true;
  }
  
  public final void reset(boolean warnUser)
  {
    startTime = System.currentTimeMillis();
    expired = false;
    if (warnUser)
    {
      // Keeps warned set so no second warning fires while the clock restarts.
      warned = true;
    }
    else
    {
      elapsed = 0L;
      warned = false;
    }
  }
  
  public final void warn()
  {
    warned = true;
  }
  
  public final void setExpiryTimeout(long timeout)
  {
    expiryTimeout = timeout;
  }
  
  protected void applyDefaultTimeouts()
  {
    warningTimeout = 15000L;
    expiryTimeout = 25000L;
  }
  
  public final void pause()
  {
    if (!paused)
    {
      paused = true;
      wasActive = running;
      running = false;
    }
  }
  
  public final void resume()
  {
    if ((!expired) && 
      (paused))
    {
      paused = false;
      running = wasActive;
      // Moves the start time forward so paused time is not counted. elapsed comes from the last
      // tick, so an elapsed of 9000 at that tick gives startTime = now − 9000.
      startTime = (System.currentTimeMillis() - elapsed);
    }
  }
}
