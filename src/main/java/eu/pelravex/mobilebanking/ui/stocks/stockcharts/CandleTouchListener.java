/*
 * Sends each touch on the chart to the candle view, using handleTouch in candle mode and
 * handleRangeTouch otherwise, and returns that handler's result as whether the touch was consumed.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.view.MotionEvent;
import android.view.View;

final class CandleTouchListener implements View.OnTouchListener {
	final NEWCandleView candleView;

	CandleTouchListener(NEWCandleView candleView) {
		this.candleView = candleView;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return candleView.candleMode ? candleView.handleTouch(event) : candleView.handleRangeTouch(event);
	}
}
