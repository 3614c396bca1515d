package eu.pelravex.base.mobilebanking.ui.base.form.items;

import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

/**
 * Validator with no input; it reads the state of its own item and returns null when valid.
 */
public interface ItemValidator2 {
	MessageDialog validate();
}
