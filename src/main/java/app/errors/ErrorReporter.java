/*
 * Static front for error display. One process-wide ErrorListener is stored by setListener, and
 * every other method forwards to it. Any call made before setListener, or after it was given null,
 * throws NullPointerException instead of dropping the error. The short forms fill in 500 as the
 * third argument and delegate to the long forms.
 */
package app.errors;

import eu.pelravex.base.system.exceptions.CodedException;

/**
 * Stores and sets listener for broadcast exceptions
 */
public final class ErrorReporter {

  /**
   * Shared by all callers in the process. Each setListener call replaces it, so the last one wins.
   */
  private static ErrorListener listener;

  public static void showError(final int id, final long deliveryId) throws CodedException {
    showErrorFor(id, deliveryId, 500);
  }

  /**
   * The third argument reaches the listener's third parameter unchanged. For example, showError(7,
   * 42L) arrives at the listener as showErrorFor(7, 42L, 500).
   */
  public static void showErrorFor(final int exceptionId, final long deliveryId, final int errorWindowId) throws CodedException {
    if (listener == null) {
      throw new NullPointerException("eu.pelravex.system.exceptions.eCommErr.mShowErrorListener is not set ");
    }
    
    listener.showErrorFor(exceptionId, deliveryId, errorWindowId);
  }

  public static void showErrorMessage(final long deliveryId, final String message) throws CodedException {
    if (listener == null) {
      throw new NullPointerException("eu.pelravex.system.exceptions.eCommErr.mShowErrorListener is not set ");
    }
    
    listener.showErrorMessage(deliveryId, message);
  }

  public static void showMessage(final String message) {
    if (listener == null) {
      throw new NullPointerException("eu.pelravex.system.exceptions.eCommErr.mShowErrorListener is not set ");
    }
    
    listener.showMessage(message);
  }

  public static void reportException(final Throwable t, final int errorCode) {
    reportExceptionFor(t, errorCode, 500);
  }

  public static void reportExceptionFor(final Throwable t, final int errorCode, final int errorWindowId) {
    if (listener == null) {
      throw new NullPointerException("eu.pelravex.system.exceptions.eCommErr.mShowErrorListener is not set ");
    }

    
    listener.reportExceptionFor(t, errorCode, errorWindowId);
  }

  public static void setListener(ErrorListener l) {
    listener = l;
  }

  /**
   * Unlike reportException, this passes no window id and calls the listener's two-argument
   * reportException.
   */
  public static void reportExceptionBrief(final Throwable t, final int errorCode) {
    if (listener == null) {
      throw new NullPointerException("eu.pelravex.system.exceptions.eCommErr.mShowErrorListener is not set ");
    }
    listener.reportException(t, errorCode);
  }
}
