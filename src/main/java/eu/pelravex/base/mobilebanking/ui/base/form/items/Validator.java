/*
 * Check contract used by the date-time validators: validate returns a MessageDialog to report, or
 * null.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

public interface Validator {
    MessageDialog validate();
}
