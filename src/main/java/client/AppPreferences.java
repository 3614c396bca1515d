/*
 * Holds a key, server and label for the client, and exposes the most recently constructed instance
 * through a static accessor.
 */
package client;

import app.errors.ErrorReporter;

public final class AppPreferences
{
  static AppPreferences instance = null;

  private String key;
  private String label;
  private String server;

  public AppPreferences(String key, String server, String label)
  {
    instance = this;
    this.key = key;
    this.label= label;
    this.server = server;
  }

  public static AppPreferences getInstance()
  {
    // If nothing has been constructed yet, the error is reported but null is still returned, so
    // callers must handle a null result.
    if (instance == null)
    {
      ErrorReporter.reportException(new NullPointerException("eModelPreferences are null"), 5600);
    }

    return instance;
  }

  public final String getKey()
  {
    return key;
  }

  public final String getServer()
  {
    return server;
  }
}
