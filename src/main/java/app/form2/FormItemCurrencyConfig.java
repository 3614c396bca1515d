/*
 * Currency form-item configuration whose static getDefaultRounding always answers
 * TextChangeMode.NONE to any caller asking for the default rounding.
 */
package app.form2;

import app.config4.ConfigBase;

import form.currency.TextChangeMode;

public class FormItemCurrencyConfig extends ConfigBase
{
  public FormItemCurrencyConfig() {
    super("eu.pelravex.mobilebanking.system.configuration.dynamicform.FormItemCurrencyConfig");
  }
  
  public static TextChangeMode getDefaultRounding() {
    return TextChangeMode.NONE;
  }
}
