/*
 * Converts the sale amount on the Sell side into the purchase amount field, but only while
 * amountFocused is false, that is while the purchase field lacks focus; so at any moment at most
 * one of the two change listeners converts. The pair type becomes Sell on every call.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;

final class SaleAmountChangeListener implements ActionCallback {
	final eForexTransactionForm f;
	final ForexTransactionPresenter c;

	SaleAmountChangeListener(eForexTransactionForm f,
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
		f.getTransactionData().setPairType(OrderSide.Sell);
	}
}
