/*
 * Language configuration registered under the same name that DiagnosticsReporter looks up. It
 * answers with fixed values: auto-detection and translation are off and the default language is
 * "pl".
 */
package app.language;

import app.config4.ConfigBase;

import java.util.ArrayList;
import java.util.List;

public class LanguageSettingConfig extends ConfigBase implements LanguageSettings
{
  public LanguageSettingConfig() {
    super("eu.pelravex.mobilebanking.system.configuration.language.eLanguageSettingConfig");
  }

  @Override
  public boolean isAutoDetectEnabled() {
    return false;
  }

  @Override
  public List getSupportedLanguages() {
    // Builds a new list on each call, so changing it does not affect later results; the order is
    // "pl", then "en".
    final List list = new ArrayList();
    list.add("pl"); list.add("en");
    return list;
  }
  
  @Override
  public String getDefaultLanguage() {
    return "pl";
  }

  @Override
  public boolean isTranslationEnabled() {
    return false;
  }  
}
