/*
 * Callback contract that ErrorReporter forwards to. showErrorFor and showErrorMessage may throw
 * CodedException, and ErrorReporter passes it on to its own callers.
 */
package app.errors;

import eu.pelravex.base.system.exceptions.CodedException;

/**
 * Interface for broadcasting exceptions
 */
public interface ErrorListener {

  public void showErrorFor(final int exceptionId, final long deliveryId, final int errorCode) throws CodedException;

  public void showErrorMessage(final long deliveryId, final String message) throws CodedException;

  public void showMessage(final String message);

  public void reportException(final Throwable e, final int i);

  public void reportExceptionFor(final Throwable e, final int i, final int errorWindowId);
}
