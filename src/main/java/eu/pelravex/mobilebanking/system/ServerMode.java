/*
 * Server modes; Demo makes AppSettings.isDemoMode true unconditionally.
 */
package eu.pelravex.mobilebanking.system;

public enum ServerMode {
  Demo, Server, ServerAndDemo
}
