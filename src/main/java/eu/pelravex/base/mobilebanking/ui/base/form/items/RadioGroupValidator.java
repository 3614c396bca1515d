/*
 * Item validator for a RadioGroupFormItem that returns an empty-field message naming the item's
 * label when its isMandatory check fails, and null otherwise.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import app.resources.StringIds;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;

public final class RadioGroupValidator implements ItemValidator {
	final RadioGroupFormItem owner;
	
	public RadioGroupValidator(RadioGroupFormItem owner){
		this.owner = owner; 
	}

	@Override
	public final MessageDialog validate() {
		MessageDialog messageDialog = null;
		// For RadioGroupFormItem, isMandatory is false while no button is checked, so this reports
		// an empty selection.
		if (!owner.isMandatory()) {
			String message = ResourceHelper.getFormattedString(StringIds.IDS_FORM_ITEM_EMPTY_ERROR, new String[]{owner.getLabel()});
			messageDialog = new MessageDialog(message, owner);
		}
		return messageDialog;
	}
}
