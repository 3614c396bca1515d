/*
 * Toggles the chart between candle and line mode: the holder's flag is flipped and stored in the
 * list controller as label visibility, the activity redraws the instrument at the current offset,
 * and the icon is swapped.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.view.View;

import eu.pelravex.mobilebanking.ui.stocks.list.NEWeStocksListActivity;

final class CandleTypeClickListener implements View.OnClickListener {
	final ChartHolder holder;

	CandleTypeClickListener(ChartHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		holder.candleVisible = !holder.candleVisible;
		holder.listController.setLabelVisible(holder.candleVisible);
		((NEWeStocksListActivity) holder.context).updateSelectedInstrument(holder.listController.getOffset());
		holder.updateChartTypeIcon();
	}
}
