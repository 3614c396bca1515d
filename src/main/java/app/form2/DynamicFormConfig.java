/*
 * Dynamic-form configuration with fixed static flags: isLegacyFormMode and isDynamicFormDisabled
 * both return false, so callers always take the non-legacy, enabled path.
 */
package app.form2;

import app.config4.ConfigBase;

public class DynamicFormConfig extends ConfigBase
{
  
  public DynamicFormConfig() {
    super(".eu.pelravex.mobilebanking.system.configuration.dynamicform.DynamicFormConfig");
  }
  
  public static boolean isLegacyFormMode() {
    final boolean isLegacy = false; 
    return isLegacy;
  }
  
  public static boolean isDynamicFormDisabled() {
    final boolean isDisabled = false; 
    return isDisabled;
  }
}
