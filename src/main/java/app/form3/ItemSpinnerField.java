/*
 * A spinner field for a range's preset list. Its setValue selects the entry matching a value while
 * a temporary listener absorbs the resulting selection event.
 */
package app.form3;

import android.widget.AdapterView;

import app.form.DynamicElement;
import app.form.actions.ActionDescriptor;
import app.form.choice.SpinnerField;
import app.form.model.FormView;

import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.system.exceptions.CodedException;

final class ItemSpinnerField extends SpinnerField {
	final DynamicRangeField owner;

	ItemSpinnerField(DynamicRangeField owner, DynamicElement element, FormView appContext, ActionDescriptor actionInfo,
			int labelId) throws CodedException {
		super(element, appContext, actionInfo, labelId);
		this.owner = owner;
	}

	@Override
	public final void setValue(String value) {
		// remember the value
		strValue = value;

		String nextValue;
		// Walks every entry. Index 0 is selected first as a fallback, then each entry equal to
		// strValue is selected with RestoreSelectionListener swapped in, so that event reinstates
		// the old listener instead of reaching it. With duplicate values, the last match wins.
		final int valuesCount = values.length;
		for (int ii = 0; ii < valuesCount; ii++) {
			nextValue = (String) ((LabeledValue) spinner.getAdapter().getItem(ii)).getValue();
			if (ii == 0) // select first item
				spinner.setSelectedIndex(0);
			if (strValue != null && strValue.compareTo(nextValue) == 0) {
				// get current listener and substitute it with temporary one
				final AdapterView.OnItemSelectedListener listener = spinner.getItemSelectedListener();
				spinner.setItemSelectedListener(new RestoreSelectionListener(this, listener));

				spinner.setSelectedIndex(ii);
			}
		}
	}
}
