/*
 * Produces the empty-field MessageDialog with the owner's label whenever the owner's isMandatory
 * returns false. The text argument is not read.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import app.resources.StringIds;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import app.util.ResourceHelper;

/**
 * Validator sprawdzajacy czy pole tekstowe zostalo prawidlowo wypelnione
 */
public final class RequiredTextValidator implements TextValidator {
	final TextFormItem owner;

	public RequiredTextValidator(TextFormItem owner) {
		this.owner = owner;
	}

	/**
	 * Waliduje czy pole tekstowe zostalo wypelnione
	 */
	@Override
	public final MessageDialog validate(String text) {
		MessageDialog state = null;
		// TextFormItem.isMandatory is true when info is non-empty, and info follows the field
		// text, so this fires for an empty field.
		if (!this.owner.isMandatory()) {
			String message = ResourceHelper.getFormattedString(StringIds.IDS_FORM_ITEM_EMPTY_ERROR, new String[] { this.owner.getLabel() });
			state = new MessageDialog(message, this.owner);
		}
		return state;
	}
}
