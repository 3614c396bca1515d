/*
 * Serializable action bound to a numeric window id, which it exposes as a decimal string;
 * subclasses perform the action against an eWindowIntent.
 */
package eu.pelravex.base.system;

import java.io.Serializable;

public abstract class WindowAction
  implements Serializable
{
  private int id;
  
  public WindowAction(int id)
  {
    this.id = id;
  }
  
  public abstract void execute(eWindowIntent windowIntent);
  
  public String getCodeString()
  {
    return Integer.toString(id);
  }
}
