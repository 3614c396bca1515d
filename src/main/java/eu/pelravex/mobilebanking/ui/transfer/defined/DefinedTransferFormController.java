/*
 * Holds the data for the defined transfer edit form. The constructor needs the transfer id from
 * the bundle and queues a "DT" request for the parameter and an "AA" request. showForm fills the
 * fields from the service locator after those have loaded: the transfer, the account keyed by its
 * receiver, and the filtered account array the form lists. execute hands the user's input to
 * storage predeposit under the same transfer id.
 */
package eu.pelravex.mobilebanking.ui.transfer.defined;

import app.offline.PackageKey;
import app.payments.TransferItem;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import util.BundleField;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;
import accountmodel.AccountDescriptor;

import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.Date;

public final class DefinedTransferFormController extends BankingFormBase {

	@BundleField(key = "DEFINED_TRANSFER_ID")
	protected String definedTransferId;
	
	@BundleField(key = "PARAMETR")
	protected String parameter;
	protected TransferItem transfer;
	protected Account account3;
	protected AccountDescriptor accountContainer;
	protected Account[] accounts;


	public DefinedTransferFormController(Bundle state) {
		super(state);

		// The check comes after super(state). A missing id stops construction before either
		// request is queued.
		if (definedTransferId == null)
			throw new NullPointerException("eDefinedTransferFormController::aTransferId is null");

		commandChannel.enqueue(new PackageKey("DT", parameter));
		commandChannel.enqueue(new PackageKey("AA"));
	}

	public final Intent createIntent(Context from) {
		return new Intent(from, eDefinedTransferForm.class);
	}

	public final void execute(double amount, Date transfDate, String title, String toSign) {
		eMobileBankingApp.getInstance().getStorage().predeposit(this.getController(), definedTransferId, amount, transfDate, title, toSign);
	}

	public final void showForm(QueryCollection set) {
		// Looks up the transfer by id inside the transaction details for the same parameter that
		// the "DT" request used.
		transfer = ServiceLocator.getTransactionDetails(parameter).findItem(definedTransferId);
		// This account, keyed by the transfer's receiver, is what getSourceAccount returns, and
		// the form preselects it in the spinner.
		account3 = ServiceLocator.getAccountsService().getAccountByKey(transfer.getReceiver());
		accountContainer = ServiceLocator.getAccountsService();
		if (accountContainer != null)
		{
			// Only accounts that pass filterToArray with 9 are offered; they are cast to an
			// Account array for the spinner.
			accounts = (Account[]) accountContainer
					.filterToArray((byte) 9);
		}
	}

	public final WindowDescription getWindowDescription() {
		return new WindowDescription(26, definedTransferId);
	}

	public final TransferItem getTransfer() {
		return transfer;
	}
	
	public final Account[] getAccounts() {
		return accounts;
	}

	public final Account getSourceAccount() {
		return account3;
	}
}
