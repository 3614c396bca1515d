/*
 * Its onOk handles responses to ActivationWithTokenActivity's requests, telling them apart by the
 * controller's initPending flag. After the init request, it builds the Token from ticket and form
 * data and starts the token's init task. After the auth request, it opens window -154 with that
 * Token.
 */
package eu.pelravex.mobilebanking.ui.access.activationwithtoken;

import app.codec.Token;
import app.postprocess.AuthPostHandler;
import app.query.QueryContext;
import app.ticket.TicketData;
import app.ticket.TicketGroup;
import client.ClientSession;
import app.offline.PackageKey;

import eu.pelravex.base.mobilebanking.ui.base.WindowController;
import eu.pelravex.base.system.eWindowManager;
import eu.pelravex.base.system.eWindowManager.WindowLauncherBuilder;
import eu.pelravex.base.system.exceptions.ErrorReporter;

public final class TokenInitCallback extends AuthPostHandler {

	final ActivationWithTokenActivity controller;
	public TokenInitCallback(ActivationWithTokenActivity controller, WindowController context) {
		super(context);
		this.controller = controller;
	}
	@Override
	public final void onOk(QueryContext context) {
		try {
			if (!controller.initPending) {
				WindowLauncherBuilder wb = eWindowManager.newBuilder(-154);
				wb.withObject("PARAMETR", controller.progressTask);
				controller.launchWindow(wb);
			} else {
                // The ticket number in the first row of the session's TI package becomes the token
                // string. The init string and client id are read from the form as it is now.
                TicketGroup tickets = (TicketGroup) ClientSession.getInstance().fetch(new PackageKey("TI"));
				TicketData ticketData = (TicketData) tickets.getTicketFields().getRow(0);
				controller.tokenString = ticketData.getTicketNo();
				ClientIdActivationForm form = (ClientIdActivationForm) controller
						.getActivityContext();
				controller.progressTask = new Token(form.getInitString(),
						controller.tokenString, form.getClientId(), controller);
				controller.sendCode(0);
				// The init task runs on a new thread, so onOk returns before the token is ready.
				Thread t = new Thread(controller.progressTask.createInitTask(),
						"Progress thread");
				t.start();
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 393);
		}
	}
}
