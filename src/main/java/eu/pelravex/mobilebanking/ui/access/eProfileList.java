package eu.pelravex.mobilebanking.ui.access;

import android.view.View;
import android.widget.AdapterView;

import app.records.RecordEntry;
import app.resources.StringIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.list.eMobileBankingList;

/**
 * Profile list window of a ProfileListForm: a click on a profile chooses it.
 */
public class eProfileList extends eMobileBankingList {

	@Override
	protected final void onStateChanged(BuildReason reason) {
		// The base class runs first, so the title set here replaces any title it set.
		super.onStateChanged(reason);
		setTitle(ResourceHelper.getString(StringIds.IDS_PROFILE_LIST_FORM_TITLE));
	}

	@Override
	public final int getWindowId() {
		return -5;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		super.onItemClick(parent, v, position, id);
		// Each list item is expected to be a RecordEntry. Only its key is passed on.
		RecordEntry entry = (RecordEntry) parent.getItemAtPosition(position);
		// A failure while choosing the profile is reported with a code and not rethrown, so the
		// click itself never throws.
		try {
			((AbstractMenuScreen) getListController()).selectProfile(entry.getKey(), false);
		} catch (Exception exc) {
			ErrorReporter.showError(exc, 108127);
		}
	}
}
