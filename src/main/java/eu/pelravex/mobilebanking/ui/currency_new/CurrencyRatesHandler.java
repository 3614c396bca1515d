/*
 * Reacts to a successful authorized response by reloading, on the screen, each kind of data whose
 * key ("WC", "ER", "EH", "EC") the query context holds, then sending code 20.
 */
package eu.pelravex.mobilebanking.ui.currency_new;

import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import eu.pelravex.base.mobilebanking.ui.base.WindowController;

public final class CurrencyRatesHandler extends AuthPostHandler {
	final CurrencyRatesScreen screen;

	public CurrencyRatesHandler(CurrencyRatesScreen screen, WindowController activityController) {
		super(activityController);
		this.screen = screen;
	}

	@Override
	public final void onOk(QueryContext qc) {
		try {
			if (qc.hasEntry("WC")) {
				this.screen.loadCurrencyConfig();
			}

			if (qc.hasEntry("ER")) {
				this.screen.loadAvailableCurrencies();
				this.screen.validateRates();
			}

			if (qc.hasEntry("EH")) {
				this.screen.loadChartData();
			}

			if (qc.hasEntry("EC")) {
				this.screen.loadExchangeData();
			}

			// Reached only if no reload threw; an exception is printed and this code is then not
			// sent.
			this.screen.sendCode(20);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
