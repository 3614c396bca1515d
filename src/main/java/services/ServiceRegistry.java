/*
 * Contract for finding a NamedService by its string id.
 */
package services;

public interface ServiceRegistry {
  public NamedService find(String id);
}
