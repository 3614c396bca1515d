/*
 * Deposit offer-list configuration that only passes its configClassName to ConfigBase and defines
 * no settings of its own.
 */
package app.deposit2;

import app.config4.ConfigBase;

public final class DepositOfferListInformationConfig extends ConfigBase
{
  public DepositOfferListInformationConfig() {
    super(configClassName);
  }

  public static String configClassName = "eu.pelravex.mobilebanking.system.configuration.deposit.DepositOfferListInformationConfig";


}
