/*
 * Update modes that a configuration reports through getUpdateMode.
 */
package eu.pelravex.mobilebanking.system;

public enum UpdateMode {
  Old, New
}
