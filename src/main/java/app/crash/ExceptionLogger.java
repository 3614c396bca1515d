/*
 * Implements ErrorListener by forwarding each call to ErrorReporter. Ids and contexts pass through
 * unchanged, while free-text error messages use the fixed code 278 and plain messages use code 34
 * with the fixed value 5564.
 */
package app.crash;

import app.errors.ErrorListener;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class ExceptionLogger implements ErrorListener
{
  @Override
  public final void showErrorFor(final int id, final long ownerId, final int context) throws CodedException {
    ErrorReporter.throwErrorWithType(id, ownerId, context);
  }

  @Override
  public final void showErrorMessage(final long ownerId, final String message) throws CodedException {
    ErrorReporter.throwNamedError(278, ownerId, message);
  }
  
  @Override
  public final void showMessage(final String message) {
    ErrorReporter.throwDetailedError(34, message, 5564L);
  }

  @Override
  public final void reportException(final Throwable e, final int id) {
    // Passes context 0 and no callback.
    ErrorReporter.showErrorWithCallback(e, id, 0, null);
    
  }

  @Override
  public final void reportExceptionFor(final Throwable e, final int id, final int context) {
    ErrorReporter.rethrowAsAppErrorWithType(e, id, context);
  }
  
}
