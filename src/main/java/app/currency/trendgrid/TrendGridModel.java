/*
 * Builds a one-column grid for a currency pair, one row per period in a RateType, from the E and F
 * values of each RateValues entry. The header holds the date, the average label, the pair's name
 * and its C rate. Rows are built once in the constructor, in the order the RateType's iterator
 * yields them, and getHeader formats its parts on each call.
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
import java.util.Iterator;

public final class TrendGridModel implements ExchangeRateModel {
  private ArrayList items;
  HistoryEntry source;
  HistoryRecord pair;

  public TrendGridModel(RateType rateType, HistoryRecord pair, HistoryEntry source, boolean inPercent) {
    if (rateType==null)return;

    this.pair=pair;
    this.source=source;

    items = new ArrayList();
    Iterator it=rateType.iterator();

    // lista wartości po okresach
    Trend trend;
    String suffix;

    while(it.hasNext()){
      RateValues iterValue=(RateValues)it.next();
      StringBuffer buffer=new StringBuffer();
      // The trend follows the sign of getRateF in both modes, even when the amount from getRateE
      // is what is shown.
      trend = iterValue.getRateF()>0?Trend.UPWARD_TREND:iterValue.getRateF()==0?Trend.CONST_TREND:Trend.DOWNWARD_TREND;

      if(inPercent){
        buffer.append(AmountFormatter.format(iterValue.getRateF(), 2));
        buffer.append(" %");	        
      }
      else{
        buffer.append(AmountFormatter.format(iterValue.getRateE(), 4));
      }

      int code= iterValue.getCount();      
      suffix=ResourceHelper.getString(PeriodButton.getGridLabelRes(SeriesPeriod.fromCode(code)));
      // The purchase value and its trend stay null, so the text goes in the last column.
      items.add(new ExchangeRateRow(suffix, null, null, buffer.toString(), trend));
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
    String subTitle=pair.getIndex()+" "+pair.getCodeValue();
    String investValue=AmountFormatter.format(pair.getRateC().value, 4);
    // The fifth argument is null, so only the C rate is passed as the header's extra value.
    return new ExchangeRateHeader(date, "", rateCHeader, subTitle,null, investValue);
  }

}
