/*
 * Opens the instrument linked to a stock message: a click builds credentials from the held
 * LoginParams and passes them, with the activity's message controller, to ActionDispatcher; any
 * exception goes to ErrorReporter.
 */
package eu.pelravex.mobilebanking.ui.stocks.messages;

import android.view.View;

import app.login2.LoginParams;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.ActionDispatcher;

final class ShowInstrumentClickListener implements View.OnClickListener {
	final eStocksMessageActivity activity;
	final LoginParams message;

	ShowInstrumentClickListener(eStocksMessageActivity activity,
			LoginParams message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void onClick(View arg0) {
		try {
			ActionDispatcher.performAction(message.buildCredentials(),
					activity.getMessageController());
		} catch (Exception e) {
			ErrorReporter.showError(e, 5376);
		}

	}
}
