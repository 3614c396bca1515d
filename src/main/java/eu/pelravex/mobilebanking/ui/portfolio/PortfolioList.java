/*
 * Builds the item list of one portfolio, loaded under the package key ("PF", portfolioId), which
 * the constructor queues for loading. showForm fetches that portfolio module and keeps its
 * summary, item rows and product packages. It sets allLoaded only when every product package is
 * already cached. If the incoming query contains this portfolio, it also submits a query for all
 * product packages. populate then turns each row into a list item according to its object type.
 */
package eu.pelravex.mobilebanking.ui.portfolio;

import android.content.Context;
import android.content.Intent;

import accountmodel.Account;

import balance.view.BalanceRecord;
import app.card.CardDetails;
import app.credit.CreditData;
import app.credit.CreditGroup;
import app.debitcard.DebitCardRecord;
import deposit.DepositItem;
import app.iwp.IwpData;
import app.items.ItemData;
import app.loan.list.LoanListItem;
import app.offline.PackageKey;
import app.portfolio2.PackageDescriptor;
import app.portfolio2.PackageRecord;
import app.portfolio2.PortfolioItemDescriptor;
import app.portfolio2.PortfolioItemRecord;
import app.portfolio2.PortfolioModule;
import app.portfolio3.DebitCardListItem;
import app.portfolio3.DepositListItem;
import app.products.ServiceCalls;
import app.products.ServiceLocator;
import app.query.QueryCollection;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.account.AccountListItem;
import eu.pelravex.mobilebanking.ui.cards.credit.CreditCardItem;
import eu.pelravex.mobilebanking.ui.corporate.account.CurrencyBalanceItem;
import eu.pelravex.mobilebanking.ui.investments.products.InvestmentProductListItem;
import eu.pelravex.mobilebanking.ui.list.BaseMobileBankingList;
import eu.pelravex.mobilebanking.ui.list.DynamicMenuItem;

import gridmodel.BaseListItem;
import gridmodel.DividerItem;

import java.util.List;

import menu.MenuRecord;
import menu.WindowDescription;

public final class PortfolioList extends BaseMobileBankingList {

	/**
	 * The summary record supplies the window title through getTitle.
	 */
	protected MenuRecord portfolioSummary;
	protected PortfolioItemDescriptor itemList;
	/**
	 * The product packages are used for the cache check, for investment lookups and for the
	 * follow-up query.
	 */
	protected PackageDescriptor products;
	protected PackageKey portfolioKey;
	protected String portfolioId;
	/**
	 * This gates populate. It stays false until showForm finds the portfolio module and every
	 * product package in the cache.
	 */
	protected boolean allLoaded = false;
	protected boolean hasHeader = false;

	public PortfolioList(String portfolioId) {
		this.portfolioId = portfolioId;
		this.portfolioKey = new PackageKey("PF",this.portfolioId);
		// Queuing the key here gives showForm a chance to find the portfolio module in the client
		// session.
		this.loader.enqueue(portfolioKey);		
	}

	@Override
	public final Intent createIntent(Context ctx) {
		return new Intent(ctx, ePortfoliolList.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected final void populate(List list) {
		try {
			// While allLoaded is false, populate adds nothing to the list.
			if (allLoaded) {
				int listSize = this.itemList.size();
				for (int x = 0; x < listSize; x++) {					
					PortfolioItemRecord portfolioItem = (PortfolioItemRecord) this.itemList.getRow(x);
					// The icon name is passed as the item id to the account, deposit, loan and
					// debit card items. The row key identifies the object in its own service.
					String itemId = portfolioItem.getIconName();
					String rItemId = portfolioItem.getKey();
					DividerItem header = null;

					BaseListItem currentItem = null;

					// Each object type resolves its object in a different way: direct service
					// calls, the "CR" credit package, a product package, or the card locator. A
					// type not listed here leaves currentItem null, so its row is skipped.
					switch (portfolioItem.getObjectType()) {
					case POT_ACCOUNT:
						Account account = (Account) ServiceCalls
								.invokeDirect("AA", "ACC", rItemId);
						currentItem = new AccountListItem(this, account, itemId);
						break;

					case POT_DEPOSIT:
						DepositItem deposit = (DepositItem) ServiceCalls
								.invokeDirect("DL", "DPL", rItemId);
						if (deposit != null) {
							currentItem = new DepositListItem(this, deposit, itemId);
						}
						break;

					case POT_LOAN:
						PackageKey loanKey = new PackageKey("CR");
						CreditGroup loanGroup = (CreditGroup) ClientSession
								.getInstance().fetch(loanKey);
						// The loan is found by the row key in the credit descriptor of the "CR"
						// package, not through a service call.
						CreditData loan = (CreditData) loanGroup.getCrd().findRowByKey(
								rItemId);
						currentItem = new LoanListItem(this, loan, itemId);
						break;

					case POT_BALANCE_SUMMARY:
						BalanceRecord balance = (BalanceRecord) ServiceCalls
								.invokeDirect("BS", "BAL", rItemId);
						currentItem = new CurrencyBalanceItem(this, balance);
						break;

					case POT_INVESTMENT:
						// The item's subtitle selects a product package. That package's name then
						// picks the data source in which the row key is looked up.
						PackageRecord productDescription = (PackageRecord) products
								.findRowByKey(portfolioItem.getSubtitle());
						IwpData product = (IwpData) ServiceLocator
								.getInvoicePayment(productDescription.getName()).findRowByKey(rItemId);
						currentItem = new InvestmentProductListItem(this, product);						
						break;

					case POT_SUBMENU_OBJECT:
						ItemData treeMenuItemData = (ItemData) ServiceCalls
								.invokeDirect("SM", "SMT", rItemId);
						currentItem = new DynamicMenuItem(this, treeMenuItemData);
						break;
					// A header row becomes a divider labelled with the item's name and sets
					// hasHeader.
					case POT_HEADER:						
						this.hasHeader = true;						
						String name = portfolioItem.getName();
						header = new DividerItem(getActivityContext().getContext(), null);
						header.setText(name);
						currentItem = header;
						break;	
					case POT_DEBIT_CARD:
						DebitCardRecord card = ServiceLocator.getCard(rItemId);						
						currentItem = new DebitCardListItem(this, card, itemId);
						break;
					case POT_CREDIT_CARD:
					    CardDetails cardDetails = (CardDetails)ServiceCalls.invokeDirect("KK", "CCD", rItemId);
					    currentItem = new CreditCardItem(this, cardDetails);
					    break;
					}
					
					// Rows that produced no item are left out, so the list can be shorter than
					// itemList.
					if (currentItem!=null) {
						list.add(currentItem);		
					}
				}							
				
			}
		} 
		catch (Exception e) {
			// An exception stops population at that row. Items added before it stay in the list,
			// and the error is shown with code 5021.
			ErrorReporter.showError(e, 5021);
		}
	}

	@Override
	public final void showForm(QueryCollection queryCollection) throws CodedException {
		super.showForm(queryCollection);
		// If no module is found, portfolioSummary keeps its previous value.
		PortfolioModule portfolioModule = (PortfolioModule)ClientSession.getInstance().fetch(this.portfolioKey);
		
		if (portfolioModule != null) {
			this.portfolioSummary = portfolioModule.getRecord();
		}

		// Same key as portfolioKey, fetched again.
		PackageKey portfolioPackageId = new PackageKey("PF", this.portfolioId);
		
		PortfolioModule portfolioItemsModule = (PortfolioModule) ClientSession.getInstance().fetch(portfolioPackageId);
		// Without the module, allLoaded is reset and the method returns, so populate shows
		// nothing.
		if (portfolioItemsModule == null) {
			allLoaded = false;
			return;
		}
		this.itemList = portfolioItemsModule.getItemDescriptor();
		this.products = portfolioItemsModule.getPackageDescriptor();
		boolean loaded = true;		
		// One uncached package is enough to leave the list empty. For example, with 3 packages of
		// which 2 are cached, allLoaded becomes false.
		for (PackageRecord record : (Iterable<PackageRecord>) this.products) {
			if (!ClientSession.getInstance().getCache().contains(record)) {
				loaded = false;
			}
		}		
		allLoaded = loaded;
		
		// Product packages are requested only when this portfolio was part of the incoming query.
		// The new query uses this list's controller as listener only.
		if (queryCollection.containsItem(portfolioPackageId)) {
			QueryCollection qc = new QueryCollection();
			qc.setListenerOnly(this.getController());
			for(PackageRecord rec : (Iterable<PackageRecord>) products) {
				qc.insertItem(rec);
			} 
			ClientSession.getInstance().applyUpdate(qc, false);
		}
	}

	@Override
	public final WindowDescription createDataSource() {
		// Window id 136 is also the value ePortfoliolList returns from getWindowId.
		return new WindowDescription(136, portfolioId);
	}

	public final String getTitle() {
		// Returns null until showForm has found the portfolio module.
		return this.portfolioSummary != null? this.portfolioSummary.getOwner(): null;
	}
	
	
}
