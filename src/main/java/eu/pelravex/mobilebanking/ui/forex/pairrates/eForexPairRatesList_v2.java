/*
 * Shows live currency pair rates in an eForexPairRateView and implements the PairRatesListener
 * callbacks for its ForexPairRatesController. Rates arrive through onStateChanged and through
 * window messages of type 1001. The options menu switches between manual and automatic refresh and
 * opens pair selection, while onResume and onPause start and cancel the controller's rate
 * refresher. Dialogs are kept in fields: pairsDialog so updateOkButtonState can reach its OK
 * button, and waitDialog so the unavailable-rates dialog is built only while that field is null.
 */
package eu.pelravex.mobilebanking.ui.forex.pairrates;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import app.config2.TimeoutSettings;
import app.device.ConnectionStatus;
import app.device.DeviceMode;
import app.device.DeviceState;
import app.portfolio.PortfolioDescriptor;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.WindowMessage;
import eu.pelravex.base.mobilebanking.ui.base.eActionBar;
import eu.pelravex.mobilebanking.ui.bankingactivity.eBankingActivity;

import loyalty.LoyaltyCard;
import loyalty.LoyaltyCardItems;
import loyalty.LoyaltyCardTypes;
import loyalty.LoyaltyPoints;

public class eForexPairRatesList_v2 extends eBankingActivity implements PairRatesListener {
	
	/**
	 * Found in onViewRefresh; showRates, clearRates and the automatic refresh menu item all need
	 * it set.
	 */
	private eForexPairRateView	rateView;
	AlertDialog					waitDialog;
	CountDownTimer				countdown;
	private AlertDialog			pairsDialog;
	
	
	@Override
	public final int getWindowId() {
		return -122;
	}
	
	
	/**
	 * Requires the pair list to have a first row and pairsDialog to exist. The allowed count comes
	 * from that row, with balance as minimum and pending as maximum. With 1 and 3, four enabled
	 * pairs disable the positive button (-1), and one to three enable it.
	 */
	protected final void updateOkButtonState() {
		int min_select, max_select;
		final ForexPairRatesController controller = this.getPairRatesController();
		final LoyaltyCardTypes pairs = controller.getPairList();
		min_select = ((LoyaltyPoints) pairs.getRow(0)).getBalance();
		max_select = ((LoyaltyPoints) pairs.getRow(0)).getPending();
		final LoyaltyCardItems pairSelection = controller.getPairSelection();
		int count = 0;
		for (int i = 0; i < pairSelection.size(); i++) {
			if (((LoyaltyCard) pairSelection.getRow(i)).isEnabled()) {
				count++;
			}
		}
		final Button okButton = this.pairsDialog.getButton(-1);
		if (count > max_select || count < min_select) {
			okButton.setEnabled(false);
			okButton.setFocusable(false);
		}
		else {
			okButton.setEnabled(true);
			okButton.setFocusable(true);
		}
	}
	
	
	@Override
	protected final void onStateChanged(BuildReason targetState) {
		this.setTitle(StringIds.FX_CURRENCY_PAIR_RATES_Title);
		PortfolioDescriptor rates = this.getPairRatesController().getRates();
		final DeviceState devState = DeviceState.getInstance();
		// Rates are drawn only when the controller has them and the device reports a WORKING
		// connection.
		if (rates != null && devState.getStatus() == ConnectionStatus.WORKING) {
			this.showRates(rates);
		}
	}
	
	
	@Override
	public final void receiveMessage(WindowMessage message) {
		if (message.getMsgType() == 1001) {
			final Bundle bundle = message.getBundle();
			// The rates travel in the message bundle under this key; any other message type goes
			// to the superclass.
			this.showRates((PortfolioDescriptor) bundle.get("eForexPairRatesListController_v2.PARAM_MESSAGE_REFRESH_PAIR_RATES"));
		}
		else {
			super.receiveMessage(message);
		}
	}
	
	
	@Override
	protected final void onViewRefresh(boolean restoreCurrentFocus) {
		super.onViewRefresh(restoreCurrentFocus);
		this.setContentView(LayoutIds.mobilebanking_forex_pairrates);
		// The action bar is looked up and made visible only when eActionBar is not yet
		// initialized.
		if (!eActionBar.isInitialized()) {
			actionBar = (eActionBar) this.findViewById(ViewIds.action_bar);
			this.actionBar.setVisibility(View.VISIBLE);
		}
		this.setTitle(StringIds.FX_CURRENCY_PAIR_RATES_Title);
		this.rateView = (eForexPairRateView) this.findViewById(ViewIds.mobilebanking_forex_pairates_view);
	}
	
	
	@Override
	protected final boolean hasSearchButton() {
		return false;
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		final int order = 0;
		// All four items share order 0; their ids are the ones switched on in
		// onOptionsItemSelected and onPrepareOptionsMenu.
		menu.add(Menu.FIRST, 1004, order, StringIds.QTN_REFRESH_DIALOG_MENU_LABEL);
		menu.add(Menu.FIRST, 1002, order, StringIds.IDS_RD_CURRENCYGRID_REFRESH_MODE_MANUAL_MENU_LABEL);
		menu.add(Menu.FIRST, 1003, order, StringIds.IDS_RD_CURRENCYGRID_REFRESH_MODE_AUTO_MENU_LABEL);
		menu.add(Menu.FIRST, 1001, order, StringIds.FX_CURRENCY_PAIR_RATES_PairsSelection);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed = true;
		switch (item.getItemId()) {
			case 1001: {
				this.getPairRatesController().requestPairList();
				break;
			}
			case 1004: {
				this.getPairRatesController().scheduleRefresh();
				break;
			}
			case 1002: {
				this.getPairRatesController().setRefreshMode(DeviceMode.Manual);
				DeviceState.getInstance().setMode(DeviceMode.Manual);
				break;
			}
			// Switching to automatic also clears each row's previous rate and schedules a refresh,
			// while the manual item only stores and applies the mode.
			case 1003: {
				this.getPairRatesController().setRefreshMode(DeviceMode.Automatic);
				DeviceState.getInstance().setMode(DeviceMode.Automatic);
				this.rateView.refreshAll();
				this.getPairRatesController().scheduleRefresh();
				break;
			}
			default: {
				// Unknown items go to the superclass, and false is returned whatever the
				// superclass answers.
				super.onOptionsItemSelected(item);
				processed = false;
			}
		}
		return processed;
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Refreshing is cancelled while the screen is paused and scheduled again in onResume.
		this.getPairRatesController().getRateRefresher().cancelRefresh();
	}
	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// In automatic mode only the switch to manual is shown; otherwise refresh and the switch
		// to automatic are shown. Pair selection stays visible in both modes.
		if (DeviceState.getInstance().isAutomatic()) {
			menu.findItem(1004).setVisible(false);
			menu.findItem(1003).setVisible(false);
			menu.findItem(1002).setVisible(true);
		}
		else {
			menu.findItem(1004).setVisible(true);
			menu.findItem(1003).setVisible(true);
			menu.findItem(1002).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		this.getPairRatesController().getRateRefresher().scheduleRefresh();
	}
	
	
	private void showRates(PortfolioDescriptor rates) {
		try {
			// Exceptions from updating the rows are printed and otherwise swallowed.
			this.rateView.updateRates(rates);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	public final void clearRates() {
		this.rateView.clearAll();
	}
	
	
	@Override
	public final void showRatesUnavailableDialog() {
		final AlertDialog.Builder waitBuilder = new AlertDialog.Builder(this);
		waitBuilder.setTitle(ResourceHelper.getString(StringIds.IDS_RD_WAIT_DIALOG_RATES_UNAVAILABLE));
		final long nextRefresh = DeviceState.getInstance().getExpiresAt().getTime();
		// seconds left until the rates may be requested again
		final long timeRemaining = (nextRefresh - TimeoutSettings.getInstanceFromCache().getLastUpdated().getTime()) / 1000;
		if (timeRemaining > 0) {
			// The remaining seconds are handed to ShowProgressRunnable on the UI thread.
			if (this.waitDialog == null) {
				waitBuilder.setMessage(DateUtils.formatElapsedTime(timeRemaining));
				waitBuilder.setCancelable(false);
				waitBuilder.setPositiveButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new PositiveClickListener(this));
				this.waitDialog = waitBuilder.create();
				this.runOnUiThread(new ShowProgressRunnable(this, timeRemaining));
			}
		}
	}
	
	
	@Override
	public final void showPairSelectionDialog() {
		final ForexPairRatesController controller = this.getPairRatesController();
		final LoyaltyCardItems items = controller.getPairSelection();
		final int size = items.size();
		String[] linkItems = new String[size];
		// The checked flags start from each pair's enabled state, in pairSelection order, which
		// matches the row index onPairChecked uses.
		boolean[] selectedLinkItems = new boolean[size];
		for (int i = 0; i < linkItems.length; i++) {
			linkItems[i] = ((LoyaltyCard) items.getRow(i)).getNumber();
			selectedLinkItems[i] = ((LoyaltyCard) items.getRow(i)).isEnabled();
		}
		AlertDialog.Builder pairsBuilder = new AlertDialog.Builder(this);
		pairsBuilder.setTitle(ResourceHelper.getString(StringIds.FX_CURRENCY_PAIR_RATES_PairsSelection));
		pairsBuilder.setMultiChoiceItems(linkItems, selectedLinkItems, new ChoiceClickListener(this));
		pairsBuilder.setPositiveButton(ResourceHelper.getString(StringIds.IDS_MESSAGE_OK), new ConfirmClickListener(this));
		pairsBuilder.setNegativeButton(ResourceHelper.getString(StringIds.IDS_CANCEL), new NoOpClickListener(this));
		this.pairsDialog = pairsBuilder.create();
		this.pairsDialog.show();
	}
	
	
	/**
	 * Marks the pair at the given position of the selection dialog as chosen or not.
	 */
	final void onPairChecked(int which, boolean isChecked) {
		((LoyaltyCard) this.getPairRatesController().getPairSelection().getRow(which)).setEnabled(isChecked);
	}
	
	
	/**
	 * Every controller call in this activity goes through this cast of the shared banking
	 * controller.
	 */
	public final ForexPairRatesController getPairRatesController() {
		return (ForexPairRatesController) this.getBankingController();
	}
}
