/*
 * Contract for language options; DiagnosticsReporter checks isAutoDetectEnabled when it chooses a
 * resource folder.
 */
package app.language;

import java.util.List;

public interface LanguageSettings
{
  public boolean isAutoDetectEnabled();
  
  public List getSupportedLanguages();
  
  public String getDefaultLanguage();
  
  public boolean isTranslationEnabled();
}
