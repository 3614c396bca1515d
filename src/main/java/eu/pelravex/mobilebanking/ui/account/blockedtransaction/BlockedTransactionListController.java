/*
 * Loads and lists the blocked transactions of one account. The constructor reads the account id
 * from "PARAMETR", then enqueues an "AA" package grouped by that id and a "BT" package keyed by
 * it, and only the "BT" key becomes the request. The transactions reach the shared transactions
 * field either from readPage, when a ProfileGroup page arrives, or from showForm, which fetches
 * the "BT" group from ClientSession. populate then turns them into BlockedTransactionListItem
 * rows, while createIntent and createDataSource tie the controller to eBlockedTransactionList and
 * window 13.
 */
package eu.pelravex.mobilebanking.ui.account.blockedtransaction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import accountmodel.Account;

import app.offline.Page;
import app.offline.PackageKey;
import app.profile.ProfileData;
import app.profile.ProfileFields;
import app.profile.ProfileGroup;
import app.products.ServiceCalls;
import app.query.QueryCollection;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.list.PagedListPage;

import java.util.List;

import menu.WindowDescription;

public final class BlockedTransactionListController extends PagedListPage {
	protected String accountId;
	protected ProfileFields transactions;
	protected Account account;

	public BlockedTransactionListController(Bundle initParams) {
		super();
		this.accountId = initParams.getString("PARAMETR");

		// Both package keys are built from the id, so a missing "PARAMETR" fails at once.
		if (accountId == null) {
			throw new RuntimeException("eBlockedTransactionListController::aAccountID is null");
		}

		PackageKey key = new PackageKey("AA");
		key.setGroup(accountId);
		// Both keys are queued, but only the "BT" key set below serves as the request.
		loader.enqueue(key);

		key = new PackageKey("BT", accountId);
		loader.enqueue(key);
		setRequest(key);

	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, eBlockedTransactionList.class);
	}

	/**
	 * Stays empty until transactions arrive from readPage or showForm, and only rows with flag
	 * 0 become list items.
	 */
	@Override
	protected final void populate(List target) {
		if (transactions != null) {
			int count = transactions.size();
			for (int i = 0; i < count; i++) {
				ProfileData blockedtransaction = (ProfileData) transactions.getRow(i);
				if (blockedtransaction.hasFlag((byte) 0)) {
					target.add(new BlockedTransactionListItem(getActivityContext().getContext(), blockedtransaction));
				}
			}
		}
	}

	@Override
	public final void readPage(Page page) {
		// Other page types are ignored and leave any earlier transactions in place.
		if (page instanceof ProfileGroup) {
			transactions = ((ProfileGroup) page).getBltFields();
		}
	}

	@Override
	public final void showForm(QueryCollection query) throws CodedException {
		// super runs first, then the transactions are replaced by the session's "BT" group; the
		// cast expects the fetched page to be a ProfileGroup.
		super.showForm(query);
		String accountId = this.accountId;
		PackageKey key = new PackageKey("BT", accountId);
		ClientSession session = ClientSession.getInstance();
		ProfileGroup pg = (ProfileGroup) session.fetch(key);
		transactions = pg.getBltFields();

		// Loaded by a direct service call; no other method in this class reads it.
		this.account = (Account) ServiceCalls.invokeDirect("AA", "ACC", this.accountId);
	}

	@Override
	public final WindowDescription createDataSource() {
		// Window 13 is the id that eBlockedTransactionList.getWindowId returns.
		return new WindowDescription(13, this.accountId);
	}
}
