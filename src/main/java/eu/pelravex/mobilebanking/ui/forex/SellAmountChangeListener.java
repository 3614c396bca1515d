/*
 * Mirror of the buy-side listener: while amountFocused is false, the sale amount is converted on
 * the Sell side with the presenter's records and rate into the purchase amount field, and the pair
 * type is set to Sell through the transaction controller on every call.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;

final class SellAmountChangeListener implements ActionCallback {
	final ForexTransactionForm f;
	final ForexTransactionPresenter c;

	SellAmountChangeListener(ForexTransactionForm f,
			ForexTransactionPresenter c) {
		this.f = f;
		this.c = c;
	}

	@Override
	public final void execute() {
		double wamt;
		if (!f.amountFocused) {
			wamt = ForexRateCalculator.calculateExchange(
					f.saleAmountItem.getDoubleValue(), OrderSide.Sell,
					c.getParameters().getPurchaseRecord(),
					c.getParameters().getSaleRecord(),
					c.getParameters().getExchangeRate());
			f.purchaseAmountItem.setValue(wamt);
		}
		f.getTransactionController().setPairType(OrderSide.Sell);
	}
}
