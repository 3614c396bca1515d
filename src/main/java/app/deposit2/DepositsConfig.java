/*
 * Deposit configuration keyed by configClassName; its static isEnabled always reports the deposits
 * feature as disabled.
 */
package app.deposit2;

import app.config4.ConfigBase;

public class DepositsConfig extends ConfigBase
{
  public DepositsConfig() {
    super(configClassName);
  }
  
  public static String configClassName = "eu.pelravex.mobilebanking.system.configuration.deposit.DepositsConfig";

  public static boolean isEnabled() {
    return false;
  }
  
}
