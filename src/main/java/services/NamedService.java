package services;

/**
 * A service registered under its name (see ServiceMap).
 */
public interface NamedService {
  /**
   * The name is the key ServiceMap registers the service under.
   */
  public String getServiceName();
}
