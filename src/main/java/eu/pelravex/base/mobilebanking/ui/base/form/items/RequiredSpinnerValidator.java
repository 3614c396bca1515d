/*
 * Returns the empty-field MessageDialog, naming the spinner's label, whenever the owner's
 * isMandatory returns false, and null otherwise.
 */
package eu.pelravex.base.mobilebanking.ui.base.form.items;

import app.resources.StringIds;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import app.util.ResourceHelper;

/**
 * Validator sprawdzajacy czy dropdown zostal poprawnie uzupelniony.<br>
 * Uwagi:<br>
 * - sprawdza czy wybrano pozycje wewnatrz kontrolki<br>
 */
public final class RequiredSpinnerValidator implements ItemValidator {
	final SpinnerFormItem owner;

	public RequiredSpinnerValidator(SpinnerFormItem owner) {
		this.owner = owner;
	}

	@Override
	public final MessageDialog validate() {
		MessageDialog state = null;
		// SpinnerFormItem.isMandatory is false exactly while its adapter shows the prompt, so this
		// branch fires while the prompt is displayed.
		if (!this.owner.isMandatory()) {
			String message = ResourceHelper.getFormattedString(StringIds.IDS_FORM_ITEM_EMPTY_ERROR, new String[]{this.owner.getLabel()});
			state = new MessageDialog(message, this.owner);
		}
		return state;
	}
}
