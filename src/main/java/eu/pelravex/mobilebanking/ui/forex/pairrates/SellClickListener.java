/*
 * Handles a press on a row's sell cell. When the row and its position are active, the pair has
 * flag 30 and the rate has a bid, it builds a sell ForexQuote at the bid and opens window -121
 * with it. The typed amount is the destination amount here and the source amount is worked out
 * from it, the reverse of the buy side.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.view.View;

import app.device.DeviceState;
import app.portfolio.PositionState;
import app.util.AmountFormatter;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.forex.ForexQuote;
import eu.pelravex.mobilebanking.ui.forex.ForexRateCalculator;
import product.tp.TpRecord;
import product.tp.TpcSchema;

final class SellClickListener implements View.OnClickListener {
    final RateRowView row;

    SellClickListener(RateRowView rateRowView) {
	row = rateRowView;
    }

    @Override
    public void onClick(View v) {
	if (row.active) {
	    if (row.rate.getState() != PositionState.ACTIVE) {
		return;
	    }
	    if (row.pair.hasFlag((byte) 30) && row.rate.hasBid()) {
		String currencyType = AmountFormatter.format(row.rate.getQuantity(),
			DeviceState.getInstance().getResultCode());
		TpcSchema schema = row.loadSchema();
		// loadSchema has already reported a failure to read the schema.
		if (schema == null) {
		    return;
		}
		double dstAmount = row.views.amountEdit.getValue();
		// Destination is the row for the pair's name and source the row for its code, swapped
		// relative to the buy listener.
		TpRecord dst = (TpRecord) schema.findRowByKey(row.pair.getName());
		TpRecord src = (TpRecord) schema.findRowByKey(row.pair.getCode());
		double srcAmount = ForexRateCalculator.calculateExchange(dstAmount,
			OrderSide.Sell, src, dst, row.rate.getBid());
		ForexQuote quote = new ForexQuote(src, dst, row.rate, currencyType,
			row.rate.getBid(), srcAmount, dstAmount, row.pair, OrderSide.Sell,
			dstAmount);
		eWindowManager.WindowLauncherBuilder windowBuilder = eWindowManager
			.newBuilder(-121);
		windowBuilder.withObject("PARAMETR", quote);
		try {
		    // Window start failures are reported with code 266, as on the buy side.
		    windowBuilder.start();
		} catch (Exception e) {
		    ErrorReporter.showError(e, 266);
		}
	    }
	}
    }
}
