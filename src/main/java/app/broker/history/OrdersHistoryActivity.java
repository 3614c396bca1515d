/*
 * Screen for the broker order history: it creates an OrdersHistoryList controller, supplies the
 * empty-list text and the title, and intercepts results from windows its rows launch. If a
 * returned result code is 29 while the controller has no orders loaded, the screen closes as if
 * Back had been pressed; otherwise the result goes on to the base screen.
 */
package app.broker.history;

import app.resources.StringIds;
import app.util.ResourceHelper;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.CloseReason;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.makler.BrokerAccountScreen;

public class OrdersHistoryActivity extends BrokerAccountScreen
{

	@Override
	protected final String getEmptyText()
	{
		return ResourceHelper.getString(StringIds.IDS_BROKER_ORDER_EMPTY_LIST);
	}

	@Override
	protected final BaseController createController(Bundle arguments)
	{
		return new OrdersHistoryList(arguments);
	}

	@Override
	protected final void buildContent(BuildReason reason) throws CodedException
	{
		super.buildContent(reason);
		setTitleRes(StringIds.IDS_BROKER_ORDERS_HISTORY_TITLE);
		updateTitle();
	}

	@Override
	public final int getWindowId()
	{
		return 232;
	}

	@Override
	public void onActivityResult(int action, int code, Intent data)
	{
		// The cast assumes the active controller is the OrdersHistoryList made by
		// createController.
		OrdersHistoryList screen = (OrdersHistoryList) getActiveController();
		boolean isEmpty = screen.isSearchEmpty();

		// leave the screen when the details window reports result 29 and there is nothing to show
		if (code == 29 && isEmpty)
		{
			getActiveController().closeWithReason(CloseReason.Back_Button_Clicked);
		}
		else
		{
			super.onActivityResult(action, code, data);
		}
	}
}
