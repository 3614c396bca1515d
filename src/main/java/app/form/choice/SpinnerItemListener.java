/*
 * Forwards each spinner item selection to the field's ChoiceListener, if one is set, without
 * checking the position; losing the selection triggers nothing.
 */
package app.form.choice;

import android.view.View;
import android.widget.AdapterView;

final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
	final SpinnerField spinnerField;

	SpinnerItemListener(SpinnerField spinnerField) {
		this.spinnerField = spinnerField;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		if (spinnerField.choiceListener != null) {
			spinnerField.choiceListener.onChoiceChanged();
		}

	}

	@Override
	public final void onNothingSelected(AdapterView parent) {

	}
}
