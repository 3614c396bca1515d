/*
 * Controller for the forex summary screen: it holds the summary record and starts three requests
 * for the fragment, confirming by reference, cancelling the order and checking its status. Each
 * method sets its response handler on the presenter before starting the request, and any exception
 * on the way is reported through ErrorReporter instead of thrown.
 */
package app.forex.summary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.commands.ConfirmFxRequest;
import app.query.ExtendedResponseListener;
import app.query.QueryCollection;
import util.BundleField;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

import forms.FormDetails;
import forms.FormRecord;

import menu.WindowDescription;

public final class ForexSummaryActivity extends BankingController {
	/**
	 * Carries the BundleField key PARAMETR; ForexStatusCallback may replace it with the SF package
	 * of a status-10 response.
	 */
	@BundleField(value = "PARAMETR")
	FormRecord summary;

	public ForexSummaryActivity(Bundle args) {
		super(args);
	}

	/**
	 * Called by AcceptClickListener with the reference buildContent took from the first details
	 * row.
	 */
	public final void submitRequest(String reference) {
		try {
			ExtendedResponseListener sender = getPresenter();
			sender.setFailureHandler(new ForexPlainCallback(this, this));
			new ConfirmFxRequest(reference).start(sender);
		} catch (Exception e) {
			ErrorReporter.showError(e, 511);
		}
	}

	/**
	 * Cancels the FX order named by the first details item; requires summary with at
	 * least one details entry.
	 */
	public final void cancelFxOrder() {
		// A null summary throws inside the try and is reported instead of sent.
		try {
			getPresenter().setFailureHandler(new ForexOkCallback(this, this));
			eMobileBankingApp.getInstance().getStorage().cancelFxOrder(getPresenter(), ((FormDetails) summary.getDetails().firstItem()).getName());

		} catch (Exception e) {
			ErrorReporter.showError(e, 6145);
		}
	}

	/**
	 * Installs the status callback that reads the result package, then submits the stored request.
	 */
	public final void submitAcceptance() {
		try {
			ExtendedResponseListener sender = getPresenter();
			sender.setFailureHandler(new ForexStatusCallback(this, this));
			// Reached from CountdownTick when the repeat counter runs out and from onTimeout when
			// the first settings row is locked.
			eMobileBankingApp.getInstance().getStorage().checkFxStatus(sender, ((FormDetails) summary.getDetails().firstItem()).getName());
		} catch (Exception e) {
			ErrorReporter.showError(e, 6145);
		}
	}

	@Override
	public final void showForm(QueryCollection container) {

	}

	@Override
	public final Intent createIntent(Context context) {
		return null;
	}

	@Override
	public final WindowDescription createDataSource() {
		return null;
	}

	public final FormRecord getSummary() {
		return summary;
	}
}
