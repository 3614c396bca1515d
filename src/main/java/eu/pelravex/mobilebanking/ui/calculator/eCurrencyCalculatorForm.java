/*
 * Shows the currency calculator form: an amount with its currency, a result currency, a rate
 * source, a read-only result amount and the rate date. onViewRefresh builds and fills these items
 * and attaches the amount watcher, the editor action and the button listener. onStateChanged
 * attaches the shared spinner listener and shows any stored result. Changing the amount or a
 * spinner clears the result, and the button validates before asking CurrencyCalculatorScreen to
 * submit.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import app.resources.StringIds;
import app.util.DateFormatter;
import app.util.LocaleProvider;
import app.util.ResourceHelper;
import app.util.StringUtils;
import app.statement.StatementLine;
import cashflow.CashFlowEntry;
import cashflow.CashFlowRecord;

import android.content.res.Configuration;
import android.widget.Button;

import eu.pelravex.base.mobilebanking.ui.base.BuildReason;
import eu.pelravex.base.mobilebanking.ui.base.MessageDialog;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.LabeledValue;
import eu.pelravex.base.mobilebanking.ui.base.form.items.PanelFormItem;
import eu.pelravex.base.mobilebanking.ui.base.form.items.SpinnerFormItem;
import eu.pelravex.mobilebanking.ui.form.eMobileBankingForm;

import form.currency.CurrencyItem;

import java.util.Collections;
import java.util.List;

public class eCurrencyCalculatorForm extends eMobileBankingForm {
    /**
     * All item fields are created in onViewRefresh, and onStateChanged, the listeners and the
     * other methods use them without null checks.
     */
    protected SpinnerFormItem amountCurrency;
    private CurrencyItem amount;
    private PanelFormItem container;
    private Button calculateButton;
    protected LabelFormItem date;
    protected CurrencyItem resultAmount;
    protected SpinnerFormItem resultCurrency;
    protected SpinnerFormItem rateProvider;

    @Override
    protected final void onStateChanged(BuildReason reason) {
        super.onStateChanged(reason);
        // One listener instance serves all three spinners, because each change needs the same
        // refresh.
        CalculatorItemSelectedListener listener = new CalculatorItemSelectedListener(this);
        amountCurrency.setItemSelectedListener(listener);
        resultCurrency.setItemSelectedListener(listener);
        rateProvider.setItemSelectedListener(listener);
        // Shows the result stored by the response handler, if there is one.
        applyRateResponse();
    }

    @Override
    protected final void onViewRefresh(boolean forceRefresh) {
        super.onViewRefresh(forceRefresh);
        container = new PanelFormItem(this, null, 0);
        String stringizer = ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_AMOUNT);
        amount = new CurrencyItem(this, stringizer, 0.0d, 1, 2);
        amount.addTextWatcher(new CalculatorAmountWatcher(this));
        amount.getEditText().setOnEditorActionListener(new CalculatorEditorActionListener(this));
        stringizer = ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_AMOUNT_CURRENCY);
        amountCurrency = new SpinnerFormItem(this, stringizer, 3);
        stringizer = ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_RESULT_CURRENCY);
        resultCurrency = new SpinnerFormItem(this, stringizer, 4);

        stringizer = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_RATE_PROVIDER);
        rateProvider = new SpinnerFormItem(this, stringizer, 5);

        stringizer = ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_DATE);
        date = new LabelFormItem(this, stringizer, "", 6);
        stringizer = ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_RESULT_AMOUNT);
        resultAmount = new CurrencyItem(this, stringizer, 0.0d, 7, 8);
        // The result item is output only: it is disabled, takes no focus, and is filled by
        // applyRateResponse.
        resultAmount.setEnabled(false);
        resultAmount.disableFocus();
        // Items go into the container in this order: both currencies and the rate source first,
        // then the amount, the result and the date.
        addItem(container);
        this.container.addItem(amountCurrency);
        this.container.addItem(resultCurrency);
        this.container.addItem(rateProvider);
        this.container.addItem(amount);
        this.container.addItem(resultAmount);
        this.container.addItem(date);
        this.calculateButton = addButton(ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_CALCULATE), null);
        // Shows any result the screen already holds when the form is rebuilt.
        applyRateResponse();
        getBankingForm();
        // loadCurrencies returns null when the cache read fails, so an empty list is used instead.
        List currencies = CurrencyCalculatorScreen.loadCurrencies();
        if (currencies == null) {
            currencies = Collections.emptyList();
        }
        int count = 0;
        for (CashFlowRecord currency : (List<CashFlowRecord>)currencies) {
            // Both spinners get the same entries, labelled "category - kind - note" and carrying
            // the record itself, which submitCalculation and refreshResult read back.
            this.amountCurrency.getAdapter().add(new LabeledValue(
                    currency.getCategory() + " - " + currency.getKind() + " - " + currency.getNote(), currency));
            this.resultCurrency.getAdapter().add(new LabeledValue(
                    currency.getCategory() + " - " + currency.getKind() + " - " + currency.getNote(), currency));
            // EUR is preselected as the source currency and PLN as the target. If a category
            // appears more than once, the later index wins.
            if (currency.getCategory().equals("EUR")) {
                this.amountCurrency.setSelectedIndex(count);
            }
            if (currency.getCategory().equals("PLN")) {
                this.resultCurrency.setSelectedIndex(count);
            }
            ++count;
        }
        // Only three rate sources are added here, so getRateSource never returns TransactionalBuy
        // or TransactionalSell from this form.
        stringizer = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_CENTRAL_BANK);
        LabeledValue rateSource = new LabeledValue(stringizer, RateSource.CentralBank);
        rateProvider.getAdapter().add(rateSource);
        stringizer = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_LOCAL_BANK_BUY);
        rateSource = new LabeledValue(stringizer, RateSource.LocalBankBuy);
        rateProvider.getAdapter().add(rateSource);
        stringizer = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_LOCAL_BANK_SELL);
        rateSource = new LabeledValue(stringizer, RateSource.LocalBankSell);
        rateProvider.getAdapter().add(rateSource);
        this.calculateButton.setOnClickListener(new CalculatorClickListener(this));
    }

    /**
     * Reads the amount and the categories of the two selected currency records, and passes them to
     * the screen, which builds and sends the request.
     */
    protected final void submitCalculation() {
        double value = this.amount.getDoubleValue();
        String fromCurrency = ((CashFlowRecord) this.amountCurrency.getSelectedItemValue()).getCategory();
        String toCurrency = ((CashFlowRecord) this.resultCurrency.getSelectedItemValue()).getCategory();
        RateSource rateSource = getRateSource();
        ((CurrencyCalculatorScreen) getBankingForm()).submitCalculation(Double.valueOf(value), fromCurrency, toCurrency, rateSource);
    }

    protected final MessageDialog validateInput() {
        double amount = this.amount.getDoubleValue();
        String inCurrency = this.amount.getLabelText();
        String outCurrency = this.resultAmount.getLabelText();
        MessageDialog dialog;
        // The checks run in order, and the first that fails picks the dialog: empty amount text,
        // then an amount of exactly zero, then equal label texts on the amount and result items.
        // Every dialog points at the amount item, and null means the input passed.
        if (StringUtils.isNullOrEmpty(this.amount.getValue())) {
            dialog = new MessageDialog(getString(StringIds.IDS_EMPTY_FIELD), this.amount,
                    this.amount.getLabel());
        } else if (amount == 0.0d) {
            String message = ResourceHelper.getContextString(this, StringIds.IDS_MSG_AMOUNT_NO_POSITIVE);
            dialog = new MessageDialog(message, this.amount, this.amount.getLabel());
        } else if (inCurrency.equals(outCurrency)) {
            String message = ResourceHelper.getContextString(this, StringIds.IDS_CURRENCY_CALC_SAME_CURRENCIES);
            dialog = new MessageDialog(message, this.amount, this.amount.getLabel());
        } else {
            dialog = null;
        }
        return dialog;
    }
    @Override
    public final int getWindowId() {
        return -157;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the app locale after the base handling of the configuration change.
        LocaleProvider.applyLocale(this);
    }

    private RateSource getRateSource() {
        RateSource source = (RateSource) this.rateProvider.getSelectedItemValue();
        return source;
    }
    private void applyRateResponse() {
        // Copies the stored line's amount and formatted date into the form; with no stored line,
        // both fields keep their current values.
        StatementLine line = ((CurrencyCalculatorScreen) getBankingForm()).getRateResponse();
        if (line != null) {
            this.resultAmount.setValue(line.getAmount());
            this.date.setValue(DateFormatter.format(line.getDate()));
        }
    }

    public final void refreshResult() {
        // Passes each selected currency code to its amount item's showWarning. The label texts
        // read below are upper-cased and matched against the rate entry keys.
        this.amount.showWarning(((CashFlowRecord) this.amountCurrency.getSelectedItemValue()).getCategory());
        this.resultAmount.showWarning(((CashFlowRecord) this.resultCurrency.getSelectedItemValue()).getCategory());
        getBankingForm();
        List entries = CurrencyCalculatorScreen.loadRates();
        String inCurrency = this.amount.getLabelText().toUpperCase();
        String outCurrency = this.resultAmount.getLabelText().toUpperCase();
        // j and k are the decimal counts for the amount and the result, and both default to 2.
        // Every entry with a matching key sets the count, so the last match wins. Example: if the
        // amount's label is "JPY" and its entry has count 0, the amount shows 0 decimals while an
        // unmatched result keeps 2.
        int i = 0;
        int j = 2;
        int k = 2;
        while (i < entries.size()) {
            if (inCurrency.equals(((CashFlowEntry) entries.get(i)).getKey())) {
                j = ((CashFlowEntry) entries.get(i)).getCount();
            }
            if (outCurrency.equals(((CashFlowEntry) entries.get(i)).getKey())) {
                k = ((CashFlowEntry) entries.get(i)).getCount();
            }
            ++i;
        }
        // Both items keep their numeric value but take the new decimal count. The result is then
        // zeroed and the date cleared, so a result for the old selection does not stay visible.
        this.amount.setValueAndDecimals(this.amount.getDoubleValue(), j);
        this.resultAmount.setValueAndDecimals(this.resultAmount.getDoubleValue(), k);
        this.resultAmount.setValue(0.0d);
        this.date.setValue("");
        RateSource rateSource = getRateSource();
        StringBuilder str = new StringBuilder(ResourceHelper.getString(StringIds.IDS_CURRENCY_CALCULATOR_RESULT_AMOUNT));
        String prefix = "";
        // The result label gets the source name in brackets, for example the central bank name for
        // CentralBank. The transactional sources have no case here, which leaves the prefix empty
        // and appends " ()".
        switch (rateSource) {
            case LocalBankBuy:
                prefix = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_LOCAL_BANK_BUY);
                break;
            case LocalBankSell:
                prefix = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_LOCAL_BANK_SELL);
                break;
            case CentralBank:
                prefix = ResourceHelper.getString(StringIds.IDS_VMB_CURRENCY_CALC_CENTRAL_BANK);
                break;
        }
        str.append((" (" + prefix + ")"));
        this.resultAmount.setLabel(str.toString());
    }

}
