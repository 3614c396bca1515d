/*
 * Shows a choice field as a spinner whose items pair each display name with its value; the
 * selected item's value is the field value. The constructor builds the spinner, fills it through
 * refreshItems(true), then applies visibility, the read-only state and bindInfo.
 */
package app.form.choice;

import android.view.View;

import app.form.DynamicElement;
import app.form.actions.ActionDescriptor;
import app.form.model.FormView;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.form.items.FormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.base.system.exceptions.CodedException;

public class SpinnerField extends BaseChoiceField {
	public SpinnerFormItem spinner;

	public SpinnerField(DynamicElement e, FormView view, ActionDescriptor actionDescriptor, int index)
			throws CodedException {
		super(e);
		spinner = new SpinnerFormItem(view, label, index);
		spinner.showWarning(emptyText);
		spinner.setItemSelectedListener(new SpinnerItemListener(this));

		refreshItems(true);
		if (!visible){
            spinner.setVisibility(View.GONE);
        }
        spinner.setEnabled(!readonly);

        bindInfo(view, actionDescriptor);
	}

	@Override
	public final String getValue() {
		Object value = spinner.getSelectedItemValue();
		// Null when no item is selected, which validate treats as empty.
		return value != null ? value.toString() : null;
	}

	@Override
	public final void setSelectedIndex(int which) {
		spinner.setSelectedIndex(which);

	}

	@Override
	public void setValue(String value) {
		// Compares exactly against the adapter items, where the first match wins, and clears the
		// selection with -1 on a miss; the adapter must hold at least values.length items.
		strValue = value;
		int length = values.length;
		boolean found = false;
		int i = 0;
		while (i < length && !found) {
			String val = (String) ((LabeledValue) (spinner.getAdapter().getItem(i))).getValue();
			if (strValue != null && strValue.compareTo(val) == 0) {
				spinner.setSelectedIndex(i);
				found = true;
			}
			++i;
		}
		if (!found) {
			spinner.setSelectedIndex(-1);
		}
	}

	@Override
	protected final void refreshItems(boolean allowChangeSelection) {
		super.refreshItems(allowChangeSelection);

		getValue();
		spinner.getSelectedPosition();

		spinner.clear();
		int count = values.length;
		for (int i = 0; i < count; ++i) {
			if (values != null) {
				LabeledValue labeledValue = new LabeledValue(displayNames[i], values[i]);
				spinner.addItem(labeledValue);
			}
		}

		// Without allowChangeSelection the selection is left alone. Example: with values x,Y and
		// strValue "y", index 1 is selected because case is ignored and the last match wins;
		// strValue "z" selects 0; a null strValue selects -1.
		int selected = -1;
		if (allowChangeSelection) {
			if (strValue != null) {
				// falls back to the first item when no value matches
				selected = 0;
				for (int i = 0; i < count; ++i) {
					if (values != null && values.length > i && strValue.equalsIgnoreCase(values[i])) {
						selected = i;
					}
				}
			}
			spinner.setSelectedIndex(selected);
		}
	}

	@Override
	public final String validate() {
		// Fails only when empty values are not allowed and no item is selected.
		if (!allowEmpty) {
			String val = getValue();
			if (val == null) {
				return ResourceHelper.getFormattedString(StringIds.IDS_EMPTY_FIELD, new String[]{spinner.getLabel()});
			}
		}
		return null;
	}

	@Override
	public final FormItem getItem() {
		return spinner;
	}
}
