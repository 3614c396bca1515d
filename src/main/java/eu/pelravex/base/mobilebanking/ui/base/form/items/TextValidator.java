/*
 * Contract for text checks: validate returns a MessageDialog describing a problem, or null when
 * the text passes.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

public interface TextValidator {
	MessageDialog validate(String text);
}
