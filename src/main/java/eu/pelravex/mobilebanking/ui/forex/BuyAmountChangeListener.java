/*
 * On a change of the purchase amount, converts it on the Buy side with the presenter's purchase
 * record, sale record and exchange rate, writes the result into the sale amount field and marks
 * the pair type as Buy.
 */
package eu.pelravex.mobilebanking.ui.forex;

import eu.pelravex.base.mobilebanking.ui.base.form.items.ActionCallback;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;

final class BuyAmountChangeListener implements ActionCallback {
	final ForexTransactionForm f;
	final ForexTransactionPresenter c;

	BuyAmountChangeListener(ForexTransactionForm f,
			ForexTransactionPresenter c) {
		this.f = f;
		this.c = c;
	}

	@Override
	public final void execute() {
		double kamt;
		// Conversion runs only while the amount field has focus; the pair type below is set on
		// every call.
		if (f.amountFocused) {
			kamt = ForexRateCalculator.calculateExchange(
					f.purchaseAmountItem.getDoubleValue(), OrderSide.Buy,
					c.getParameters().getPurchaseRecord(),
					c.getParameters().getSaleRecord(),
					c.getParameters().getExchangeRate());
			f.saleAmountItem.setValue(kamt);
		}
		f.getTransactionController().setPairType(OrderSide.Buy);

	}
}
