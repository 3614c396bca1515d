/*
 * Screen for entering a forex transaction. onViewRefresh builds the panel items, the execute
 * button and a countdown bar; onStateChanged then fills the purchase and sale account spinners
 * from the presenter and calls fillRates for the value-date spinner, so it depends on the items
 * onViewRefresh created. The two amount fields convert into each other through change listeners
 * gated by amountFocused, and purchaseFocused decides which of them validateAmount checks. The
 * execute button validates and calls submitTransaction, which hands the values to the presenter;
 * the countdown is finished on a back press and on pause.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import accountmodel.Account;
import app.device.DeviceState;
import app.products.ServiceLocator;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;
import eu.pelravex.mobilebanking.ui.forex.pairrates.RateSource;
import form.currency.CurrencyItem;
import product.tp.DaySpot;
import product.tp.TpRecord;
import product.tp.TppRecord;

import java.util.Collections;
import java.util.List;

public class eForexTransactionForm extends eMobileBankingForm {

	private SpinnerFormItem dateItem = null;
	private LabelFormItem unusedLabelItem = null;
	private boolean unusedFlag = false;

	private PanelFormItem panel = null;

	/**
	 * Attached to paymentTypeItem in onViewRefresh, after its initial selection of index 0.
	 */
	AdapterView.OnItemSelectedListener paymentTypeListener = new PairSelectionListener(this, (byte) 0);

	SpinnerFormItem paymentTypeItem = null;

	protected boolean initialized = true;

	SpinnerFormItem purchaseAccountItem = null;

	CurrencyItem purchaseAmountItem = null;

	private LabelFormItem unusedSecondLabelItem = null;
	private LabelFormItem rateItem = null;
	private SpinnerFormItem saleAccountItem = null;

	CurrencyItem saleAmountItem = null;

	private LabelFormItem unusedThirdLabelItem = null;
	private Button executeButton;

	ProgressBar progressBar = null;

	TextView timerText = null;

	/**
	 * Account objects from the presenter's getPairNames; a null list here or in saleAccounts makes
	 * onStateChanged return before touching the spinners.
	 */
	List purchaseAccounts;
	private List saleAccounts;
	/**
	 * True only while the purchase amount field has focus; the purchase change listener converts
	 * only when it is true and the sale change listener only when it is false.
	 */
	boolean amountFocused;
	/**
	 * Starts true, so validateAmount checks the purchase amount until the sale field first gains
	 * focus; focusing the purchase field sets it back.
	 */
	boolean purchaseFocused = true;

	/**
	 * Fills the value-date spinner for the selected payment type and reports whether it did: the
	 * Internal branch returns true even for an empty offset list, while the other branch returns
	 * true only if a pair rate with the matching key was found.
	 */
	final boolean fillRates() {
		boolean success = false;

		if (paymentTypeItem.getSelectedItemValue() == RateSource.Internal) {
			dateItem.clear();

			TppRecord rec =
					((ForexTransactionPresenter) getBankingForm()).getParameters().getSpotRecord();

			// i counts positions alongside the for-each; when several offsets have daySpot -2, the
			// last of them ends up selected.
			List<DaySpot> list = (List<DaySpot>) DeviceState.getInstance().getSelectedOffsets(rec);
			int i = 0;
			for (DaySpot item : list) {
				dateItem.addItem(DateFormatter.format(item.dateSpot), item);
				if (item.daySpot == -2) {
					dateItem.setSelectedIndex(i);
				}
				i++;
			}

			success = true;
		} else {
			dateItem.clear();

			String name;
			TppRecord rec =
					((ForexTransactionPresenter) getBankingForm()).getParameters().getSpotRecord();
			name = rec.getName();
			String code = rec.getCode();
			OrderSide type =
					((ForexTransactionPresenter) getBankingForm()).getParameters().getPairRates();
			// The key to look up is the spot record's name for Buy, its code for Sell and an empty
			// string for any other side.
			switch (type) {
				case Buy:
					break;
				case Sell:
					name = code;
					break;
				default:
					name = "";
					break;
			}

			// Integer.MIN_VALUE means no matching pair rate was found
			int avdate = Integer.MIN_VALUE;
			List rates = ((ForexTransactionPresenter) getBankingForm()).getPairRates();

			if (rates != null) {
				for (Object rate : rates) {
					TpRecord item = (TpRecord) rate;
					// The first rate with an equal key wins.
					if (item.getKey().compareTo(name) == 0) {
						avdate = item.getAvailableDateSpot();
						break;
					}
				}
			}

			if (avdate != Integer.MIN_VALUE) {

				// Each of the four day slots whose offset equals the available date spot adds one
				// entry (TppRecord.filterSpots), so the list can get zero to four entries, with
				// duplicates when several slots match.
				for (Object spot : rec.filterSpots(Collections.singletonList(avdate))) {
					DaySpot dd = (DaySpot) spot;
					dateItem.addItem(DateFormatter.format(dd.dateSpot), dd);
				}

				success = true;

			}

		}

		return success;
	}

	protected final void submitTransaction() {
		String caccode = "";
		double amount;
		// The amount comes from the purchase field for Buy and from the sale field for every other
		// side.
		if (((ForexTransactionPresenter) getBankingForm()).getParameters().getPairRates() == OrderSide.Buy) {
			amount = purchaseAmountItem.getDoubleValue();
		} else {
			amount = saleAmountItem.getDoubleValue();
		}
		// caccode stays empty when the purchase spinner holds no items; the date offset, date,
		// payment type and sale account passed below are read from their spinners' current
		// selections.
		if (!purchaseAccountItem.isEmpty()) {
			caccode = ((Account) purchaseAccountItem.getSelectedItemValue()).getTitle();
		}
		((ForexTransactionPresenter) getBankingForm()).sendTransaction(amount,
				((DaySpot) dateItem.getSelectedItemValue()).daySpot,
				((DaySpot) dateItem.getSelectedItemValue()).dateSpot,
				(RateSource) paymentTypeItem.getSelectedItemValue(),
				((Account) saleAccountItem.getSelectedItemValue()).getTitle(), caccode);

	}

	public final ForexTransactionPresenter getTransactionData() {
		return (ForexTransactionPresenter) getBankingForm();
	}

	/**
	 * Returns null when the amount is within limits, otherwise a dialog tied to the failing field.
	 * Only the side named by purchaseFocused is checked, and both bounds are inclusive, e.g. with
	 * wmin 100 an amount of 100 passes and 99.99 fails.
	 */
	protected final MessageDialog validateAmount() {

		double wmin = ((ForexTransactionPresenter) getBankingForm()).getParameters().getPurchaseRecord().getMinAmount();
		double wmax = ((ForexTransactionPresenter) getBankingForm()).getParameters().getPurchaseRecord().getMaxAmount();
		double kmin = ((ForexTransactionPresenter) getBankingForm()).getParameters().getSaleRecord().getMinAmount();
		double kmax = ((ForexTransactionPresenter) getBankingForm()).getParameters().getSaleRecord().getMaxAmount();
		// This record's name and limits fill the message dialogs below; the comparisons themselves
		// use the purchase and sale record limits read above.
		TpRecord crec = ServiceLocator.getTopUp("PLN");
		double ckmin = crec.getMinAmount();
		double ckmax = crec.getMaxAmount();

		double wamt = purchaseAmountItem.getDoubleValue();
		MessageDialog res = null;
		if (purchaseFocused) {
			if (wamt < wmin) {
				String pr = ResourceHelper.getContextString(this, StringIds.IDS_FOREX_TRANS_AMOUNT_TOO_SMALL);
				res = new MessageDialog(pr, purchaseAmountItem, crec.getName(), AmountFormatter.format(ckmin));
			} else if (wamt > wmax) {
				String pr = ResourceHelper.getContextString(this, StringIds.IDS_FOREX_TRANS_AMOUNT_TOO_LARGE);
				res = new MessageDialog(pr, purchaseAmountItem, crec.getName(), AmountFormatter.format(ckmax));
			}

		} else {
			double kamt = saleAmountItem.getDoubleValue();
			if (kamt < kmin) {
				String pr = ResourceHelper.getContextString(this, StringIds.IDS_FOREX_TRANS_AMOUNT_TOO_SMALL);
				res = new MessageDialog(pr, saleAmountItem, crec.getName(), AmountFormatter.format(ckmin));
			} else if (kamt > kmax) {
				String pr = ResourceHelper.getContextString(this, StringIds.IDS_FOREX_TRANS_AMOUNT_TOO_LARGE);
				res = new MessageDialog(pr, saleAmountItem, crec.getName(), AmountFormatter.format(ckmax));
			}
		}
		return res;

	}

	/**
	 * Goes through runOnUiThread so that callers off the UI thread still get the widgets updated
	 * on it.
	 */
	public final void updateTimer(int countdown, int max) {
		runOnUiThread(new ConfirmTimeUpdater(this, countdown, max));

	}

	@Override
	protected final void onStateChanged(BuildReason reason) {
		super.onStateChanged(reason);

		setTitle(ResourceHelper
				.getString(StringIds.IDS_FOREX_TRANSACTIONS_AUTO_FORM_TITLE));

		// Pair names fill the purchase spinner and pair codes the sale spinner; if either list is
		// null the method stops here and leaves the spinners as they are.
		purchaseAccounts = ((ForexTransactionPresenter) getBankingForm()).getPairNames();
		saleAccounts = ((ForexTransactionPresenter) getBankingForm()).getPairCodes();

		if (purchaseAccounts == null || saleAccounts == null) {
			return;
		}
		
		// An empty sale list shows a message whose button closes the form, but setup still carries
		// on below.
		if (saleAccounts.size() == 0) {
			getNavigator().showMessageWithListener(StringIds.IDS_INFORMATION,
					StringIds.IDS_FOREX_TRANSACTIONS_MSG_NO_ACCOUNT,
					new CloseFormDialogListener(this));

		}

		purchaseAccountItem.clear();
		saleAccountItem.clear();

		// Index 0 is set before the items are added; the account whose title equals the purchase
		// record's default account is then selected, the last one if several match.
		purchaseAccountItem.setSelectedIndex(0);

		if (purchaseAccounts.size() != 0) {

			String purname = ((ForexTransactionPresenter) getBankingForm()).getParameters().getPurchaseRecord().getDefaultAccount();
			for (int i = 0; i < purchaseAccounts.size(); i++) {
				String code = ((Account) purchaseAccounts.get(i)).getCode().trim();
				purchaseAccountItem.addItem(code, purchaseAccounts.get(i));
				if (((Account) purchaseAccounts.get(i)).getTitle().equals(purname)) {
					purchaseAccountItem.setSelectedIndex(i);
				}
			}

		} else {
			// no purchase accounts: only the external payment type is offered
			boolean naok;
			String avrate;
			TppRecord rec =
					((ForexTransactionPresenter) getBankingForm()).getParameters().getSpotRecord();
			avrate = rec.getName();
			String code = rec.getCode();
			OrderSide type =
					((ForexTransactionPresenter) getBankingForm()).getParameters().getPairRates();
			switch (type) {
				case Buy:
					break;
				case Sell:
					avrate = code;
					break;
				default:
					avrate = "";
					break;
			}

			// Same lookup as in fillRates.
			int avdate = Integer.MIN_VALUE;
			List list = ((ForexTransactionPresenter) getBankingForm()).getPairRates();
			if (list != null) {
				for (Object aList : list) {
					TpRecord item = (TpRecord) aList;
					if (item.getKey().compareTo(avrate) == 0) {
						avdate = item.getAvailableDateSpot();
						break;
					}
				}
			}

			naok = avdate != Integer.MIN_VALUE;
			if (naok) {
				// Index 1 is External, the second option added in onViewRefresh; the payment type
				// and purchase spinners are then locked.
				paymentTypeItem.setSelectedIndex(1);
				paymentTypeItem.setEnabled(false);
				purchaseAccountItem.setEnabled(false);

			} else {
				// Without a matching rate an error dialog closes the form, and the return skips
				// the sale accounts and fillRates.
				getNavigator().showMessageWithListener(StringIds.IDS_INFORMATION,
						StringIds.IDS_RD_WRONG_DATA,
						new ErrorDialogCloseListener(this));
				return;
			}

		}

		// Sale accounts follow the same default-by-title rule as purchase accounts.
		saleAccountItem.setSelectedIndex(0);

		String saname = ((ForexTransactionPresenter) getBankingForm()).getParameters().getSaleRecord().getDefaultAccount();

		for (int i = 0; i < saleAccounts.size(); i++) {
			String code = ((Account) saleAccounts.get(i)).getCode().trim();
			saleAccountItem.addItem(code, saleAccounts.get(i));
			if (((Account) saleAccounts.get(i)).getTitle().equals(saname)) {
				saleAccountItem.setSelectedIndex(i);
			}

		}
		// Runs last so the External branch sees the payment type chosen above; its result is not
		// used.
		fillRates();

	}

	@Override
	protected final void onViewRefresh(boolean full) {
		super.onViewRefresh(full);

		ForexTransactionPresenter tvm = (ForexTransactionPresenter) getBankingForm();


		// A new panel is created and added on every refresh.
		panel = new PanelFormItem(this, null, 0);
		addItem(panel);

		paymentTypeItem = new SpinnerFormItem(this,
				StringIds.IDS_FOREX_TRANSACTIONS_PAYMENT_TYPE_ITEM_LABEL,
				1);

		// Insertion order fixes the indices: 0 is Internal and 1 is External, which onStateChanged
		// relies on.
		paymentTypeItem.addItem(
				StringIds.IDS_FOREX_TRANS_PAYMENT_TYPE_INSIDE_OPTION_LABEL,
				RateSource.Internal);
		paymentTypeItem.addItem(
				StringIds.IDS_FOREX_TRANS_PAYMENT_TYPE_OUTSIDE_OPTION_LABEL,
				RateSource.External);

		paymentTypeItem.setSelectedIndex(0);
		paymentTypeItem.setItemSelectedListener(this.paymentTypeListener);

		purchaseAccountItem = new SpinnerFormItem(this,
				StringIds.IDS_FOREX_TRANSACTIONS_PURCHASE_ACC_ITEM_LABEL,
				2);

		// The trimmed purchase and sale account strings from the parameters are shown as
		// right-hand text of their spinners.
		String pa = tvm.getParameters().getPurchaseAccount().trim();
		purchaseAccountItem.setRightText(pa);

		saleAccountItem = new SpinnerFormItem(this,
				StringIds.IDS_FOREX_TRANSACTIONS_SALE_ACC_ITEM_LABEL,
				3);

		String sa = tvm.getParameters().getSaleAccount().trim();
		saleAccountItem.setRightText(sa);

		purchaseAmountItem = new CurrencyItem(this,
				getString(StringIds.IDS_FOREX_TRANSACTIONS_PURCHASE_AMOUNT_ITEM_LABEL),
				tvm.getParameters().getPurchaseAmount(),
				4,
				5);
		purchaseAmountItem.showWarning(tvm.getParameters().getPurchaseAccount());
		
		saleAmountItem = new CurrencyItem(this,
				getString(StringIds.IDS_FOREX_TRANSACTIONS_SALE_AMOUNT_ITEM_LABEL),
				tvm.getParameters().getSaleAmount(),
				6,
				7);
		

		// Only the purchase field gets a focus listener that sets amountFocused; the sale field's
		// focus listener just clears purchaseFocused, so amountFocused goes false whenever the
		// purchase field loses focus.
		purchaseAmountItem.setChangeListener(new PurchaseAmountChangeListener(this,tvm));
		purchaseAmountItem.setFocusListener(new PurchaseAmountFocusListener(this));
		saleAmountItem.setFocusListener(new PurchaseAmountFocusClearListener(this));

		saleAmountItem.showWarning(tvm.getParameters().getSaleAccount());
		saleAmountItem.setChangeListener(new SaleAmountChangeListener(this,tvm));

		rateItem = new LabelFormItem(this, ResourceHelper
				.getString(StringIds.IDS_FOREX_TRANSACTIONS_EXCHANGE_RATE_ITEM_LABEL)
				+ " "
				+ tvm.getParamCode(),
				tvm.getParameters().getPairName(),
				8);

		dateItem = new SpinnerFormItem(this,
				StringIds.IDS_FOREX_TRANSACTIONS_CURRENCY_DATE_ITEM_LABEL,
				9);

		executeButton = new Button(this);
		executeButton.setText(ResourceHelper.getContextString(this,
				StringIds.IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL));
		executeButton.setOnClickListener(new SubmitClickListener(this));

		addButtonView(executeButton);

		// The countdown bar is inflated from its own layout and added to the top control bar at
		// full width with weight 1; it starts full, 100 of 100, with the green drawable.
		final LinearLayout timerView =
				(LinearLayout) View.inflate(this, LayoutIds.rdealer_timer_progress_bar, null);
		final LinearLayout layout = (LinearLayout) getTopControlBar();

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F);
		progressBar =
				(ProgressBar) timerView.findViewById(ViewIds.rdealer_transaction_timer_progressbar);
		timerText = (TextView) timerView.findViewById(ViewIds.rdealer_transaction_timer_textview);

		progressBar.setProgressDrawable(getResources().getDrawable(DrawableIds.progress_green));
		progressBar.setMax(100);
		progressBar.setProgress(100);

		layout.addView(timerView, params);

		// Panel order sets the display order, which differs from the order of creation above.
		panel.addItem(rateItem);
		panel.addItem(paymentTypeItem);
		panel.addItem(purchaseAmountItem);
		panel.addItem(saleAmountItem);
		panel.addItem(dateItem);
		panel.addItem(purchaseAccountItem);
		panel.addItem(saleAccountItem);
	}

	@Override
	public final int getWindowId() {
		return -121;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only a completed back press, tracked and not canceled, finishes the countdown; the
		// default handling runs afterwards in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			((ForexTransactionPresenter) getBankingForm()).finishCountdown();

		}

		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onPause() {

		// The countdown is finished whenever the form is paused, after the base class has handled
		// the pause.
		super.onPause();

		((ForexTransactionPresenter) getBankingForm()).finishCountdown();

	}
}
