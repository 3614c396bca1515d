/*
 * Switches the chart to the button's period. The range goes into listController first, where
 * setCurrentInstrument reads it, and into candleView. Then the activity redraws the instrument at
 * the current offset and the button is marked selected.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.view.View;
import android.widget.Button;

import eu.pelravex.mobilebanking.ui.stocks.list.NEWeStocksListActivity;

final class PeriodClickListener implements View.OnClickListener {
	final StockRange period;
	final Button button;
	final ChartHolder holder;

	PeriodClickListener(ChartHolder holder, StockRange period, Button button) {
		this.holder = holder;
		this.period = period;
		this.button = button;
	}

	@Override
	public final void onClick(View v) {
		holder.listController.setRange(period);
		holder.candleView.setPeriod(period);
		((NEWeStocksListActivity) holder.context).updateSelectedInstrument(holder.listController.getOffset());
		holder.selectPeriodButton(button);
		holder.period = period;
	}
}
