/*
 * Holds the data behind the new-deposit form. The constructor queues request keys for the chosen
 * currency. showForm later fills the accounts, offer, amount tiers and rate positions, and the
 * getters and helpers answer eDepositNewFormV2 from that data. Most of them read fields that only
 * showForm sets, so they are meant for use after it has run. submitDeposit passes the matched
 * tier, the amount, the source and the ordinals of renewability and interest type to the app
 * storage.
 */
package eu.pelravex.mobilebanking.ui.deposit.v2;

import android.content.Context;
import android.content.Intent;

import app.deposit2.DepositsConfig;
import app.offline.PackageKey;
import services.ServiceLocator;
import app.query.QueryCollection;
import app.dataset.ToggleSettings;
import accountmodel.Account;
import client.ClientSession;
import pelmedor.OfferGroup;
import pelmedor.OfferItem;
import pelmedor.OfferPositionItem;
import pelmedor.OfferTier;
import menu.WindowDescription;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;
import java.util.List;

final public class DepositFormState extends BankingFormBase {
	protected List rates;
	
	public int selectedIndex = 0;

	public final List getAccounts(){
		return accounts;
	}

	/**
	* List of amount ranges.
	*/
	public final List getRanges(){
		return ranges;
	}
	/**
	* Minimum allowed deposit amount.
	*/
	public final double getMinAmount(){
		// Computed from ranges on each call, so it follows whatever showForm last loaded;
		// validateAmount treats it as an inclusive lower bound.
		return OfferTier.findMinValue(ranges);
	}
	/**
	* Maximum allowed deposit amount.
	*/
	public final double getMaxAmount(){
		return OfferTier.findMaxValue(ranges);
	}

	public final OfferItem getOffer(){
		return offer;
	}
	
	public final Account getSelectedAccount(){
		return selectedAccount;
	}

	public final List getRates() {
		return rates;
	}


	/**
	* List of accounts available for user.
	*/
	protected List accounts;

	/**
	* Deposit offer information.
	*/
	protected OfferItem offer;

	/**
	* List of amount ranges.
	*/
	protected List ranges;

	/**
	* Account matching the given account name.
	*/
	protected Account selectedAccount;

	protected ToggleSettings selection = null;

	/**
	 * Private and only ever assigned false in this class; the form reads it through
	 * isAccountSelectable to choose between the account spinner and a fixed account label.
	 */
	private boolean accountSelectable = false;

	private boolean renewableChoice = false;

	protected String accountName;

	protected String currency;

  	/**
	 * Id of the selected offer.
	 */
	protected String offerId;


	@Override
	public final Intent createIntent(Context context){
		return new Intent(context, eDepositNewFormV2.class);
	}

	public DepositFormState(String accountName, String currency, String offerId) {
		this.accountName = accountName;
		this.currency = currency;
		this.offerId = offerId;

		commandChannel.enqueue(new PackageKey("AA"));
		// This is the same PackageKey("DO", currency) that showForm passes to ClientSession.fetch
		// when it reads the rate positions.
		commandChannel.enqueue(new PackageKey("DO", currency));

		ServiceLocator.createService(DepositsConfig.class);
		DepositsConfig.isEnabled();

		if (accountName != null){
			accountSelectable = false;
		}
	}

	public final OfferTier findRange(double value){
		return OfferTier.findTierFor(ranges, value);
	}

	/**
	 * Keeps the positions whose name equals range exactly (case-sensitive), in their original
	 * order, so a null range yields an empty list. rates is set only in showForm, so an earlier
	 * call throws NullPointerException.
	 */
	public final List filterRates(String range) {
		final List filteredList = new ArrayList();
		for (int i = 0; i < rates.size(); i++){
			if(((OfferPositionItem)rates.get(i)).getName().equals(range)){
				filteredList.add(rates.get(i));
			}
		}
		return filteredList;
	}

	/**
	 * Expects value to lie inside a tier, because the tier's name is read without a null check,
	 * while updateInterest treats a missing tier as possible. The enums are stored as ordinals
	 * (NotRenewable 0, Renewable 1; Account 0, Capitalization 1), so reordering their constants
	 * changes what is stored.
	 */
	public final void submitDeposit(double value, String source, Renewability renewability){
		final OfferTier tier = findRange(value);

		eMobileBankingApp.getInstance().getStorage().newDeposit(this.getController(),
			tier.getName(), value, source, renewability.ordinal(), getInterestType().ordinal());
	}


	@Override
	public final void showForm(QueryCollection collection) {
		accounts = app.products.ServiceLocator.getAccountsService().filterToList((byte) 24);

		if (accountName != null){
			final List list = accounts;
			final int size = list.size();

			for(int n = 0; n < size; n++){
				final Account account = (Account)list.get(n);

				// Case-insensitive title match where the first hit wins; if nothing matches,
				// selectedAccount keeps its previous value, which is null until some match is
				// found.
				if (account.getTitle().equalsIgnoreCase(accountName)){
					selectedAccount = account;
					break;
				}
			}
		} else {
			selectedAccount = null;
		}

        this.offer = (OfferItem) app.products.ServiceLocator.getDocument(this.currency).findRowByKey(this.offerId);
		this.ranges = app.products.ServiceLocator.getDocumentList(this.currency, this.offerId);
		
		final String sortCode = this.currency;
		this.rates = ((OfferGroup) ClientSession.getInstance().fetch(new PackageKey("DO", sortCode))).getPositions().copyItems();

		ServiceLocator.createService(DepositsConfig.class);
		DepositsConfig.isEnabled();
	}

	@Override
	public final WindowDescription getWindowDescription(){
		final WindowDescription desc = new  WindowDescription(40, accountName);
		return desc;
	}

	public final boolean isRenewableChoice() {
		return renewableChoice;
	}

	public final boolean isAccountSelectable() {
		return accountSelectable;
	}

	public final InterestType getInterestType() {
		// Flag 3 satisfies both this check and the one in getRenewability, so an offer carrying
		// only flag 3 gives Capitalization and Renewable. Without flag 1 or 3 the result is
		// Account.
		if (offer.hasFlag(1) || offer.hasFlag(3)) {
			return InterestType.Capitalization;
		}
		return InterestType.Account;
	}

	public final Renewability getRenewability() {
		if (offer.hasFlag(2) || offer.hasFlag(3)) {
			return Renewability.Renewable;
		}
		return Renewability.NotRenewable;
	}
}
