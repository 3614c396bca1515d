/*
 * Named service that registers window actions, finds them by string id and shows windows described
 * by an eWindowIntent.
 */
package eu.pelravex.base.system;

import services.NamedService;

public abstract interface WindowNavigator
  extends NamedService
{
  public abstract void register(WindowAction windowAction);
  
  public abstract WindowAction findWindow(String strId);
  
  public abstract void showWindow(eWindowIntent windowIntent);
}
