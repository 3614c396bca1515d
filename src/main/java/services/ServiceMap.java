/*
 * Process-wide map of services keyed by service name, created lazily on the first getInstance
 * call. register stores a service under its getServiceName value, replacing any earlier one with
 * that name. lookup returns the stored entry cast to NamedService, or null for an unknown id.
 */
package services;

import java.util.HashMap;

public final class ServiceMap extends HashMap {

  private static ServiceMap instance = null;

  // Prevent multiple instantiation
  private ServiceMap() {
    ServiceMap.instance = this;
  }

  public static NamedService lookup(String id) {
    return (NamedService) getInstance().get(id);
  }

  public static ServiceMap getInstance() {
    if (instance == null)
      instance = new ServiceMap();

    return instance;
  }

  public static boolean register(NamedService service) {
    getInstance().put(service.getServiceName(), service);

    return true;
  }
}
