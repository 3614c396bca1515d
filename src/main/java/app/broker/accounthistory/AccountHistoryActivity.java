/*
 * Screen for one broker account's history list: it passes its launch arguments to an
 * AccountHistoryList controller, which fetches and lists the entries, and it supplies the text
 * shown when that list is empty. After the base screen builds its content, the title is set and
 * refreshed. Row clicks do nothing. Its window id 229 is the same value the controller passes to
 * WindowDescription.
 */
package app.broker.accounthistory;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountScreen;

public class AccountHistoryActivity extends BrokerAccountScreen
{
	
	@Override
    protected final String getEmptyText() {
		return ResourceHelper.getString(StringIds.IDS_BROKER_DMC_HISTORY_EMPTY_LIST_TEXT);
	}
	
	@Override
	protected final BaseController createController(Bundle arguments) {
		return new AccountHistoryList(arguments);
	}
	
	@Override
	protected final void buildContent(BuildReason reason) throws CodedException {
		super.buildContent(reason);
		setTitleText(this.getString(StringIds.IDS_BROKER_DMC_HISTORY_TITLE));
		updateTitle();
	}	

	@Override
	public final int getWindowId()
	{
		return 229;
	}

	 @Override
	 public void onItemClick(AdapterView parent, View view, int position, long id)	{
	   
	 }
}
