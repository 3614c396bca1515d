/*
 * Builds grid rows from a list of history records, each row showing two rates per currency, the
 * values of getRateA and getRateB, each with its own trend. It also builds a header with the
 * purchase and sell labels. The constructor fills the rows once and the row accessors only read
 * them. The header's first cell is either the source entry's date or a fixed label, chosen on each
 * call by the app's configured format type.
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

import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateHeader;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateModel;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateRow;

import app.format.FormatType;

import java.util.ArrayList;
import java.util.List;

/**
 * Model danych siatki kursów walut.
 * Dane zawierają informacje o kursach kupna i sprzedaży.
 * Zawiera także informacje o dacie tabeli, jak i o stanie trendu(wzrstowym, spadkowym,
 * stałym)
 *
 */
public final class CurrencyPurchaseSellGridModel implements ExchangeRateModel {
  private ArrayList items;
  public boolean enabled = true;
  HistoryEntry source;

   
  /**
   * Konstruktor klasy
   * @param list Lista rekordów archiwalnych.
   * @param source Źródło daty tabeli kursów.
   */
  public CurrencyPurchaseSellGridModel(List list, HistoryEntry source) {
    this.source = source;
    if (list == null)
      return;
    items = new ArrayList();

    final int count = list.size();
    for (int i = 0; i < count; i++) {
      HistoryRecord hr = (HistoryRecord) list.get(i);
      // The label is "index code"; for example, 12 and EUR give "12 EUR".
      String suffix=Integer.toString(hr.getIndex())+" "+hr.getCodeValue();

      // kurs A i B
      ERate rateA = hr.getRateA();
      ERate rateB = hr.getRateB();
      // Both rates are shown with four decimal digits.
      String rateValueA = AmountFormatter.format(rateA.getValue(), 4);
      String rateValueB = AmountFormatter.format(rateB.getValue(), 4);

      Trend trendA = rateA.getTrend();
      Trend trendB = rateB.getTrend();      
      items.add(new ExchangeRateRow(suffix,rateValueA, trendA, rateValueB, trendB));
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
    String rateAHeader = ResourceHelper.getString(StringIds.IDS_CURRENCY_LIST_PURCHASE_GRID_LABEL);
    String rateBHeader = ResourceHelper.getString(StringIds.IDS_CURRENCY_LIST_SELL_GRID_LABEL);

    // With the CURRENCY_STRING format type the header shows a resource label and source is not
    // read. With any other type the source date is formatted in the configured date format.
    String date = 
    		eMobileBankingApp.getConfiguration().getFormatConfig().getFormatType()==FormatType.CURRENCY_STRING
    		?ResourceHelper.getString(StringIds.IDS_FIND_CURR_ARCHIVE_CURRENCY_LIST_ITEM_LABEL):
    DateFormatter.format(source.getDate(),app.config4.DateFormatter.getDateFormat());

    return new ExchangeRateHeader(date,  rateAHeader, rateBHeader);
  }
}
