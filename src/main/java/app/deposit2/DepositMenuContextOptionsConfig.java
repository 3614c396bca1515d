/*
 * Deposit menu context-options configuration; it passes the qualified name in configClassName to
 * ConfigBase and adds no settings of its own.
 */
package app.deposit2;

import app.config4.ConfigBase;

public final class DepositMenuContextOptionsConfig extends ConfigBase
{
  public DepositMenuContextOptionsConfig() {
    super(configClassName);
  }
  
  public static String configClassName = "eu.pelravex.mobilebanking.system.configuration.deposit.DepositMenuContextOptionsConfig";
}
