/*
 * Builds a grid of purchase and sell figures for one currency pair, one row per period in a
 * RateType. The header holds the date, the column labels, the pair's name and its current A and B
 * rates. Each RateValues row yields a period label from its count code and two values. These are
 * either the figures from getRateB and getRateD as percentages, or those from getRateA and
 * getRateC as amounts. The trends always follow the signs of B and D, whichever values are shown.
 */
package app.currency.trendgrid;

import app.history2.HistoryEntry;
import app.history2.HistoryRecord;
import app.fenvadex.RateType;
import app.fenvadex.RateValues;
import app.ratemodel.SeriesPeriod;
import app.trend.Trend;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import app.resources.StringIds;

import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateHeader;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateModel;
import eu.pelravex.mobilebanking.ui.currency_new.grid.ExchangeRateRow;
import eu.pelravex.mobilebanking.ui.currency_new.PeriodButton;

import java.util.ArrayList;

/**
 * Model danych z wartościami kupna i sprzedaży dla kolejnych okresów.
 */
public final class DetailedTrendGridModel implements ExchangeRateModel {
  private ArrayList items;
  HistoryEntry source;
  HistoryRecord pair;

  public DetailedTrendGridModel(RateType rateType, HistoryRecord pair, HistoryEntry source, boolean inPercent) {
    // A null rateType returns before pair, source and items are set.
    if (rateType == null)
      return;

    this.pair = pair;
    this.source = source;
    items = new ArrayList();
    int c=rateType.size();

    for (int i=0;i<c;i++) {
      RateValues value=(RateValues)rateType.getRow(i);
      // The sign maps to a trend: above zero is upward, exactly zero is constant and below zero is
      // downward. For example, a getRateB of -0.4 gives DOWNWARD_TREND.
      Trend pTrend = value.getRateB() > 0 ? Trend.UPWARD_TREND : value.getRateB() == 0 ? Trend.CONST_TREND : Trend.DOWNWARD_TREND;
      Trend sTrend = value.getRateD() > 0 ? Trend.UPWARD_TREND : value.getRateD() == 0 ? Trend.CONST_TREND : Trend.DOWNWARD_TREND;

      // lista wartości po okresach

      String suffix;
      StringBuffer purchaseVal=new StringBuffer();
      StringBuffer sellVal=new StringBuffer();

      // Percent mode shows two decimal digits followed by " %", while amount mode shows four
      // decimal digits with no unit.
      if(inPercent){
        sellVal.append(AmountFormatter.format(value.getRateD(), 2));
        sellVal.append(" %");
        purchaseVal.append(AmountFormatter.format(value.getRateB(), 2));
        purchaseVal.append(" %");
      }
      else{
        sellVal.append(AmountFormatter.format(value.getRateC(), 4));
        purchaseVal.append(AmountFormatter.format(value.getRateA(), 4));
      }

      int code= value.getCount();     
      // The count is read as a period code and turned into the grid label resource for that
      // period.
      suffix=ResourceHelper.getString(PeriodButton.getGridLabelRes(SeriesPeriod.fromCode(code)));

      items.add(new ExchangeRateRow(suffix,purchaseVal.toString(), pTrend,sellVal.toString() , sTrend));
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
    String rateDHeader = ResourceHelper.getString(StringIds.IDS_CURRENCY_LIST_PURCHASE_GRID_LABEL);
    String rateBHeader = ResourceHelper.getString(StringIds.IDS_CURRENCY_LIST_SELL_GRID_LABEL);
    return new ExchangeRateHeader(DateFormatter.format(source.getDate(), app.config4.DateFormatter.getDateFormat()), rateDHeader, rateBHeader,
                                  pair.getIndex()+" "+pair.getCodeValue(), AmountFormatter.format(pair.getRateA().value, 4),
                                  AmountFormatter.format(pair.getRateB().value, 4));
  }

}
