/*
 * Hands out increasing ints, starting at 1001, one per call to next.
 */
package eu.pelravex.mobilebanking.ui.form;

public final class SequenceCounter {
  private int counter = 1000;

  public final int next() {
    return ++counter;
  }
}
