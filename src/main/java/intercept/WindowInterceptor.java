/*
 * Contract for a handler that reports whether it accepts an intent id string and can then
 * intercept the window intent.
 */
package intercept;

import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.mobilebanking.system.WindowDefinition;

public abstract interface WindowInterceptor
{
  public abstract boolean intercept(eWindowIntent intent, WindowDefinition win)
    throws IllegalAccessException, InstantiationException;

  public abstract boolean accepts(String intentId);
}
