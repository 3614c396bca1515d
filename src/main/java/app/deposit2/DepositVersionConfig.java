/*
 * Deposit version configuration; it passes configClassName to ConfigBase and declares nothing
 * more.
 */
package app.deposit2;

import app.config4.ConfigBase;

public final class DepositVersionConfig extends ConfigBase
{
  public DepositVersionConfig() {
    super(configClassName);
  }
  
  public static String configClassName = "eu.pelravex.mobilebanking.system.configuration.deposit.DepositVersionConfig";

}
