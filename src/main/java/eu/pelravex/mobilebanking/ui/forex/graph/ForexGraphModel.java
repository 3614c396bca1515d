/*
 * Controller for the forex graph screen: it queues a TP request for the list of pairs and, once a
 * pair name is set, a TG request for that pair. showForm keeps the data the responses bring (pair
 * list, rates, latest history record and chart range), and eForexGraphActivity reads it back
 * through the getters. handleResult signals the view with codes 100 and 101 and reports whether
 * either request answered. The selectedPair, restored and refreshed flags let the activity and the
 * dialog listeners decide whether to draw the chart or close the window.
 */
package eu.pelravex.mobilebanking.ui.forex.graph;

import client.ClientSession;
import menu.WindowDescription;
import app.offline.PackageKey;
import product.tp.TppSchema;
import app.query.QueryCollection;
import app.resources.StringIds;
import app.products.ServiceLocator;
import app.trading.HistoryRecord;
import app.trading.RangeRecord;
import app.trading.TradingFeature;
import app.trading.VolatilityDescriptor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;

public final class ForexGraphModel extends BankingController {
  private String pairName = null;
  private boolean restored = false;
  private boolean refreshed = false;

  private TppSchema pairList;
  private VolatilityDescriptor rates;
  private HistoryRecord pairInfo;
  private RangeRecord chartSettings;
  
  /**
   * -1 means no pair was picked in the chooser; onViewRefresh tests for it.
   */
  private int selectedPair = -1;
	
  public ForexGraphModel () {
	stateManager.enqueue(new PackageKey("TP"));
  }

  /**
   * A saved pair id under "PARAMETR" marks the model as restored. TP is queued after setPairName
   * because setPairName calls clear on the same stateManager.
   */
  public ForexGraphModel(Bundle initData) {
	super(initData);
	String pairId = initData.getString("PARAMETR");
    pairName = pairId;
	restored = true;
	setPairName(pairId);
	stateManager.enqueue(new PackageKey("TP"));
  }
  
  public final String getPairName() {
	return pairName;
  }
  
  public final TppSchema getPairList() {
	return pairList;
  }
  
  public final VolatilityDescriptor getRates() {
	return rates;
  }
	
  public final HistoryRecord getPairInfo() {
	return pairInfo;
  }

  public final RangeRecord getChartSettings() {
	return chartSettings;
  }

  @Override
  public final Intent createIntent (Context context) {
	return new Intent (context, eForexGraphActivity.class);
  }

  /**
   * Clears the stateManager queue, then queues a TG key versioned with the new name unless
   * stateManager reports TG as enabled.
   */
  public final void setPairName(String pairName) {
	this.pairName = pairName;
	stateManager.clear();
	boolean hasPkg = stateManager.isEnabled("TG");
	if (!hasPkg) {
      PackageKey pkgKey = new PackageKey("TG");
      pkgKey.setVersion(this.pairName);
      stateManager.enqueue(pkgKey);
	}
  }
  
  @Override
  public final void showForm(QueryCollection response) {
    if (response.containsItem(new PackageKey("TP"))) {
    	pairList = ServiceLocator.getTopUpHistory();
    }
	// The key carries the current pairName, so only the response for the selected pair is read.
	if (response.containsItem(new PackageKey("TG", this.pairName))) {
		String pairId = this.pairName;
		ClientSession clientSession = ClientSession.getInstance();
		Object obj = clientSession.fetch(new PackageKey("TG", pairId));
		TradingFeature tgFeature = (TradingFeature) obj;
		rates = tgFeature.getVolatility();
		if (rates!=null) {
			// An empty rate list leaves pairInfo and chartSettings as they were and offers a
			// message whose button closes the window; refreshChart skips empty rates anyway.
			if (rates.isEmpty()) {
				getNavigator().showMessageWithListener(StringIds.IDS_INFORMATION_DEFAULT_TITLE, StringIds.IDS_FOREX_GRAPH_NO_RATES_MESSAGE, new RetryClickListener(this));
			} else {
				pairId = this.pairName;
			    clientSession = ClientSession.getInstance();
			    obj = clientSession.fetch(new PackageKey("TG", pairId));
			    tgFeature = (TradingFeature) obj;
			    pairInfo = tgFeature.getLatestHistory();
			    
				pairId = this.pairName;
			    clientSession = ClientSession.getInstance();
				obj = clientSession.fetch(new PackageKey("TG", pairId));
				tgFeature = (TradingFeature) obj;
			    // The range picked depends on how many rates came back, e.g. findRange(30) for 30
			    // rates.
			    chartSettings = tgFeature.getRange().findRange(rates.size());
			}
		}
	}
  }

  public final void setSelectedPair(int selectedPair) {
	this.selectedPair = selectedPair;
  }

  @Override
  public final boolean handleResult(QueryCollection response) {
	boolean stateChanged = false;
	// Code 100 follows a TG response; code 101 follows a TP response only while no pair is named.
	// Either response makes the result true.
	if (response.containsItem(new PackageKey("TG", pairName))) {
      sendCode(100);
      stateChanged = true;
	}
	if (response.containsItem(new PackageKey("TP"))) {
		if (pairName == null) {
	      sendCode(101);	
		}
	    stateChanged = true;
	}
	return stateChanged;
  }

  public final void markRefreshed() {
    refreshed = true;
  }

  public final boolean isRefreshed() {
	return refreshed;
  }
  
  @Override
  public final WindowDescription createDataSource() {
    // -124 matches eForexGraphActivity.getWindowId.
    return new WindowDescription(-124);
  }

  public final int getSelectedPair() {
	return selectedPair;
  }

  public final boolean isRestored() {
	return restored;
  }
}
