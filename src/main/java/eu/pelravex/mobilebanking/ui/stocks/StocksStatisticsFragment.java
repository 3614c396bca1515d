/*
 * Drives the stock statistics screen. The constructor queues the YK pricing package. onData then
 * selects the first active instrument and asks for its YS statistics. Once those arrive it asks
 * for the YW list keyed "<instrument>;<period>", with rowCount as the value, and turns the
 * returned quotes into StockRegistry entries. The listeners change selectedId, secondaryId,
 * selectedIndex and rowCount before calling requestStock, requestTimeframe or loadStatistics, so
 * each request uses whatever those fields hold at that moment.
 */
package eu.pelravex.mobilebanking.ui.stocks;

import android.content.Context;
import android.content.Intent;

import client.ClientSession;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import app.form.StringArrays;
import menu.WindowDescription;
import app.offline.CheckOfflineGetQuery;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.offline.Page;
import app.postprocess.RequestCallback;
import app.pricing.Instrument;
import app.pricing.InstrumentRoot;
import app.pricing.InstrumentSection;
import app.pricing.PricingDetails;
import app.pricing.PricingRoot;
import app.query.QueryCollection;
import app.stocks.StockList;
import app.stocks.StockListRoot;
import app.stocks.StockQuote;
import app.stocks.StockRegistry;
import app.resources.StringIds;
import app.util.ConnectionState;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class StocksStatisticsFragment extends BankingController {
  /**
   * Key of the current instrument. It names the YS package and is the first part of the timeframe
   * key.
   */
  private String selectedId;
  /**
   * The last YW key requested. onData looks for exactly this key in a result before it reads the
   * list.
   */
  private String timeframe;
  /**
   * Period code that forms the second part of the timeframe key; it is set to "0" after a filter
   * pick.
   */
  private String secondaryId;
  private int selectedIndex;
  /**
   * Number of rows asked for in each YW request. It is 15 by default, and the duration dialog sets
   * it to a value from 5 to 25.
   */
  private int rowCount;
  private InstrumentSection statistics;
  /**
   * True while the last query result was not COMPLETE. StatisticsRequestCallback sets it and
   * getStatusText reads it.
   */
  public boolean loading;
  /**
   * Pricing details from the YK package. It stays null until onData sees YK, and loadStatistics
   * does nothing before then.
   */
  private PricingDetails statisticsData;
  RequestCallback callback;
  /**
   * StockRegistry entries for the current list. It is null until a YW result arrives, and again
   * after clearItems or a lost connection.
   */
  List filteredItems;
  private int offset;
  private boolean autoRefresh;

  public StocksStatisticsFragment() {
    this.selectedId = "0";
    this.timeframe = "0";
    this.secondaryId = "0";
    this.selectedIndex = 0;
    this.rowCount = 15;
    this.loading = false;
    // The fragment is both controller and listener for its own callback, and that callback becomes
    // the presenter that receives query results.
    this.callback = new StatisticsRequestCallback(this, this, this);
    this.offset = 0;
    this.autoRefresh = false;
    this.setPresenter(this.callback);
    ((RequestCallback)this.getPresenter()).setConnectionConfig(new StockPreferenceSetter());
    stateManager.setQueue(new CheckOfflineGetQuery());
    // YK pricing is the first package loaded; every other request starts from onData once YK is
    // there.
    PackageKey key = new PackageKey("YK");
    stateManager.enqueue(key);
  }

  // When online, queues the page's key so that forced pages are fetched again.
  private static void attachSessionData(Page page, QueryCollection collection) {
    if ((ConnectionState.isConnected() || ConnectionState.isConnecting()) && page.isForced()) {
      collection.insertItem(page.getKey());
    }

  }

  public final InstrumentSection getStatistics() {
    return this.statistics;
  }

  public final String getSelectedId() {
    return this.selectedId;
  }

  public final int getSelectedIndex() {
    return this.selectedIndex;
  }

  public final void sendRequest() {
    try {
      // Sends YS and YW together in one query with forced refresh, reusing the stored selection,
      // timeframe and row count.
      PackageKey key = new PackageKey("YS", this.selectedId);
      CheckOfflineGetQuery query = new CheckOfflineGetQuery();
      query.insertItem(key);
      // The YW key reuses the stored timeframe rather than building a new one from selectedId. A
      // changed selection only shows up here after requestTimeframe has run.
      key = new PackageKey("YW", this.timeframe);
      key.setValues(new String[]{Integer.toString(this.rowCount)});
      query.insertItem(key);
      query.setListenerOnly(this.getPresenter());
      query.refresh(true);
    } catch (Exception e) {
      ErrorReporter.showError(e, 5520);
    }

  }

  /**
   * Does nothing until the YK data has arrived; if the fetch throws, the error is reported and
   * nothing else is done.
   */
  public final void loadStatistics() {
    PackageKey key = new PackageKey("YS", this.selectedId);
    InstrumentRoot root = null;
    if (this.statisticsData != null) {
      try {
        root = (InstrumentRoot) ClientSession.getInstance().fetch(key);
      } catch (Exception e) {
        ErrorReporter.showError(e, 301);
        return;
      }

      // The fetched YS data replaces the statistics before the timeframe list is requested again
      // with refresh forced.
      this.statistics = root.getInstrumentSection();
      // secondaryId supplies the period, so after a filter pick for instrument 12 the key is
      // "12;0".
      this.requestTimeframe(StringArrays.join(";", new String[]{this.selectedId, this.secondaryId}), true);
    }

  }

  public final void clearItems() {
    this.filteredItems = null;
  }

  public final void clearStatistics() {
    // With statistics null, onData will not read a YW list until new YS data arrives.
    this.statistics = null;
  }

  @Override
  public final Intent createIntent(Context context) {
    return new Intent(context, eStocksStatisticsActivity.class);
  }

  public final void setSecondaryId(String secondaryId) {
    this.secondaryId = secondaryId;
  }

  public final void requestTimeframe(String timeframe, boolean refresh) {
    try {
      // The key is stored before sending so onData can match the result. The row count at call
      // time is the single value, for example 20 after the fourth duration item.
      this.timeframe = timeframe;
      PackageKey key = new PackageKey("YW", timeframe);
      key.setValues(new String[]{Integer.toString(this.rowCount)});
      CheckOfflineGetQuery query = new CheckOfflineGetQuery();
      query.insertItem(key);
      query.setListenerOnly(this.getPresenter());
      query.refresh(refresh);
    } catch (Exception e) {
      ErrorReporter.showError(e, 288);
    }

  }

  @Override
  public final void onData(PackageRegistry registry) {
    // Collects the forced pages seen in this pass. The query is refreshed at the end only while
    // online and only if it is not empty.
    CheckOfflineGetQuery query = new CheckOfflineGetQuery();
    query.setListenerOnly(this.callback);
    PackageKey pricingKey = new PackageKey("YK");
    // YK is fetched on every pass, so its page is checked for a forced refresh even when the
    // result holds only YS or YW.
    PricingRoot pricingRoot = (PricingRoot) ClientSession.getInstance().fetch(pricingKey);
    attachSessionData(pricingRoot, query);
    if (registry.containsPackage("YK", (String)null)) {
      this.statisticsData = pricingRoot.getDetails();
      int index = 0;

      // Selects the first active instrument; no stock request when none is active.
      try {
        while(true) {
          if (index >= this.statisticsData.size()) {
            index = -1;
            break;
          }

          if (((Instrument)this.statisticsData.getRow(index)).isActive()) {
            this.selectedId = ((Instrument)this.statisticsData.getRow(index)).getKey();
            break;
          }

          ++index;
        }
      } catch (Exception e) {
        // If reading the details throws, the first instrument's key is taken but no stock request
        // follows.
        this.selectedId = ((Instrument)this.statisticsData.getRow(0)).getKey();
        index = -1;
      }

      // For example, with rows inactive, active, active, index 1 is chosen and that instrument's
      // YS is requested without a forced refresh.
      if (index != -1) {
        this.requestStock(this.selectedId, false);
      }
    }

    // selectedId may have been set just above, so one result that holds both YK and that
    // instrument's YS is handled in a single pass.
    PackageKey stockKey = new PackageKey("YS", this.selectedId);
    if (this.statisticsData != null && registry.containsKey(stockKey)) {
      InstrumentRoot instrumentRoot = (InstrumentRoot) ClientSession.getInstance().fetch(stockKey);
      this.statistics = instrumentRoot.getInstrumentSection();
      // This timeframe request is not forced, unlike the one in loadStatistics.
      this.requestTimeframe(StringArrays.join(";", new String[]{this.selectedId, this.secondaryId}), false);
      attachSessionData(instrumentRoot, query);
    }

    PackageKey timeframeKey = new PackageKey("YW", this.timeframe);
    // The list is read only when statistics exist and the result holds the key last passed to
    // requestTimeframe.
    if (this.statistics != null && registry.containsKey(timeframeKey)) {
      StockListRoot listRoot = (StockListRoot) ClientSession.getInstance().fetch(timeframeKey);
      StockList stockList = listRoot.getStockList();
      ArrayList items = new ArrayList();

      for (StockQuote quote : (Iterable<StockQuote>) stockList) {
        // Quotes with no StockRegistry entry are dropped, so filteredItems can be shorter than the
        // quote list.
        StockRegistry entry = StockRegistry.find(quote.getKey());
        if (entry != null) {
          items.add(entry);
        }
      }

      this.filteredItems = items;
      attachSessionData(listRoot, query);
    }

    if ((ConnectionState.isConnected() || ConnectionState.isConnecting()) && !query.isEmpty()) {
      // The refresh's results go to the presenter, and failures are reported through
      // ErrorReporter.
      query.setListenerOnly(this.getPresenter());

      try {
        query.refresh(true);
      } catch (Exception e) {
        ErrorReporter.showError(e, 5508);
      }
    }

  }

  @Override
  public final void showForm(QueryCollection collection) {
  }

  /**
   * Stored for the activity; the period buttons pass codes 0, 1 and 3.
   */
  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  public final void requestStock(String selectedId, boolean refresh) {
    try {
      // selectedId changes before the query is sent, so later timeframe keys and onData use the
      // new instrument even if sending fails.
      this.selectedId = selectedId;
      PackageKey key = new PackageKey("YS", selectedId);
      CheckOfflineGetQuery query = new CheckOfflineGetQuery();
      query.insertItem(key);
      query.setListenerOnly(this.getPresenter());
      query.refresh(refresh);
    } catch (Exception e) {
      ErrorReporter.showError(e, 292);
    }

  }

  /**
   * Takes effect at the next YW request; nothing is sent here.
   */
  public final void setRowCount(int rowCount) {
    this.rowCount = rowCount;
  }

  public final void setAutoRefresh(boolean autoRefresh) {
    this.autoRefresh = autoRefresh;
  }

  public final void setOffset(int offset) {
    this.offset = offset;
  }

  public final String getStatusText() {
    // Shows the access time only while online, with pricing data loaded and not forced, and no
    // query still loading; every other case returns "Offline".
    if ((ConnectionState.isConnected() || ConnectionState.isConnecting()) && this.statisticsData != null && !this.statisticsData.getMeta().isForced() && !this.loading) {
      String text = ResourceHelper.getString(StringIds.IDS_STOCKS_DATA_ACCESSED);
      text = text + " ";
      Date accessed;
      // The time comes from the statistics when they exist and from the pricing data otherwise,
      // formatted with the pattern dd.MM.yy HH:mm.
      if (this.statistics == null) {
        accessed = new Date(this.statisticsData.getMeta().getTimestamp());
      } else {
        accessed = new Date(this.statistics.getMeta().getTimestamp());
      }

      return text + DateFormatter.format(accessed, "dd.MM.yy HH:mm");
    } else {
      return "Offline";
    }
  }

  public final int getRowCount() {
    return this.rowCount;
  }

  @Override
  public final WindowDescription createDataSource() {
    return new WindowDescription(193);
  }

  public final PricingDetails getStatisticsData() {
    return this.statisticsData;
  }

  public final List getFilteredItems() {
    return this.filteredItems;
  }
}
