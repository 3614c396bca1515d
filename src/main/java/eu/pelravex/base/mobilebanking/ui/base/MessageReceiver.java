/*
 * Implemented by objects that accept WindowMessages forwarded by BaseFragment.
 */
package eu.pelravex.base.mobilebanking.ui.base;

public abstract interface MessageReceiver
{
  public abstract void receiveMessage(WindowMessage message);
}
