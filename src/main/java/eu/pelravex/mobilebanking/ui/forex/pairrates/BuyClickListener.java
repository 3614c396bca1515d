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

/**
 * Opens the deal window for the buy side of the row's pair, using the amount typed into the row.
 */
final class BuyClickListener implements View.OnClickListener {
    final RateRowView row;

    BuyClickListener(RateRowView rateRowView) {
	row = rateRowView;
    }

    @Override
    public void onClick(View v) {
	if (row.active) {
	    if (row.rate.getState() != PositionState.ACTIVE) {
		return;
	    }
	    // Needs the pair's flag 31 and an ask; otherwise the click does nothing.
	    if (row.pair.hasFlag((byte) 31) && row.rate.hasAsk()) {
		String currencyType = AmountFormatter.format(row.rate.getMid(),
			DeviceState.getInstance().getResultCode());
		TpcSchema schema = row.loadSchema();
		// loadSchema has already reported a failure to read the schema.
		if (schema == null) {
		    return;
		}
		double srcAmount = row.views.amountEdit.getValue();
		TpRecord dst = (TpRecord) schema.findRowByKey(row.pair.getCode());
		TpRecord src = (TpRecord) schema.findRowByKey(row.pair.getName());
		// The typed amount is the source amount and the destination amount is worked out from the
		// ask, and the quote below is built with the ask as well.
		double dstAmount = ForexRateCalculator.calculateExchange(srcAmount,
			OrderSide.Buy, src, dst, row.rate.getAsk());
		ForexQuote quote = new ForexQuote(src, dst, row.rate, currencyType,
			row.rate.getAsk(), srcAmount, dstAmount, row.pair, OrderSide.Buy,
			srcAmount);
		eWindowManager.WindowLauncherBuilder windowBuilder = eWindowManager
			.newBuilder(-121);
		windowBuilder.withObject("PARAMETR", quote);
		try {
		    windowBuilder.start();
		} catch (Exception e) {
		    ErrorReporter.showError(e, 266);
		}
	    }
	}
    }
}
