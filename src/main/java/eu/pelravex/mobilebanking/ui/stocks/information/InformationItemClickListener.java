/*
 * Passes a tap on a row of the information list to the activity's adapter, which runs the action
 * at that position; the row id is not used.
 */
package eu.pelravex.mobilebanking.ui.stocks.information;

import android.view.View;
import android.widget.AdapterView;

final class InformationItemClickListener implements AdapterView.OnItemClickListener {

	InformationItemClickListener(eStocksInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		activity.adapter.runAction(position);
	}

	final eStocksInformationActivity activity;
}
