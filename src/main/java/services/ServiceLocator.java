/*
 * Static access to services held in ServiceMap. createService instantiates the given config class
 * through its no-argument constructor only to read its key. It then returns the entry that the app
 * config registry holds under that key.
 */
package services;

import eu.pelravex.base.system.WindowNavigator;

import app.config4.ConfigBase;
import app.config4.ConfigRegistry;

public final class ServiceLocator {

  public static <T extends ConfigBase> T createService(Class<T> configClass) {
    ConfigBase config = null;

    try {
      config = configClass.newInstance();
    } catch (Exception e) {
      e.printStackTrace();
    }

    Object key = config.getKey();
    return (T) getAppConfigService().get(key);
  }

  public static ConfigRegistry getAppConfigService() {
    return (ConfigRegistry) ServiceMap.lookup("APP_CONFIG_SERVICE");
  }


  public static WindowNavigator getWindowResolverService() {
    return (WindowNavigator) ServiceMap.lookup("WINDOW_RESOLVER_SERVICE");
  }
}
