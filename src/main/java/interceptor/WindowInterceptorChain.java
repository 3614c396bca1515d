/*
 * A list of WindowInterceptor objects that is also a named service and acts as an interceptor
 * itself, so handlers are added and intents dispatched through one object.
 */
package interceptor;

import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import intercept.WindowInterceptor;
import services.NamedService;

import java.util.List;

public abstract interface WindowInterceptorChain extends List, NamedService
{
  public abstract boolean intercept(eWindowIntent intent, WindowDefinition win)
    throws IllegalAccessException, InstantiationException;

  public abstract boolean accepts(String intentId);

  public abstract boolean addInterceptor(WindowInterceptor interceptor);
}
