/*
 * Lets a screen consume the back key; true means it was handled.
 */
package eu.pelravex.base.mobilebanking.ui.base;

public abstract interface BackPressHandler
{
  public abstract boolean handleBack();
}
