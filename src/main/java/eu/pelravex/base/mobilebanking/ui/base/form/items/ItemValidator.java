/*
 * Per-item check: validate returns a MessageDialog to report, or null when there is nothing to
 * report.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

public interface ItemValidator {
	MessageDialog validate();
}
