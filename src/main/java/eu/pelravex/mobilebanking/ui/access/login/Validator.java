/*
 * Checks a form value and returns a message dialog when invalid, null when valid.
 */
package eu.pelravex.mobilebanking.ui.access.login;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

public interface Validator {
	MessageDialog validate();
}
