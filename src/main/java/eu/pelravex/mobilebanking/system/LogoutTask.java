/*
 * Post query that onTerminate builds to send one final LOGOUT request.
 */
package eu.pelravex.mobilebanking.system;

import app.query.PostQuery;

final class LogoutTask extends PostQuery {

	LogoutTask(eMobileBankingApp eMobileBankingApp, String id, String[] args) {
		super(id, args);
		this.application = eMobileBankingApp;
	}

	final eMobileBankingApp application;
}
