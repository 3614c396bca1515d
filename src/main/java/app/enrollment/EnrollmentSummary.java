/*
 * Registers page "BE", whose single child is the enrollment list.
 */
package app.enrollment;

import app.screenregistry.PlaceholderAction;

public class EnrollmentSummary extends PlaceholderAction {

  /**
   * Constructor.
   */
  public EnrollmentSummary() {
    super("BE");
    addChild(new EnrollmentSchema());
  }
}
