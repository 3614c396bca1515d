/*
 * Backs the currency calculator: it reads currencies and rates from the cached "CF" page, sends
 * calculation requests and holds the latest result line. The constructor installs
 * CurrencyCalculatorResponseHandler on the controller, and that handler writes rateResponse. The
 * form started by createIntent reads the result back through getRateResponse. loadCurrencies keeps
 * only records with an active rate and narrows them by the UI language.
 */
package eu.pelravex.mobilebanking.ui.calculator;

import app.commands.CalculateErrorRequest;
import app.offline.PackageKey;
import app.postprocess.RequestCallback;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.statement.StatementLine;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import client.ClientSession;

import cashflow.CashFlowEntry;
import cashflow.CashFlowRecord;
import cashflow.CashFlowTable;

import eu.pelravex.mobilebanking.ui.form.BankingFormBase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import menu.WindowDescription;

public final class CurrencyCalculatorScreen extends BankingFormBase {
    /**
     * Null until the first response arrives; it is written by the response handler and read by the
     * form.
     */
    StatementLine rateResponse;

    public CurrencyCalculatorScreen(Bundle args) {
        super(args);
        ((RequestCallback) getController()).setFailureHandler(new CurrencyCalculatorResponseHandler(this, this));
    }

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void showForm(QueryCollection qcResponse) {
    }

    /**
     * Only the first entry whose key equals the given key decides the result: the loop stops there
     * and reports whether that entry is valid. Example: entries (USD invalid), (USD valid) give
     * false, and a key with no entry also gives false.
     */
    private static boolean hasActiveRate(String key, List rates) {
        boolean exit = false;
        boolean found = false;
        Iterator i$ = rates.iterator();
        while (i$.hasNext()) {
            CashFlowEntry cashFlowEntry = (CashFlowEntry) i$.next();
            if (key.equals(cashFlowEntry.getKey())) {
                exit = true;
                if (cashFlowEntry.isValid()) {
                    found = true;
                }
            }
            if (exit) {
                break;
            }
        }
        return found;
    }

    public static List loadCurrencies() {
        List currencies = null;
        try {
            // Any failure while reading or filtering, such as a missing page or a failing cast, is
            // caught and printed.
            CashFlowTable table = (CashFlowTable) ClientSession.getInstance().getCache().getPage(new PackageKey("CF"));
            List records = table.getRecords().copyItems();
            List rates = table.getDetails().copyItems();
            List valids = new ArrayList();
            for (CashFlowRecord record : (List<CashFlowRecord>)records) {
                if (hasActiveRate(record.getKey(), rates)) {
                    valids.add(record);
                }
            }

            currencies = filterByLanguage(valids, ResourceHelper.getString(StringIds.IDS_LANG_CODE));
            new HashMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencies;
    }
    /**
     * Returns the rate entries of the cached "CF" page, or null if reading the page fails.
     */
    static List loadRates() {
        List rates = null;
        try {
            CashFlowTable flowTable = (CashFlowTable) ClientSession.getInstance().getCache().getPage(new PackageKey("CF"));
            rates = flowTable.getDetails().copyItems();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return rates;
    }
    // Takes the records in the given language first, then English ones for currencies not yet covered.
    private static List filterByLanguage(List currencies, String language) {
        List records = null;
        records = new ArrayList();
        List keys = new ArrayList();
        // A null language returns the input list unchanged. Labels are compared without case, and
        // the category serves as the currency key, so the first pass takes at most one record per
        // category. Example: with language "pl", records (EUR, pl), (EUR, en) and (USD, en) give
        // the pl EUR record and the en USD record.
        if (language != null) {
            for (CashFlowRecord record : (List<CashFlowRecord>) currencies) {

                if (record.getLabel().toLowerCase().equals(language.toLowerCase())
                        && !keys.contains(record.getCategory())) {
                    records.add(record);
                    keys.add(record.getCategory());
                }
            }
            for (CashFlowRecord record : (List<CashFlowRecord>) currencies) {

                if (record.getLabel().toLowerCase().toLowerCase().equals("en")) {
                    if (!keys.contains(record.getCategory())) {
                        records.add(record);
                    }

                }
            }
            currencies = records;
        }
        return currencies;
    }

    @Override
    public final WindowDescription getWindowDescription() {
        return new WindowDescription(-157);
    }

    @Override
    public final Intent createIntent(Context context) {
        return new Intent(context, eCurrencyCalculatorForm.class);
    }

    /**
     * Sends five strings: the amount via String.valueOf (100 becomes "100.0"), the two currency
     * codes, the current time as "yyyy-MM-dd HH:mm:ss" in the UK locale, and the rate source's
     * ordinal (LocalBankSell goes as "2"). The controller is set as the request's only listener.
     */
    public final void submitCalculation(Double amount, String fromCurrency, String toCurrency, RateSource rateSource) {
        String date = DateFormatter.format(new Date(System.currentTimeMillis()), "yyyy-MM-dd HH:mm:ss", Locale.UK);
        String[] vmbRequest = new String[]{String.valueOf(amount), fromCurrency, toCurrency, date,
                Integer.toString(rateSource.ordinal())};
        CalculateErrorRequest request = new CalculateErrorRequest(vmbRequest);
        request.setListenerOnly(getController());
        request.start();
    }

    public final StatementLine getRateResponse() {
        return this.rateResponse;
    }
}
