/*
 * Controller for the stocks list window that loads the watched stocks, one stock's chart and its
 * history, and answers the chart view's range and display settings. onRefresh builds query batches
 * from the saved id list or from a single stock. Results arrive through dataCallback in
 * onResponse, which stores the list, chart configuration and history, picks a first stock if none
 * is current, and re-requests forced pages. openStock and setTitle switch the current stock and
 * request its data, while candleChart, withReference and period decide which chart key is built.
 */
package eu.pelravex.mobilebanking.ui.stocks.list;

import app.offline.CacheManager;
import app.offline.CheckOfflineGetQuery;
import app.offline.Page;
import app.offline.PackageKey;
import app.offline.PackageRegistry;
import app.fields.FormModule;
import app.form.StringArrays;
import app.page.PageSchema;
import app.postprocess.RequestCallback;
import app.products.ProductType;
import app.products.ServiceLocator;
import app.query.QueryCollection;
import app.query.QueryContext;
import app.resources.StringIds;
import app.series.SampleGroup;
import app.series.SampleSeries;
import app.series.Series;
import app.series.TrendGroup;
import app.series.TrendSeries;
import app.stocks.StockList;
import app.stocks.StockListRoot;
import app.stocks.StockQuote;
import app.stocks.StockRegistry;
import app.util.ConnectionState;
import app.util.DateFormatter;
import app.util.Logger;
import app.util.ResourceHelper;
import app.util.StringUtils;
import client.ClientSession;
import message.MessageHeaderFields;
import menu.WindowDescription;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.bankingactivity.BankingController;
import eu.pelravex.mobilebanking.ui.stocks.StockFilter;
import eu.pelravex.mobilebanking.ui.stocks.StockPreferenceSetter;
import eu.pelravex.mobilebanking.ui.stocks.edit.StocksEditRequest;
import eu.pelravex.mobilebanking.ui.stocks.edit.eStocksEditListActivity;
import eu.pelravex.mobilebanking.ui.stocks.stockcharts.NEWCandleView;
import eu.pelravex.mobilebanking.ui.stocks.stockcharts.StockChartControl;
import eu.pelravex.mobilebanking.ui.stocks.stockcharts.StockRange;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class StocksListScreen extends BankingController implements
		StockChartControl {

	private StockList stocksData;

	/**
	 * Raw list of StockQuote items, null until a list arrives; selectStockId and selectIndex
	 * expect it to be set.
	 */
	private List stocks;

	private PageSchema chartConfig;

	private MessageHeaderFields stockHistory;

	private boolean initialLoad = true;

	private String selectedId;

	private int selectedIndex = 0;

	private boolean singleStock = false;

	private boolean stockSelected = false;

	private boolean changed = false;

	private StockRange period = StockRange.DAY;

	/**
	 * Chooses the GC chart key over GR, and is reported as isLabelVisible.
	 */
	private boolean candleChart = false;

	/**
	 * Reported as isGridVisible. When set, it adds a GR reference request and stops cached date
	 * ranges from being attached to chart keys.
	 */
	private boolean withReference = false;

	private boolean dirty = false;

	/**
	 * Written by StocksListRequestHandler after each successful query.
	 */
	public boolean offline = false;

	/**
	 * Bound to this screen as screen, controller and listener, and passed to setPresenter by both
	 * constructors.
	 */
	RequestCallback dataCallback = new StocksListRequestHandler(this, this,
			this);

	/**
	 * Stock whose chart and history are requested; set by the one-argument constructor,
	 * onResponse, onRefresh or openStock.
	 */
	private String currentStockId;

	public StocksListScreen() {
		super();
		// The presenter must be set first, because getPresenter() is read right after to attach
		// the connection configuration.
		setPresenter(this.dataCallback);
		((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
	}

	/**
	 * Single-stock mode: marks the stock as selected and makes onRefresh request only this id.
	 */
	public StocksListScreen(String currentStockId) {
		super();
		setPresenter(this.dataCallback);
		this.currentStockId = currentStockId;
		((RequestCallback) getPresenter()).setConnectionConfig(new StockPreferenceSetter());
		singleStock = true;
		stockSelected = true;
	}

	/**
	 * True while the saved id string, split by StringArrays, holds fewer entries than
	 * StocksEditRequest.maxSelectionCount.
	 */
	public static boolean isUnderLimit() {
		return StringArrays.split(eMobileBankingApp.getSession().getStockInstrIds()).length < StocksEditRequest.maxSelectionCount;
	}

	public static boolean isDefaultList() {
		return StockFilter.defaultId.equals(StocksEditRequest.allGroupKey);
	}

	/**
	 * Builds the ';;'-separated parameter string for a chart key. Usable width is the width in
	 * portrait (orientation 1) or otherwise the height, minus NEWCandleView.defaultWidth(); a
	 * quarter of that is used when the flag is true. With a 1080-pixel portrait width and a
	 * default width of 80, the width part is 1000, or 250 with the flag, giving
	 * "2;;SYM;;<label>;;250;;0" for format 0.
	 */
	public static String buildRequestParams(String symbol, StockRange range,
			int format, boolean withReference) {
		int graphWidth = NEWCandleView.defaultWidth();
		Resources resources = eMobileBankingApp.getInstance().getMainWindow()
				.getHost().getContext().getResources();
		int visibleWidth = 0;
		if (resources.getConfiguration().orientation == 1)
			visibleWidth = resources.getDisplayMetrics().widthPixels - graphWidth;
		else
			visibleWidth = resources.getDisplayMetrics().heightPixels - graphWidth;
		if (withReference)
			graphWidth = visibleWidth / 4;
		else
			graphWidth = visibleWidth;

		return "2;;" + symbol + ";;" + StockRange.toLabel(range) + ";;"
				+ graphWidth + ";;" + format;
	}

	/**
	 * Builds the GC or GR chart key for a symbol at the current period. When no reference is shown
	 * and the key is already cached, the cached series' first and last dates are put on the key.
	 * Errors are reported with code 1376 and return null.
	 */
	private PackageKey createRequest(String symbol) {
		PackageKey key;
		try {
			if (candleChart) {
				// Candle keys pass true in the withReference slot, so their width is a quarter of
				// the usable width; GR keys use the full width.
				String param = buildRequestParams(symbol, period, 0, true);
				key = new PackageKey("GC", param);
				CacheManager cache = ClientSession.getInstance().getCache();
				if ((!withReference) && (cache.contains(key))) {
					SampleSeries series = ServiceLocator
							.getGoalCatalog(param);
					Date start = series.getFirstDate();
					Date end = series.getLastDate();
					if ((start != null) && (end != null)) {
						key.putValue(SampleGroup.KEY_FIRST, start);
						key.putValue(SampleGroup.KEY_SECOND, end);
					}
				}

			} else {
				String param = buildRequestParams(symbol, period, 0, false);
				key = new PackageKey("GR", param);
				CacheManager cache = ClientSession.getInstance().getCache();
				if ((!withReference) && (cache.contains(key))) {
					TrendSeries series = ServiceLocator.getGroup(param);
					Date start = series.getFirstDate();
					Date end = series.getLastDate();
					if ((start != null) && (end != null)) {
						key.putValue(SampleGroup.KEY_FIRST, start);
						key.putValue(SampleGroup.KEY_SECOND, end);
					}
				}
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 1376);
			return null;
		}
		return key;
	}

	/**
	 * Builds the same key as createRequest and returns the cached series' timestamp. It returns 0
	 * when a reference is shown, the key is not cached, the series is null or the lookup throws;
	 * setTitle reads 0 as nothing cached.
	 */
	private long getLastUpdateTime(String symbol) {
		long time = 0L;
		String param;
		PackageKey key;
		if (candleChart) {
			param = buildRequestParams(symbol, period, 0, true);
			key = new PackageKey("GC", param);
		} else {
			param = buildRequestParams(symbol, period, 0, false);
			key = new PackageKey("GR", param);
		}
		CacheManager cache = ClientSession.getInstance().getCache();
		if ((!withReference) && (cache.contains(key)))
			try {
				Series series = candleChart ? ServiceLocator.getGoalCatalog(param) : ServiceLocator.getGroup(param);
				time = series != null ? series.getMeta().getTimestamp() : 0L;
			} catch (Exception e) {
				e.printStackTrace();
			}
		return time;
	}

	/**
	 * Re-derives the selection after the list changes, and needs a non-empty list. The index falls
	 * back to 0 unless selectedId is still found; if a previous selection existed and differs from
	 * the new key, that row is opened. For example, selectedId "B" with list [A, C] leaves index 0
	 * and makes selectedId "A", then runs openStock(0).
	 */
	public final void resetSelection() {
		if (stocks != null) {
			selectedIndex = 0;
			selectStockId(selectedId);
			String oldSelection = selectedId;
			selectedId = ((StockQuote) stocks.get(selectedIndex)).getKey();
			if ((oldSelection != null)
					&& (!oldSelection.equals(selectedId)))
				try {
					openStock(selectedIndex);
				} catch (Exception e) {
					ErrorReporter.showError(e, 5546);
				}
		}
	}

	public final void loadStockList() {
		if (stocksData != null) {
			stocks = stocksData.copyItems();
		}
	}

	/**
	 * Maps each quote to its StockRegistry entry and skips quotes without one. It returns null,
	 * not an empty list, while no list is loaded.
	 */
	public final List getStocks() {
		ArrayList li = null;
		if (stocks != null) {
			li = new ArrayList();
			for (Object item : stocks) {
				StockQuote quote = (StockQuote) item;
				StockRegistry reg = StockRegistry.find(quote.getKey());
				if (reg != null)
					li.add(reg);
			}

		}
		return li;
	}

	public final boolean isSingleStock() {
		return singleStock;
	}

	@Override
	public final void refresh() {
		onRefresh(true);
	}

	public final boolean isStockSelected() {
		return stockSelected;
	}

	@Override
	public final StockRange getRange() {
		return period;
	}

	/**
	 * Shows the data time only when connected or connecting, a list is loaded, its metadata is not
	 * forced and the last query completed. Otherwise it returns the literal "Offline".
	 */
	public final String getStatusText() {
		if (((ConnectionState.isConnected()) || (ConnectionState.isConnecting()))
				&& (stocksData != null)
				&& (!stocksData.getMeta().isForced())
				&& (!offline))
			return ResourceHelper.getString(StringIds.IDS_STOCKS_DATA_ACCESSED)
					+ " "
					+ DateFormatter.format(
							new Date(stocksData.getMeta().getTimestamp()),
							"dd.MM.yy HH:mm");
		return "Offline";
	}

	@Override
	public final boolean isLabelVisible() {
		return candleChart;
	}

	@Override
	public final boolean isGridVisible() {
		return withReference;
	}

	public final boolean isInitialLoad() {
		return initialLoad;
	}

	/**
	 * Checks whether currentStockId is among the saved ids; an empty saved string, or one that
	 * splits to nothing, gives false.
	 */
	public final boolean isStockInList() {
		boolean isOnList = false;
		String favourites = eMobileBankingApp.getSession()
				.getStockInstrIds();
		Logger.debug("Parameters: ", favourites + "");
		if (favourites.length() > 0) {
			String stockTab[] = StringArrays.split(favourites);
			if (stockTab.length == 0)
				return false;
			for (String str : stockTab) {
				if (str.equals(currentStockId)) {
					isOnList = true;
					break;
				}
			}
		}
		return isOnList;
	}

	/**
	 * Appends ';' and the current id to the saved ids, seeding an empty string with "1" first: ""
	 * becomes "1;ABC" and "1;ABC" becomes "1;ABC;XYZ". The id is appended even when it is already
	 * present.
	 */
	public final void saveStockList() {
		eu.pelravex.mobilebanking.system.AppPreferences globals = eMobileBankingApp
				.getSession();
		String ids = globals.getStockInstrIds();
		if (ids.length() <= 0)
			ids = ids + "1";
		Logger.debug("Lista obserwowanych ", ids);
		ids = ids + ";" + currentStockId;
		globals.setStockInstrIds(ids);
	}

	public final MessageHeaderFields getStockHistory() {
		return stockHistory;
	}

	public final boolean isChanged() {
		return changed;
	}

	@Override
	public final Intent createIntent(Context context) {
		return new Intent(context, NEWeStocksListActivity.class);
	}

	@Override
	public final void setRange(StockRange range) {
		period = range;
	}

	/**
	 * Sets selectedIndex to the last row whose key equals the id. With no match, the index stays
	 * unchanged.
	 */
	public final void selectStockId(String stock) {
		for (int i = 0; i < stocks.size(); i++)
			if (((StockQuote) stocks.get(i)).getKey().equals(stock))
				selectedIndex = i;
	}

	@Override
	public final void onResponse(QueryContext context) {
		PackageRegistry data = context.getStore();
		// A list package replaces both stocksData and stocks. If the list has rows and no stock is
		// current yet, the first row becomes current and its chart is requested at once without
		// forcing.
		if (data.containsPackage("YW", null)) {
			stocksData = ((StockListRoot) data.getPackage(
					"YW", null)).getStockList();
			stocks = stocksData.copyItems();
			if (stocks.size() > 0
					&& currentStockId == null) {
				currentStockId = ((StockQuote) stocks.get(0)).getKey();
				PackageKey key = createRequest(currentStockId);
				QueryCollection update = new CheckOfflineGetQuery();
				update.insertItem(key);
				update.setListenerOnly(getPresenter());
				update.refresh(false);
			}
		}
		// Chart configuration is taken only when both YL and YC packages arrived.
		if (data.containsPackage("YL", null)
				&& data.containsPackage("YC", null))
			chartConfig = (PageSchema) data.getTable(
					"YC", null, "YLC");
		// History is stored only from a non-forced MH table for the current stock, so a forced
		// copy leaves the previous history in place.
		if (data.containsPackage("MH", currentStockId)
				&& !data.getTable("MH",
						currentStockId, "MSH").getMeta().isForced())
			stockHistory = (MessageHeaderFields) data.getTable("MH",
					currentStockId, "MSH");
		// cached packages are asked for again, limited to the dates they already hold
		CheckOfflineGetQuery update = new CheckOfflineGetQuery();
		for (Object item : data) {
			Page table = (Page) item;
			// Only forced pages are re-requested; pages of groups other than GR and GC are sent
			// with their key unchanged.
			if (table.isForced()) {
				PackageKey key = table.getKey();
				String group = table.getGroup();
				if (group.equals("GR")) {
					key = table.getKey();
					TrendSeries series = ((TrendGroup) table).getTrendSeries();
					Date start = series.getFirstDate();
					Date end = series.getLastDate();
					if ((start != null) && (end != null)) {
						key.putValue(TrendGroup.KEY_FIRST, start);
						key.putValue(TrendGroup.KEY_SECOND, end);
					}
				} else if (group.equals("GC")) {
					key = table.getKey();
					SampleSeries series = ((SampleGroup) table)
							.getSampleSeries();
					Date start = series.getFirstDate();
					Date end = series.getLastDate();
					if ((start != null) && (end != null)) {
						key.putValue(SampleGroup.KEY_FIRST, start);
						key.putValue(SampleGroup.KEY_SECOND, end);
					}
				}
				update.insertItem(key);
			}
		}

		// This local flag shadows the public field and leaves it untouched. The forced follow-up
		// batch is sent only when online or connecting and at least one forced page was found.
		boolean offline = !ConnectionState.isConnected()
				&& !ConnectionState.isConnecting();
		if ((!offline) && (!update.isEmpty())) {
			update.setListenerOnly(dataCallback);
			try {
				update.refresh(true);
			} catch (Exception e) {
				ErrorReporter.showError(e, 280);
			}
		}
		// The base class is called last, after the list, configuration and history fields are
		// updated.
		super.onResponse(context);
	}

	@Override
	public final void showForm(QueryCollection form) {
	}

	@Override
	public final WindowDescription createDataSource() {
		return new WindowDescription(183);
	}

	@Override
	public final int getOffset() {
		return selectedIndex;
	}

	/**
	 * Replaces stocks with the items of stocksData kept by a StockFilter built from the chart
	 * configuration.
	 */
	public final void loadStocks() {
		StockFilter filter = new StockFilter(chartConfig);
		stocks = filter.filterNewsItems(stocksData);
	}

	@Override
	protected final void onRefresh(boolean force) {
		try {
			// Local copy of the current id; in list mode it can fall back to the first saved id
			// without changing the field.
			String currentStockId = null;
			QueryCollection update = new QueryCollection();
			update.setListenerOnly(getPresenter());
			currentStockId = this.currentStockId;
			// Single-stock mode asks for the list, YC and the chart of this one id, and queues a
			// GD detail request for it in update.
			if (singleStock) {
				QueryCollection conts = new QueryCollection();
				String sids = StringArrays.join(
						";",
						new String[] { this.currentStockId });
				conts.insertItem(new PackageKey("YW",
						null, sids));
				conts.insertItem(new PackageKey("YC"));
				conts.insertItem(createRequest(this.currentStockId));
				PackageKey key = new PackageKey("GD", this.currentStockId);
				key.putValue(FormModule.ITEM_LIST_KEY, Integer
						.valueOf(ProductType.STOCK_INSTRUMENT
								.ordinal()));
				update.insertItem(key);
				conts.setListenerOnly(getPresenter());
				conts.refresh(force);

			} else {
				QueryCollection conts = new CheckOfflineGetQuery();
				String ids = eMobileBankingApp.getSession()
						.getStockInstrIds();
				// With no saved ids, only the empty batch is refreshed, and history is still
				// requested if a stock is current.
				if (!StringUtils.isNullOrEmpty(ids)) {
					conts.insertItem(new PackageKey("YW", null, new String[] { ids }));
					conts.insertItem(new PackageKey("YL",
							(String) null));
					conts.insertItem(new PackageKey("YC",
							(String) null));
					String stockTab[] = StringArrays.split(ids);
					// With no current stock, the edit screen's selection is used and stored when
					// it differs from its initial value. Otherwise the first saved id is used for
					// this call only.
					if (StringUtils.isNullOrEmpty(currentStockId)) {
						if (!eStocksEditListActivity.selectedId
								.equals(eStocksEditListActivity.initialSelectedId)) {
							this.currentStockId = eStocksEditListActivity.selectedId;
							currentStockId = this.currentStockId;
						} else {
							currentStockId = stockTab[0];
						}
					}
					conts.insertItem(createRequest(currentStockId));
					// One GD request per saved id, tagged with the ordinal of the stock-instrument
					// product type.
					for (int i = 0; i < stockTab.length; i++) {
						PackageKey key = new PackageKey(
								"GD", stockTab[i]);
						key.putValue(FormModule.ITEM_LIST_KEY,
								Integer.valueOf(ProductType.STOCK_INSTRUMENT
										.ordinal()));
						update.insertItem(key);
					}
				}
				conts.setListenerOnly(getPresenter());
				conts.refresh(force);
			}

			// update holds the GD keys plus the MH key of the chosen stock. It is sent only when a
			// stock id exists, so GD keys are never sent without an MH key.
			if (!StringUtils.isNullOrEmpty(currentStockId)) {
				update.insertItem(new PackageKey("MH",
						currentStockId));
				update.refresh(force);
			}
		} catch (Exception e) {
			ErrorReporter.showError(e, 5024);
		}
	}

	/**
	 * index must be a valid position in stocks.
	 */
	public final void selectIndex(int index) {
		selectedIndex = index;
		selectedId = ((StockQuote) stocks.get(index)).getKey();
	}

	/**
	 * The title argument does not change the request. The chart for currentStockId is always
	 * requested, plus a GR reference series with format 1 when withReference is set, with results
	 * going to dataCallback.
	 */
	@Override
	public final void setTitle(String title) {

		if (stocks != null)
			for (int i = 0; i < stocks.size(); i++)
				if (((StockQuote) stocks.get(i)).getKey().equals(title)) {
					stocks.get(i);
					break;
				}

		dirty = true;
		CheckOfflineGetQuery requests = new CheckOfflineGetQuery();
		requests.insertItem(createRequest(currentStockId));
		if (withReference) {
			String param = buildRequestParams(currentStockId, period, 1,
					candleChart);
			requests.insertItem(new PackageKey("GR", param));
		}
		requests.setListenerOnly(dataCallback);
		boolean forceUpdate = false;
		// daily, weekly and monthly charts are reloaded once older than three minutes
		if (period.equals(StockRange.DAY)
				|| period.equals(StockRange.WEEK)
				|| period.equals(StockRange.MONTH)) {
			long lastUpdatedTime = getLastUpdateTime(currentStockId);
			long currentTime = (new Date()).getTime();
			// Example: cached at 10:00:00 and now 10:04:00 gives 240000 ms, above 180000, so the
			// fetch is forced. A timestamp of 0 never forces.
			if ((lastUpdatedTime > 0L)
					&& ((currentTime - lastUpdatedTime) > 180000L))
				forceUpdate = true;
		}
		requests.refresh(forceUpdate);
	}

	/**
	 * Makes the row at index current, requests its history without forcing, then its chart through
	 * setTitle. With no list or an index past the end, nothing happens.
	 */
	public final void openStock(int index) {
		if ((stocks != null) && (stocks.size() > index)) {
			currentStockId = ((StockQuote) stocks.get(index)).getKey();
			String symbol = currentStockId;
			dirty = true;
			PackageKey key = new PackageKey("MH", symbol);
			QueryCollection playlist = new QueryCollection();
			playlist.insertItem(key);
			playlist.setListenerOnly(dataCallback);
			playlist.refresh(false);
			setTitle(currentStockId);
		}
	}

	public final void setStockSelected(boolean b) {
		stockSelected = b;
	}

	@Override
	public final void setLabelVisible(boolean b) {
		candleChart = b;
	}

	@Override
	public final void setGridVisible(boolean b) {
		withReference = b;
	}

	public final void setInitialLoad(boolean b) {
		initialLoad = b;
	}

	public final void setChanged(boolean b) {
		changed = b;
	}

	/**
	 * Returns the current stock id.
	 */
	public final String getCurrentStockId() {
		return currentStockId;
	}

	public final PageSchema getChartConfig() {
		return chartConfig;
	}

}
