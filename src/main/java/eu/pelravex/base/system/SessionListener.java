/*
 * Callbacks a session timer fires when a session nears expiry and when it expires.
 */
package eu.pelravex.base.system;

public abstract interface SessionListener
{
  public abstract void onWarning();
  
  public abstract void onExpired();
}
