/*
 * Switches the stock details between the messages list and the chart when the news button is
 * clicked, as long as the loaded stock history belongs to the holder's instrument and has rows.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.app.Activity;
import android.view.View;

import app.resources.ViewIds;

import eu.pelravex.mobilebanking.ui.stocks.list.StocksListScreen;

import message.MessageHeaderFields;

final class NewsClickListener implements View.OnClickListener {
	final ChartHolder holder;

	NewsClickListener(ChartHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		MessageHeaderFields messages = ((StocksListScreen) holder.listController).getStockHistory();
		// The history's key version must equal the holder's symbol, so history loaded for another
		// instrument is ignored.
		if (messages != null && holder.chartData.getSymbol().equals(messages.getMeta().getKey().getVersion())) {

			if (!messages.isEmpty()) {
				View messagesLayout = null;
				View chartLayout = null;
				// When the context is not an Activity or its layout has no messages view, both
				// stay null and the click does nothing; the chart view is optional.
				if (holder.listController.getActivityContext() instanceof Activity) {
					messagesLayout = ((Activity) holder.listController.getActivityContext())
							.findViewById(ViewIds.stocks_details_landscape_messages_layout);
					chartLayout = ((Activity) holder.listController.getActivityContext())
							.findViewById(ViewIds.stocks_details_landscape_chart);
				}
				// toggle between the messages list and the chart
				if (messagesLayout != null) {
					if (messagesLayout.getVisibility() == View.GONE) {
						((StocksListScreen) holder.listController).setChanged(true);
						messagesLayout.setVisibility(View.VISIBLE);
						if (chartLayout != null) {
							chartLayout.setVisibility(View.GONE);
						}
					} else {
						((StocksListScreen) holder.listController).setChanged(false);
						messagesLayout.setVisibility(View.GONE);
						if (chartLayout != null) {
							chartLayout.setVisibility(View.VISIBLE);
						}
					}

				}
			}
		}
	}
}
