/*
 * Activity for window 217. It builds a DefinedRecipientList, sets the title on each refresh and
 * redirects one special tap to the default action.
 */
package app.recipients.defined;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.login2.LoginParams;
import app.resources.StringIds;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListActivity;

public class DefinedRecipientListWindow extends PagedListActivity {
	@Override
	protected final synchronized void onViewRefresh(boolean reattach) throws CodedException {
		super.onViewRefresh(reattach);
		setTitleRes(StringIds.IDS_DEFINED_RECIPIENT_TITLE);
	}

	@Override
	protected BaseController createController(Bundle savedInstanceState) {
		return new DefinedRecipientList();
	}

	@Override
	public final int getWindowId() {
		return 217;
	}

	@Override
	public void onItemClick(AdapterView l, View v, int position, long id) {
		Object objectAtPos = l.getItemAtPosition(position);
		// A tap at position 0 on a LoginParams entry runs the default action. Every other tap goes
		// to the base handling.
		if (position == 0 && objectAtPos instanceof LoginParams) {
			openDefaultAction();
		} else {
			super.onItemClick(l, v, position, id);
		}
	}
}
