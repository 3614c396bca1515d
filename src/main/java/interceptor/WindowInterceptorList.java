/*
 * Implements the interceptor chain as a linked list registered under the service name
 * WINDOW_BUILD_INTERCEPTOR. Interceptors keep insertion order, and intercept matches them against
 * the intent's numeric id written as a decimal string. accepts only asks whether any interceptor
 * would take the id.
 */
package interceptor;

import eu.pelravex.base.system.eWindowIntent;
import eu.pelravex.mobilebanking.system.WindowDefinition;
import intercept.WindowInterceptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class WindowInterceptorList extends LinkedList
  implements WindowInterceptorChain
{
  @Override
  public final String getServiceName()
  {
    return "WINDOW_BUILD_INTERCEPTOR";
  }

  @Override
  public final boolean intercept(eWindowIntent intent, WindowDefinition win)
    throws IllegalAccessException, InstantiationException
  {
    String strId = Integer.toString(intent.getId());
    List possible = new ArrayList();

    Iterator iterator = iterator();

    while (iterator.hasNext()) {
      WindowInterceptor i = (WindowInterceptor)iterator.next();

      if (i.accepts(strId)) {
        possible.add(i);
      }
    }

    // the last accepting interceptor handles the intent
    int i = possible.size() - 1;

    // Example: with A, B and C added in that order and A and C accepting, possible is [A, C], i is
    // 1 and C handles the intent; if none accepts, i is -1 and false is returned.
    if (i >= 0) {
      return ((WindowInterceptor)possible.get(i)).intercept(intent, win);
    }
    return false;
  }

  @Override
  public final boolean accepts(String intentId)
  {
    Iterator iterator = iterator();

    while (iterator.hasNext()) {
      WindowInterceptor i = (WindowInterceptor)iterator.next();

      if (i.accepts(intentId)) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final boolean addInterceptor(WindowInterceptor i)
  {
    return super.add(i);
  }
}
