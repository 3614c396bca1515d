/*
 * Authorization operation for a key, wired to a close step that reports an OK result and reopens
 * the transfer launcher for that same key.
 */
package eu.pelravex.mobilebanking.ui.transfer.internalforex;

import eu.pelravex.mobilebanking.ui.authorization.AuthorizationOperation;

public final class InternalFxAuthorizationForm extends AuthorizationOperation {
  public InternalFxAuthorizationForm(String key) {
    super(key, new InternalFxCloseAction(key));
  }
}
