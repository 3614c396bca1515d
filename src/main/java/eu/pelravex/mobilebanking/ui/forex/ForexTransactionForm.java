/*
 * Drives a foreign-exchange order screen whose logic sits in the ForexTransactionPresenter built
 * by createController, which every other method reaches by casting getBankingForm(). onViewRefresh
 * creates the form items, the execute button and a header countdown bar, and keeps them in fields.
 * buildContent later fills the account spinners from the presenter's lists and calls
 * fillCurrencyDates to fill the date spinner from the payment type and order side. validateAmount
 * checks the active amount against the purchase or sale record limits, and submitTransaction
 * passes the selected values to sendTransaction. The back, pause and resume hooks end, pause and
 * refresh the presenter's countdown.
 */
package eu.pelravex.mobilebanking.ui.forex;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import accountmodel.Account;
import app.device.DeviceState;
import app.resources.AttrIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;
import app.products.ServiceLocator;
import eu.pelravex.base.mobilebanking.ui.base.BaseController;
import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import product.tp.DaySpot;
import product.tp.TpRecord;
import product.tp.TppRecord;
import eu.pelravex.base.system.exceptions.CodedException;
import eu.pelravex.mobilebanking.ui.LabeledPanel;
import eu.pelravex.mobilebanking.ui.form.BankingFragmentBase;
import form.currency.CurrencyItem;
import eu.pelravex.mobilebanking.ui.forex.pairrates.OrderSide;
import eu.pelravex.mobilebanking.ui.forex.pairrates.RateSource;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static app.resources.StringIds.*;

/**
 * Every presenter cast below relies on createController having returned a
 * ForexTransactionPresenter; the item fields stay null until onViewRefresh runs.
 */
public class ForexTransactionForm extends BankingFragmentBase {

    private Button executeButton;
    private SpinnerFormItem currencyDateItem = null;

    private LabelFormItem spareLabelItem = null;
    private boolean loading = false;
    private LabeledPanel rateSection = null;
    private LabeledPanel amountSection = null;
    private LabeledPanel accountSection = null;

    /**
     * Attached to the payment-type spinner in onViewRefresh, after its initial selection has been
     * set.
     */
    AdapterView.OnItemSelectedListener paymentTypeListener = new AccountSelectListener(this, (byte) 0);
    SpinnerFormItem paymentTypeItem = null;
    protected boolean initialized = true;
    SpinnerFormItem purchaseAccountItem = null;
    CurrencyItem purchaseAmountItem = null;
    private LabelFormItem secondSpareLabelItem = null;
    private LabelFormItem exchangeRateItem = null;
    private SpinnerFormItem saleAccountItem = null;
    CurrencyItem saleAmountItem = null;
    private LabelFormItem thirdSpareLabelItem = null;
    ProgressBar timerProgressBar = null;
    TextView timerTextView = null;
    /**
     * Raw lists of Account objects taken from the presenter in buildContent; the casts to Account
     * there depend on that element type.
     */
    List purchaseAccounts;
    private List saleAccounts;
    boolean amountFocused;
    /**
     * Read by validateAmount to decide whether the purchase or the sale amount is checked; it
     * starts true, so the purchase side is checked unless it is changed.
     */
    boolean buySideActive = true;

    /**
     * Any button of this message goes through WrongDataDialogListener, which stops the countdown
     * and closes the form.
     */
    private void showWrongDataError() {
        getNavigator().showMessageWithListener(IDS_INFORMATION, IDS_RD_WRONG_DATA, new WrongDataDialogListener(this));
    }

    /**
     * Clears and refills the value-date spinner and returns whether dates could be offered: always
     * true for the internal payment type, and for the external type only when the traded currency
     * appears in the presenter's rate list.
     */
    final boolean fillCurrencyDates() {
        boolean result = false;
        if (paymentTypeItem.getSelectedItemValue() == RateSource.Internal) {
            result = true;
            this.currencyDateItem.clear();

            ForexTransactionPresenter presenter = (ForexTransactionPresenter) this.getBankingForm();
            TppRecord pair = presenter.getParameters().getSpotRecord();
            DeviceState deviceState = DeviceState.getInstance();

            DaySpot selectedDaySpot;
            int position = 0;

            // position counts the entries added so far, starting at zero, because it is
            // incremented in the loop header; an entry whose daySpot is -2 becomes selected, and
            // if several match, the last one wins.
            for (Iterator selectedOffsetsIterator = deviceState.getSelectedOffsets(pair).iterator(); selectedOffsetsIterator.hasNext(); ++position) {
                selectedDaySpot = (DaySpot) selectedOffsetsIterator.next();
                currencyDateItem.addItem(DateFormatter.format(selectedDaySpot.dateSpot), selectedDaySpot);
                if (selectedDaySpot.daySpot == -2) {
                    currencyDateItem.setSelectedIndex(position);
                }
            }
        } else {
            this.currencyDateItem.clear();
            ForexTransactionPresenter presenter = (ForexTransactionPresenter) this.getBankingForm();
            TppRecord pair = presenter.getParameters().getSpotRecord();

            String baseCurrencyCode = pair.getName();
            String orderCurrencyCode = pair.getCode();

            // Picks the key for the rate lookup: the pair name for a buy order and the pair code
            // for a sell order.
            switch (presenter.getParameters().getPairRates()) {
                case Buy:
                    break;
                case Sell:
                    baseCurrencyCode = orderCurrencyCode;
                    break;
                default:
                    baseCurrencyCode = "";
            }

            // Spot day offered for the traded currency, if it is listed
            int availableSpot = Integer.MIN_VALUE;
            // The first rate whose key equals the chosen code supplies the spot; a null list or no
            // match leaves the MIN_VALUE marker in place.
            List<TpRecord> rateList = presenter.getPairRates();
            if (rateList != null) {

                for (TpRecord rate : rateList) {
                    if (rate.getKey().compareTo(baseCurrencyCode) == 0) {
                        availableSpot = rate.getAvailableDateSpot();
                        break;
                    }
                }
            }

            if (availableSpot != Integer.MIN_VALUE) {
                result = true;
                // Each of the four pairs whose day is the available spot adds one entry
                // (TppRecord.filterSpots), so one, several or none may be added. With none, the
                // method still returns true and leaves the spinner empty.
                for (Object spot : pair.filterSpots(Collections.singletonList(availableSpot))) {
                    DaySpot daySpot = (DaySpot) spot;
                    currencyDateItem.addItem(DateFormatter.format(daySpot.dateSpot), daySpot);
                }
            } else {
                // The spinner was cleared above, so on this path it stays empty and the method
                // returns false.
                this.showWrongDataError();
            }
        }
        return result;
    }

    /**
     * Takes the amount from the purchase field for a buy order and from the sale field otherwise,
     * following the order side in the parameters rather than buySideActive. The date and
     * sale-account casts need a selected entry in each spinner. Only the purchase account may be
     * missing, as when buildContent found no purchase accounts, and then an empty title is sent.
     */
    protected final void submitTransaction() {
        double purchaseAmount;
        if (((ForexTransactionPresenter) this.getBankingForm()).getParameters().getPairRates() == OrderSide.Buy) {
            purchaseAmount = this.purchaseAmountItem.getDoubleValue();
        } else {
            purchaseAmount = this.saleAmountItem.getDoubleValue();
        }

        String purchaseAccount = "";
        if (!this.purchaseAccountItem.isEmpty()) {
            Account selectedAccount = (Account) this.purchaseAccountItem.getSelectedItemValue();
            purchaseAccount = selectedAccount.getTitle();
        }

        ((ForexTransactionPresenter) this.getBankingForm()).sendTransaction(purchaseAmount,
                ((DaySpot) currencyDateItem.getSelectedItemValue()).daySpot,
                ((DaySpot) currencyDateItem.getSelectedItemValue()).dateSpot,
                (RateSource) paymentTypeItem.getSelectedItemValue(),
                (((Account) saleAccountItem.getSelectedItemValue()).getTitle()), purchaseAccount);
    }

    public final ForexTransactionPresenter getTransactionController() {
        return (ForexTransactionPresenter) this.getBankingForm();
    }

    /**
     * Returns null when the checked amount lies within its record's inclusive limits; otherwise it
     * returns a dialog tied to the offending field. For example, with a purchase minimum of 100,
     * an entry of 50 on the buy side returns the too-small text, while an entry of exactly 100
     * passes. The limit shown in the dialog is the matching minimum or maximum of the record
     * fetched for PLN, together with that record's name.
     */
    protected final MessageDialog validateAmount() {
        double minPurchaseAmount = ((ForexTransactionPresenter) this.getBankingForm()).getParameters().getPurchaseRecord().getMinAmount();
        double maxPurchaseAmount = ((ForexTransactionPresenter) this.getBankingForm()).getParameters().getPurchaseRecord().getMaxAmount();
        double minSaleAmount = ((ForexTransactionPresenter) this.getBankingForm()).getParameters().getSaleRecord().getMinAmount();
        double maxSaleAmount = ((ForexTransactionPresenter) this.getBankingForm()).getParameters().getSaleRecord().getMaxAmount();

        TpRecord orderRate = ServiceLocator.getTopUp("PLN");
        double minPlnAmount = orderRate.getMinAmount();
        double maxPlnAmount = orderRate.getMaxAmount();

        MessageDialog result = null;
        double purchaseAmount = purchaseAmountItem.getDoubleValue();
        String message;
        if (buySideActive) {
            if (purchaseAmount < minPurchaseAmount) {
                message = ResourceHelper.getContextString(this.getActivity(), IDS_FOREX_TRANS_AMOUNT_TOO_SMALL);
                result = new MessageDialog(message, purchaseAmountItem, orderRate.getName(), AmountFormatter.format(minPlnAmount));
            } else if (purchaseAmount > maxPurchaseAmount) {
                message = ResourceHelper.getContextString(this.getActivity(), IDS_FOREX_TRANS_AMOUNT_TOO_LARGE);
                result = new MessageDialog(message, purchaseAmountItem, orderRate.getName(), AmountFormatter.format(maxPlnAmount));
            }
        } else {
            double saleAmount = saleAmountItem.getDoubleValue();
            if (saleAmount < minSaleAmount) {
                message = ResourceHelper.getContextString(this.getActivity(), IDS_FOREX_TRANS_AMOUNT_TOO_SMALL);
                result = new MessageDialog(message, saleAmountItem, orderRate.getName(), AmountFormatter.format(minPlnAmount));
            } else if (saleAmount > maxSaleAmount) {
                message = ResourceHelper.getContextString(this.getActivity(), IDS_FOREX_TRANS_AMOUNT_TOO_LARGE);
                result = new MessageDialog(message, saleAmountItem, orderRate.getName(), AmountFormatter.format(maxPlnAmount));
            }
        }
        return result;
    }

    /**
     * Posts to the UI thread so the bar and its text can be updated by a caller on another thread,
     * since Android allows view changes only there.
     */
    public final void updateTimerProgress(int progress, int maxProgress) {
        this.getActivity().runOnUiThread(new TimerUpdateRunnable(this, progress, maxProgress));
    }

    /**
     * Creates every form item and wires its listeners first, then adds the items to the sections
     * at the end, so the order of those addItem calls fixes the display order.
     */
    @Override
    protected final void onViewRefresh(boolean result) throws CodedException {
        super.onViewRefresh(result);
        ForexTransactionPresenter presenter = (ForexTransactionPresenter) this.getBankingForm();
        this.rateSection = new LabeledPanel(this, null, 0);
        this.addItem(this.rateSection);
        this.amountSection = new LabeledPanel(this, null, 1);
        this.addItem(this.amountSection);
        this.accountSection = new LabeledPanel(this, null, 2);
        this.addItem(this.accountSection);

        // Index 0 is the internal option and index 1 the external one; buildContent selects index
        // 1 when there are no purchase accounts, and fillCurrencyDates branches on the selected
        // value.
        paymentTypeItem = new SpinnerFormItem(this, IDS_FOREX_TRANSACTIONS_PAYMENT_TYPE_ITEM_LABEL, 3);
        this.paymentTypeItem.addItem(IDS_FOREX_TRANS_PAYMENT_TYPE_INSIDE_OPTION_LABEL, RateSource.Internal);
        this.paymentTypeItem.addItem(IDS_FOREX_TRANS_PAYMENT_TYPE_OUTSIDE_OPTION_LABEL, RateSource.External);
        this.paymentTypeItem.setSelectedIndex(0);
        this.paymentTypeItem.setItemSelectedListener(this.paymentTypeListener);

        this.purchaseAccountItem = new SpinnerFormItem(this, IDS_FOREX_TRANSACTIONS_PURCHASE_ACC_ITEM_LABEL, 4);
        // The spinner's right text shows the trimmed account string, while showWarning below gets
        // the untrimmed one; trim is called directly, so both accessors must return non-null.
        String purchaseAccount = presenter.getParameters().getPurchaseAccount().trim();
        this.purchaseAccountItem.setRightText(purchaseAccount);
        this.saleAccountItem = new SpinnerFormItem(this, IDS_FOREX_TRANSACTIONS_SALE_ACC_ITEM_LABEL, 5);
        String saleAccount = presenter.getParameters().getSaleAccount().trim();
        this.saleAccountItem.setRightText(saleAccount);
        purchaseAmountItem = new CurrencyItem(this, this.getString(IDS_FOREX_TRANSACTIONS_PURCHASE_AMOUNT_ITEM_LABEL), presenter.getParameters().getPurchaseAmount(), 6, 7);
        purchaseAmountItem.showWarning(presenter.getParameters().getPurchaseAccount());
        this.saleAmountItem = new CurrencyItem(this, this.getString(IDS_FOREX_TRANSACTIONS_SALE_AMOUNT_ITEM_LABEL), presenter.getParameters().getSaleAmount(), 8, 9);
        // The purchase field gets a change listener and a focus listener, and the sale field gets
        // a focus-clearing listener and a change listener; both change listeners also hold the
        // presenter.
        this.purchaseAmountItem.setChangeListener(new BuyAmountChangeListener(this, presenter));
        this.purchaseAmountItem.setFocusListener(new AmountFocusListener(this));
        this.saleAmountItem.setFocusListener(new AmountFocusClearListener(this));
        this.saleAmountItem.showWarning(presenter.getParameters().getSaleAccount());
        this.saleAmountItem.setChangeListener(new SellAmountChangeListener(this, presenter));


        // The label is the localized text, one space, then the presenter's parameter code.
        String rateLabel = ResourceHelper.getString(IDS_FOREX_TRANSACTIONS_EXCHANGE_RATE_ITEM_LABEL) + " " + presenter.getParamCode();
        this.exchangeRateItem = new LabelFormItem(this, rateLabel, presenter.getParameters().getPairName(), 10, LayoutIds.pelravex_horizontal_item_label);
        this.currencyDateItem = new SpinnerFormItem(this, IDS_FOREX_TRANSACTIONS_CURRENCY_DATE_ITEM_LABEL, 11);

        executeButton = new Button(this.getActivity());
        executeButton.setText(ResourceHelper.getContextString(this.getActivity(), IDS_DEF_TRANSFER_EDIT_EXECUTE_MENU_LABEL));
        executeButton.setOnClickListener(new ExecuteClickListener(this));
        addButtonView(executeButton);


        // The countdown bar is inflated on its own and appended to the header container, which is
        // cast to LinearLayout, where it fills the width with weight 1. It starts full at 100 of
        // 100, and later values arrive through updateTimerProgress.
        LinearLayout progressLayout = (LinearLayout)View.inflate(getActivity(), LayoutIds.rdealer_timer_progress_bar, null);
        LinearLayout containerLayout = (LinearLayout)this.getHeaderContainer();
        containerLayout.setBackgroundResource(ResourceHelper.getThemeResourceId(getActivity(), AttrIds.sh_login_form_style_shape));
        LinearLayout.LayoutParams progressLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        this.timerProgressBar = (ProgressBar) progressLayout.findViewById(ViewIds.rdealer_transaction_timer_progressbar);
        this.timerTextView = (TextView) progressLayout.findViewById(ViewIds.rdealer_transaction_timer_textview);
        this.timerProgressBar.setProgressDrawable(ResourceHelper.getThemeDrawable(getActivity(), AttrIds.progress_green));
        this.timerProgressBar.setMax(100);
        this.timerProgressBar.setProgress(100);
        containerLayout.addView(progressLayout, progressLayoutParams);


        // The rate section holds only the exchange rate, the amount section the payment type and
        // both amounts, and the account section the date and both accounts, in this order.
        this.rateSection.addItem(exchangeRateItem);
        this.amountSection.addItem(paymentTypeItem);
        this.amountSection.addItem( purchaseAmountItem);
        this.amountSection.addItem(saleAmountItem);

        this.accountSection.addItem(currencyDateItem);
        this.accountSection.addItem(purchaseAccountItem);
        this.accountSection.addItem(saleAccountItem);
    }

    @Override
    protected final BaseController createController(Bundle savedInstanceState) {
        return new ForexTransactionPresenter(savedInstanceState);
    }

    /**
     * Does nothing beyond setting the title unless both account lists are non-null. An empty sale
     * list shows the no-account message, yet the filling below still runs.
     */
    @Override
    protected final void buildContent(BuildReason reason) throws CodedException {
        // Requires onViewRefresh to have created the spinners, because they are cleared
        // and refilled here.
        super.buildContent(reason);
        setTitleText(ResourceHelper.getString(IDS_FOREX_TRANSACTIONS_AUTO_FORM_TITLE));
        ForexTransactionPresenter presenter = (ForexTransactionPresenter) this.getBankingForm();
        purchaseAccounts = presenter.getPairNames();
        saleAccounts = presenter.getPairCodes();
        if (purchaseAccounts != null && saleAccounts != null) {
            if (saleAccounts.size() == 0) {
                getNavigator().showMessageWithListener(IDS_INFORMATION, IDS_FOREX_TRANSACTIONS_MSG_NO_ACCOUNT, new NoAccountDialogListener(this));
            }

            this.purchaseAccountItem.clear();
            this.saleAccountItem.clear();
            this.purchaseAccountItem.setSelectedIndex(0);

            String defaultAccount;
            // With no purchase accounts, the spot lookup from fillCurrencyDates is repeated to
            // decide whether the external type can be used; if it cannot, the error dialog is
            // shown and neither the sale accounts nor the dates are filled.
            if (purchaseAccounts.size() == 0) {
                ForexTransactionPresenter presenter1 = (ForexTransactionPresenter) this.getBankingForm();
                TppRecord pair = presenter1.getParameters().getSpotRecord();
                String baseCurrencyCode = pair.getName();
                String orderCurrencyCode = pair.getCode();

                switch (presenter1.getParameters().getPairRates()) {
                    case Buy:
                        break;
                    case Sell:
                        baseCurrencyCode = orderCurrencyCode;
                        break;
                    default:
                        baseCurrencyCode = "";

                }

                int availableSpot = Integer.MIN_VALUE;
                List<TpRecord> rateList = presenter1.getPairRates();
                if (rateList != null) {
                    for (TpRecord rate : rateList) {
                        if (rate.getKey().compareTo(baseCurrencyCode) == 0) {
                            availableSpot = rate.getAvailableDateSpot();
                            break;
                        }
                    }
                }

                // Without purchase accounts only the external payment type is possible
                if (availableSpot != Integer.MIN_VALUE) {
                    // Index 1 is the external option added in onViewRefresh; disabling both
                    // spinners keeps the user from switching back to the internal type or picking
                    // a purchase account.
                    paymentTypeItem.setSelectedIndex(1);
                    paymentTypeItem.setEnabled(false);
                    this.purchaseAccountItem.setEnabled(false);
                } else {
                    showWrongDataError();
                    return;
                }
            } else {
                defaultAccount = presenter.getParameters().getPurchaseRecord().getDefaultAccount();

                // Each account is listed by its trimmed code and carried as the item value. The
                // one whose title equals the record's default account is selected, and if titles
                // repeat, the last match wins; with no match, the index 0 set earlier stays.
                for (int j = 0; j < purchaseAccounts.size(); ++j) {
                    String code = ((Account) purchaseAccounts.get(j)).getCode().trim();
                    this.purchaseAccountItem.addItem(code, purchaseAccounts.get(j));
                    if (((Account) purchaseAccounts.get(j)).getTitle().equals(defaultAccount)) {
                        this.purchaseAccountItem.setSelectedIndex(j);
                    }
                }
            }
            this.saleAccountItem.setSelectedIndex(0);
            // The same variable is reused for the sale record's default account, which is matched
            // the same way.
            defaultAccount = presenter.getParameters().getSaleRecord().getDefaultAccount();
            for (int j = 0; j < saleAccounts.size(); ++j) {
                String code = ((Account) saleAccounts.get(j)).getCode().trim();
                this.saleAccountItem.addItem(code, saleAccounts.get(j));
                if (((Account) saleAccounts.get(j)).getTitle().equals(defaultAccount)) {
                    this.saleAccountItem.setSelectedIndex(j);
                }
            }

            // Runs last, after the payment type may have been forced to external above; its return
            // value is not used here.
            this.fillCurrencyDates();
        }
    }

    @Override
    public final int getWindowId() {
        return -121;
    }

    @Override
    public final BaseController getActiveController() {
        return (ForexTransactionPresenter) this.getBankingForm();
    }

    /**
     * Ends the presenter's countdown and returns true in every case.
     */
    @Override
    public final boolean handleBack() {
        ((ForexTransactionPresenter) this.getBankingForm()).finishCountdown();
        return true;
    }

    /**
     * Pauses the countdown after the base pause, and onResume refreshes it after the base resume,
     * so the timer follows the fragment's foreground state.
     */
    @Override
    public void onPause() {
        super.onPause();
        ((ForexTransactionPresenter) this.getBankingForm()).pauseCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ForexTransactionPresenter) this.getBankingForm()).refreshCountdown();
    }
}
