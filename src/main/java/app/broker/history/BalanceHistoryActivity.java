/*
 * Screen for a broker account's balance history: it creates a BalanceHistoryList controller from
 * the launch arguments, then sets and refreshes its title after the base screen has built its
 * content, and ignores row clicks. Its window id 230 matches the WindowDescription that the
 * controller creates.
 */
package app.broker.history;

import app.resources.StringIds;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountScreen;

public class BalanceHistoryActivity extends BrokerAccountScreen
{

	@Override
	protected final BaseController createController(Bundle arguments)
	{
		return new BalanceHistoryList(arguments);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException
	{
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_BROKER_HISTORY_TITLE);
		updateTitle();
	}


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)	{
	}

	@Override
	public final int getWindowId()
	{
		return 230;
	}
}
