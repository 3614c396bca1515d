/*
 * When the purchase amount changes while amountFocused is set, converts it on the Buy side with
 * the presenter's records and rate and writes the result to the sale amount field; the pair type
 * is set to Buy on every call, converted or not.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;

final class PurchaseAmountChangeListener implements ActionCallback {
	final eForexTransactionForm f;
	final ForexTransactionPresenter c;

	PurchaseAmountChangeListener(eForexTransactionForm f,
			ForexTransactionPresenter c) {
		this.f = f;
		this.c = c;
	}

	@Override
	public final void execute() {
		double kamt;
		if (f.amountFocused) {
			kamt = ForexRateCalculator.calculateExchange(
					f.purchaseAmountItem.getDoubleValue(), OrderSide.Buy,
					c.getParameters().getPurchaseRecord(),
					c.getParameters().getSaleRecord(),
					c.getParameters().getExchangeRate());
			f.saleAmountItem.setValue(kamt);
		}
		f.getTransactionData().setPairType(OrderSide.Buy);

	}
}
