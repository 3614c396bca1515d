/*
 * Copies a chosen preset's from and to dates into the range's two date fields.
 */
package app.form3;

import android.view.View;
import android.widget.AdapterView;

import java.util.Date;

final class RangeSelectionListener implements AdapterView.OnItemSelectedListener {
	final DynamicRangeField owner;

	RangeSelectionListener(DynamicRangeField owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view, int position, long id) {
		// Skips the copy when the event follows a manual date edit or repeats selectedIndex. The
		// flag is cleared either way, so only one event is skipped; selectedIndex itself is not
		// updated here.
		if (!owner.suppressSelection && owner.selectedIndex != position) {
			Date from = owner.fromDates[position];
			Date to = owner.toDates[position];
			owner.fromField.setDateValue(from);
			owner.toField.setDateValue(to);
		}
		owner.suppressSelection = false;
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
		// intentionally left empty
	}
}
