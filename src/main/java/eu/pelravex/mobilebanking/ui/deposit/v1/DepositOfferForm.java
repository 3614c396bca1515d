/*
 * Bundle-driven model for the new-deposit screen. The context id comes from the bundle's
 * "PARAMETR" string, the currency starts empty, and two loads are queued at construction. showForm
 * fetches the offer document and keeps the accounts whose currency code equals an offer title. The
 * deposit view then reads those lists and calls getRates and createDeposit.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import accountmodel.Account;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import pelmedor.OfferGeneralDescriptor;
import pelmedor.OfferItem;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.base.system.exceptions.CodedException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DepositOfferForm extends BankingFormBase {


    private String contextId;

    protected String currencyCode;
	protected OfferGeneralDescriptor depositOffers;
	protected int selectedOfferIndex = 0;
	protected int selectedPeriodIndex = 0;
	protected List offerItems;
	protected List filteredAccounts;

	public DepositOfferForm(Bundle arg0) {
		super(arg0);
		// Bundle.getString returns null for a missing key, and that null would then be used for
		// the queued load and later lookups.
		contextId = arg0.getString("PARAMETR");

		// The currency starts as an empty string, not null.
		currencyCode = ("");

		commandChannel.enqueue(new PackageKey("AA"));
		commandChannel.enqueue(new PackageKey("DO", contextId));
	}

	@Override
	public final Intent createIntent(Context arg0) {
		// Opens the eDepositNewFormV1 activity, which DepositNewForm also uses.
		return new Intent(arg0, eDepositNewFormV1.class);
	}

	@Override
	public final void showForm(QueryCollection arg0) {

        Account[] accs = null;
        try {
			if (false) {
				throw (CodedException) null;
			}
			// On a CodedException the accounts array becomes empty, so no accounts pass the filter
			// below.
			accs = (Account[]) ServiceLocator.getAccountsService().filterToArray((byte) 24);
        } catch (CodedException e) {
			accs = new Account[0];
        }


        depositOffers = ServiceLocator.getDocument(contextId);
		offerItems = depositOffers.copyItems();

		String currency = null;
		Set theSet = new HashSet();
		// Gathers the distinct offer titles that accounts are matched against.
		for (Iterator it = offerItems.iterator(); it.hasNext();) {
			OfferItem oi = (OfferItem) it.next();
			currency = oi.getTitle();
			if (!theSet.contains(currency))
				theSet.add(currency);
		}

		// Only accounts in one of the offers' currencies are kept.
		ArrayList accounts = new ArrayList();

		int len = accs.length;
		for (int i = 0; i < len; i++) {
			Account a = accs[i];
			// Example: offer titles {EUR} and accounts in EUR and USD leave only the EUR account.
			if (theSet.contains(a.getCurrencyCode()))
				accounts.add(a);
		}

		filteredAccounts = accounts;

	}

	@Override
	public final WindowDescription getWindowDescription() {
		return new WindowDescription(40);
	}

	public final List getRates(OfferItem offer) {
        List l = ServiceLocator.getDocumentList(contextId, offer.getName());
		return l;
	}

	/**
	 * RenewalMode and PayoutMode are sent as ordinals, so their constant order is part of the
	 * stored value.
	 */
	public final void createDeposit(String offerId, double amount, String currencyCode, RenewalMode type, PayoutMode interest) {
		eMobileBankingApp.getInstance().getStorage().newDeposit(this.getController(), offerId, amount, currencyCode, type.ordinal(), interest.ordinal());
	}

	public final List getFilteredAccounts() {
		return filteredAccounts;
	}

	public final List getOfferItems() {
		return offerItems;
	}

}
