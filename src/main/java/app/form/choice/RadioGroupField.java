/*
 * Shows a choice field as a radio group whose buttons carry the item values as tags; the checked
 * button's tag is the field value.
 */
package app.form.choice;

import android.view.View;

import app.form.DynamicElement;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.RadioGroupFormItem;
import eu.pelravex.base.system.exceptions.CodedException;

public final class RadioGroupField extends BaseChoiceField {
	private RadioGroupFormItem radioGroup;

	public RadioGroupField(DynamicElement e, FormView view, int index) throws CodedException {
		super(e);
		radioGroup = new RadioGroupFormItem(view, label, index);
		radioGroup.setSelectionListener(new RadioItemListener(this));

		// Runs after radioGroup is assigned because the override fills it; with true it also
		// checks the button matching strValue.
		refreshItems(true);
        if (!visible){
            radioGroup.setVisibility(View.GONE);
        }
        radioGroup.setEnabled(!readonly);
	}

	@Override
	public final String getValue() {
		return (String) radioGroup.getCheckedTag();
	}

	@Override
	public final void setSelectedIndex(int which) {
		radioGroup.checkByIndex(which);
	}

	@Override
	public final void setValue(String value) {
		strValue = value;

		int count = values.length;
		for (int i = 0; i < count; ++i) {
			String key = String.valueOf(radioGroup.getRadioButtonAt(i).getTag());
			if (strValue.equals(key)) {
				radioGroup.checkByIndex(i);
				break;
			}
		}
	}

	@Override
	protected final void refreshItems(boolean allowChangeSelection) {
		super.refreshItems(allowChangeSelection);

		radioGroup.clearItems();
		int count = values.length;
		for (int i = 0; i < count; ++i) {
			if (values != null) {
				radioGroup.addRadioButton(displayNames[i], i, values[i]);
			}
		}

		// Matching here ignores case and the last match wins; if strValue matches none, every
		// button is unchecked. With false, the check is left to the caller.
		boolean found = false;
		if (allowChangeSelection && strValue != null) {
			for (int i = 0; i < count; ++i) {
				if (values != null && strValue.equalsIgnoreCase(values[i])) {
					setSelectedIndex(i);
					found = true;
				}
			}
			if (!found) {
				radioGroup.clearCheck();
			}
		}
	}

	@Override
	public final String validate() {
		// Fails only when empty values are not allowed and no button is checked; returns null when
		// valid.
		if (!allowEmpty) {
			String val = getValue();
			if (val == null) {
				return ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{radioGroup.getLabel()});
			}
		}
		return null;
	}

	@Override
	public final FormItem getItem() {
		return radioGroup;
	}
}
