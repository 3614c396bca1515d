/*
 * Forwards radio selections to the field's ChoiceListener, skipping index -1 so clearing the check
 * sends no notification.
 */
package app.form.choice;

import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioSelectionListener;

final class RadioItemListener implements RadioSelectionListener {
	final RadioGroupField radioField;

	RadioItemListener(RadioGroupField field) {
		radioField = field;
	}

	@Override
	public final void onSelected(int index) {
		if (radioField.choiceListener != null && index != -1) {
			radioField.choiceListener.onChoiceChanged();
		}
	}
}
