/*
 * Model behind the new-deposit screen, created from a context id and an optional preset currency
 * code. The constructors queue two PackageKey loads. showForm then reads the offer document for
 * the context id and keeps only the accounts whose currency code equals an offer title. The view
 * reads the offer items and filtered accounts, asks getRates for an offer's tiers and calls
 * createDeposit to submit. Both lists stay null until showForm has run. The selection indices are
 * protected, so classes in this package can write them.
 */
package eu.pelravex.mobilebanking.ui.deposit.v1;

import accountmodel.Account;
import app.offline.PackageKey;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import pelmedor.OfferGeneralDescriptor;
import pelmedor.OfferItem;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class DepositNewForm extends BankingFormBase
{
	/**
	 * Key for the offer document and every rate lookup; the second constructor passes a null value
	 * to ErrorReporter.throwCodedError.
	 */
	private String contextId;

    protected String currencyCode;
	protected OfferGeneralDescriptor depositOffers;
	protected int selectedOfferIndex = 0;
	protected int selectedPeriodIndex = 0;
	protected List offerItems;
	protected List filteredAccounts;

    public DepositNewForm(String contextId)
	        throws CodedException
	{
		// Delegates with a null currency code, so no currency is preset.
		this(contextId, null);
	}

    public DepositNewForm(String contextId, String currencyCode) throws CodedException {
		this.contextId = contextId;
		if (this.contextId == null)
		{
			ErrorReporter.throwCodedError(1, 166L);
		}

        this.currencyCode = currencyCode;

        // Both loads are queued at construction, before the form is shown; the second is keyed by
        // the context id.
        commandChannel.enqueue(new PackageKey("AA"));
		commandChannel.enqueue(new PackageKey("DO", this.contextId));
	}

	@Override
	public final Intent createIntent(Context arg0)
	{
		return new Intent(arg0, eDepositNewFormV1.class);
	}

	@Override
	public final void showForm(QueryCollection arg0)
	{

        Account[] accs = null;
        try {
			if (false) {
				throw (CodedException) null;
			}
			// If the accounts service throws a CodedException, the array falls back to empty, so
			// showForm ends with no filtered accounts instead of failing.
			accs = (Account[]) ServiceLocator.getAccountsService().filterToArray((byte) 24);
        } catch (CodedException e) {
			accs = new Account[0];
        }

        depositOffers = ServiceLocator.getDocument(contextId);
		offerItems = depositOffers.copyItems();

		String currency = null;
        Set theSet = new HashSet();
        // Collects the title of every offer item into a set; offers sharing a title add a single
        // entry.
        for (Iterator it = offerItems.iterator(); it.hasNext();) {
			OfferItem oi = (OfferItem) it.next();
			currency = oi.getTitle();
			if (!theSet.contains(currency))
                theSet.add(currency);
		}

        // Keeps only the accounts whose currency matches an offer.
        ArrayList accounts = new ArrayList();

		int len = accs.length;
		// Example: with offer titles {EUR, USD} and accounts in EUR, PLN and USD, the PLN account
		// is dropped and the other two keep their order.
		for (int i = 0; i < len; i++) {
			Account a = accs[i];
            if (theSet.contains(a.getCurrencyCode()))
                accounts.add(a);
		}

        filteredAccounts = accounts;
	}

	@Override
	public final WindowDescription getWindowDescription()
	{
		return new WindowDescription(40);
	}

	/**
	 * Fetches the tier list for the offer's name under this form's context id; the submit
	 * listeners pass it to OfferTier.findTierFor.
	 */
	public final List getRates(OfferItem offer)
	{
        List l = ServiceLocator.getDocumentList(contextId, offer.getName());
		return l;
	}

	/**
	 * Sends enum ordinals, so NotRenewable/Renewable and Account/Capitalization each become 0/1;
	 * reordering those constants changes what is stored.
	 */
	public final void createDeposit(String offerId, double amount, String currencyCode, RenewalMode type, PayoutMode interest)
	{
		eMobileBankingApp.getInstance().getStorage().newDeposit(this.getController(), offerId, amount, currencyCode, type.ordinal(), interest.ordinal());
	}

	public final List getFilteredAccounts()
	{
		return filteredAccounts;
	}

	public final List getOfferItems()
	{
		return offerItems;
	}

	/**
	 * Resets the preset currency to null; the period spinner listener calls this on every period
	 * choice.
	 */
	public final void clearCurrency()
	{
		this.currencyCode = null;
	}

}
