/*
 * Turns a list of history records into grid rows that show one rate per currency, the value from
 * getRateC with its trend. It also builds a header with that column's label and the date of the
 * source history entry. The constructor builds all rows once, getRowCount and getRow only read
 * them, and getHeader reads the label and formats the date on each call.
 */
package app.currency.gridmodel;

import app.history2.HistoryEntry;
import app.history2.HistoryRecord;
import app.trend.ERate;
import app.trend.Trend;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import app.resources.StringIds;

import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateHeader;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateModel;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Model danych siatki kursów walut.
 * Dane zawierają informacje o kursie średnim.
 * Zawiera także informacje o dacie tabeli wykorzystanej do stworzenia modelu oraz o
 * stanie trendu(wzrstowym, spadkowym, stałym)
 */
public final class CurrencyAverageGridModel implements ExchangeRateModel {
  private ArrayList items;
  HistoryEntry source;
  public boolean enabled = true;

  public CurrencyAverageGridModel(List list, HistoryEntry source) {
    // The source is stored before the null check, so getHeader can still format the date when no
    // list is given.
    this.source = source;
    if (list == null)
      return;
    items = new ArrayList();

    final int count = list.size();
    for (int i = 0; i < count; i++) {
      HistoryRecord hr = (HistoryRecord) list.get(i);
      // The row label is the record's index and code joined by a space; for example, index 3 and
      // code EUR give "3 EUR".
      String suffix=Integer.toString(hr.getIndex())+" "+hr.getCodeValue();

      // kurs średni
      ERate rate = hr.getRateC();
      String rateValue = AmountFormatter.format(rate.getValue(), 4);
      Trend trendC = rate.getTrend();

      // The two null arguments leave the purchase value and its trend empty, so only the last
      // value column is filled.
      items.add(new ExchangeRateRow(suffix, null, null, rateValue, trendC));
    }
  }

  @Override
  public final int getRowCount() {
    return items.size();
  }

  @Override
  public final ExchangeRateRow getRow(int idx) {
    return (ExchangeRateRow) items.get(idx);
  }

  @Override
  public final ExchangeRateHeader getHeader() {
    String rateCHeader = ResourceHelper.getString(StringIds.IDS_CURRENCY_LIST_AVARAGE_GRID_LABEL);
    String date = DateFormatter.format(source.getDate(), app.config4.DateFormatter.getDateFormat());
    return new ExchangeRateHeader(date, "", rateCHeader);
  }


}
