/*
 * Controller of the currency pair rates screen, eForexPairRatesList_v2. It queues the TP and TN
 * packages. showForm reacts to each package a response contains: the FX_CURR_PAIRS client list
 * loads the pair selection and makes RefreshHandler open the selection dialog, TP starts the rate
 * refresher, and TN stores the rates. The activity's menu calls requestPairList, scheduleRefresh
 * and setRefreshMode.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import app.device.DeviceMode;
import app.offline.PackageKey;
import app.portfolio.PortfolioDescriptor;
import app.products.ServiceLocator;
import app.query.QueryCollection;

import client.ClientSession;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

import loyalty.LoyaltyCard;
import loyalty.LoyaltyCardItems;
import loyalty.LoyaltyCardTypes;

import menu.WindowDescription;

import java.util.ArrayList;

public final class ForexPairRatesController extends BankingController {
	
	/**
	 * Latest rates from the TN package; null until a response carries it, which callers of
	 * getRates must handle.
	 */
	PortfolioDescriptor				rates			= null;
	private LoyaltyCardTypes		pairList		= null;
	private LoyaltyCardItems		pairSelection	= null;
	PairRatesHandler				rateRefresher	= new PairRatesHandler(this);
	/**
	 * Set just before the pair list is requested, and cleared by RefreshHandler when the selection
	 * dialog opens.
	 */
	boolean							pairsRequested	= false;
	private Handler					refreshHandler	= new RefreshHandler(this);
	
	
	public ForexPairRatesController() {
		super();
		this.stateManager.enqueue(new PackageKey("TP"));
		this.stateManager.enqueue(new PackageKey("TN"));
	}
	
	
	/**
	 * Requires pairSelection to be loaded. It stores the numbers of the enabled pairs, in list
	 * order, as a string array under FX_CURR_PAIRS through setClLimit, then turns the progress
	 * indicator on; a failure there is only printed.
	 */
	public final void savePairSelection() {
		final ArrayList selPairs = new ArrayList();
		for (int i = 0; i < this.pairSelection.size(); i++) {
			if (((LoyaltyCard) this.pairSelection.getRow(i)).isEnabled()) {
				selPairs.add(((LoyaltyCard) this.pairSelection.getRow(i)).getNumber());
			}
		}
		String[] linkPairs = (String[]) selPairs.toArray(new String[0]);
		eMobileBankingApp.getInstance().getStorage().setClLimit(this.getPresenter(), "FX_CURR_PAIRS", linkPairs);
		try {
			this.getActivityContext().setProgressVisible(true);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	public final void requestPairList() {
		final PackageKey key = new PackageKey("CL", "FX_CURR_PAIRS");
		try {
			final QueryCollection queryCollection = new QueryCollection();
			queryCollection.setListenerOnly(this.getPresenter());
			queryCollection.insertItem(key);
			// The flag is raised before applyUpdate, and the query names the presenter as its only
			// listener.
			this.pairsRequested = true;
			ClientSession.getInstance().applyUpdate(queryCollection, true);
		}
		catch (Exception e) {
			ErrorReporter.showError(e, 598);
		}
	}
	
	
	public final void scheduleRefresh() {
		this.rateRefresher.sendEmptyMessage(3);
	}
	
	
	@Override
	public final Intent createIntent(final Context context) {
		return new Intent(context, eForexPairRatesList_v2.class);
	}
	
	
	public final void setRefreshMode(final DeviceMode deviceMode) {
		// Only the mode's ordinal is stored, with null as the second setting.
		eMobileBankingApp.getInstance().getStorage().setFxSettings(this.getPresenter(), deviceMode.ordinal(), null);
	}
	
	
	@Override
	public final void showForm(QueryCollection response) {
		// The three checks are independent, so a single response can load pairs, start refreshing
		// and replace the rates.
		if (response.containsItem(new PackageKey("CL", "FX_CURR_PAIRS"))) {
			this.pairSelection = ServiceLocator.getClientInfo("FX_CURR_PAIRS");
			this.pairList = ServiceLocator.getClientDetails("FX_CURR_PAIRS");
			// The selection dialog is opened through refreshHandler's message queue, not by a
			// direct call.
			this.refreshHandler.sendEmptyMessage(0);
		}
		if (response.containsItem(new PackageKey("TP", null))) {
			this.rateRefresher.scheduleRefresh();
		}
		if (response.containsItem(new PackageKey("TN", null))) this.rates = ServiceLocator.getTransactionNotes();
	}
	
	
	public final PortfolioDescriptor getRates() {
		return this.rates;
	}
	
	
	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(-122);
	}
	
	
	public final LoyaltyCardTypes getPairList() {
		return this.pairList;
	}
	
	
	public final LoyaltyCardItems getPairSelection() {
		return this.pairSelection;
	}
	
	
	public final PairRatesHandler getRateRefresher() {
		return this.rateRefresher;
	}
}
