/*
 * Binds one stock chart item. The constructor finds its views, and setCurrentInstrument attaches a
 * registry, hooks up the period, chart type, volume, refresh and news buttons, and fills the chart
 * and quote labels. Chart type, volume and period live in the shared StockChartControl as label
 * visibility, grid visibility and range, so every holder picks up the same settings. The holder's
 * own fields are copies that the package's click listeners update together with the controller.
 * setCurrentInstrument must run before any listener fires, since it sets context and
 * listController.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.AttrIds;
import app.resources.StringIds;
import app.resources.ViewIds;
import app.series.RangeMarker;
import app.series.RangeMarkerSeries;
import app.series.Series;
import app.stocks.StockRegistry;
import app.stocks.ui.ItemHolder;
import app.util.AmountFormatter;
import app.util.DateFormatter;
import app.util.Logger;
import app.util.ResourceHelper;

import eu.pelravex.base.mobilebanking.ui.base.eActivity;
import eu.pelravex.base.system.exceptions.ErrorReporter;
import eu.pelravex.mobilebanking.system.eMobileBankingApp;
import eu.pelravex.mobilebanking.ui.stocks.list.NEWeStocksListActivity;

import java.util.Date;

public final class ChartHolder implements ItemHolder {
	private TextView tickLabel;
	private TextView nameLabel;
	private Button button1d;
	/**
	 * The disabled button marks the selected period; it starts as button1d, which the constructor
	 * disables.
	 */
	private Button selectedButton;
	private Button button1w;
	private Button button1m;
	private Button button3m;
	private Button button6m;
	private Button button1y;
	private Button button3y;
	private Button button5y;
	private ImageView chartTypeButton;
	private TextView priceView;
	private TextView changeView;
	private TextView changePercentView;
	private ImageView refreshButton;
	private ImageView volumeButton;
	private ImageView newsButton;
	private TextView dateView;

	StockRegistry chartData;
	Context context;

	public NEWCandleView candleView;

	/**
	 * Local copies of the range, grid and label settings of listController, refreshed on each
	 * setCurrentInstrument.
	 */
	StockRange period = StockRange.DAY;
	boolean volumeVisible = false;
	boolean candleVisible = false;

	StockChartControl listController;

	public ChartHolder(View convertView) {
		tickLabel = (TextView) convertView.findViewById(ViewIds.stock_chart_tick);
		nameLabel = (TextView) convertView.findViewById(ViewIds.stock_name);
		button1d = (Button) convertView.findViewById(ViewIds.button_1d);
		button1d.setEnabled(false);
		selectedButton = button1d;
		button1w = (Button) convertView.findViewById(ViewIds.button_1w);
		button1m = (Button) convertView.findViewById(ViewIds.button_1m);
		button3m = (Button) convertView.findViewById(ViewIds.button_3m);
		button6m = (Button) convertView.findViewById(ViewIds.button_6m);
		button1y = (Button) convertView.findViewById(ViewIds.button_1y);
		button3y = (Button) convertView.findViewById(ViewIds.button_3y);
		button5y = (Button) convertView.findViewById(ViewIds.button_5y);
		chartTypeButton = (ImageView) convertView.findViewById(ViewIds.button_ls);
		priceView = (TextView) convertView.findViewById(ViewIds.stock_price);
		changeView = (TextView) convertView.findViewById(ViewIds.stock_change);
		changePercentView = (TextView) convertView.findViewById(ViewIds.stock_change_percentage);
		refreshButton = (ImageView) convertView.findViewById(ViewIds.candle_refresh);
		volumeButton = (ImageView) convertView.findViewById(ViewIds.button_volume);
		newsButton = (ImageView) convertView.findViewById(ViewIds.stock_chart_news_btn);
		dateView = (TextView) convertView.findViewById(ViewIds.stock_chart_date);

		candleView = (NEWCandleView) convertView.findViewById(ViewIds.candlestick_graph);
	}

	private void bindPeriodButton(Button button, StockRange period) {
		button.setOnClickListener(new PeriodClickListener(this, period, button));
	}

	/**
	 * Fills the tick, name and quote labels from chartData; with no data only the tick label
	 * changes, to the prefix and "-".
	 */
	private void refreshQuoteViews() {
		String tickValue = "-";
		if (chartData != null) {
			String instrumentName = chartData.getQuote().getName();
			RangeMarkerSeries markerSeries;
			// Candle mode takes the marker from loadOrders and line mode from loadRecords, for the
			// current period; a missing series, marker or label keeps the tick as "-".
			if (candleVisible) {
				markerSeries = chartData.loadOrders(period);
			} else {
				markerSeries = chartData.loadRecords(period);
			}

			if (markerSeries != null && markerSeries.getMarker() != null &&
					markerSeries.getMarker().getLabel() != null) {

				tickValue = CandleInterval.toDisplayLabel(markerSeries.getMarker().getLabel());
			}

			if (nameLabel != null) {
				nameLabel.setText(instrumentName);
			}
			if (priceView != null && changeView != null && changePercentView != null && chartData != null) {
				if (chartData.getQuote().hasFlag(1)) {
					priceView.setText(AmountFormatter.format(chartData.getQuote().getPrice(), 2) + " " +
							ResourceHelper.getString(StringIds.IDS_STOCKS_WATCHED_INSTRUMENT_TKO));
				} else {
					priceView.setText(AmountFormatter.format(chartData.getQuote().getPrice(), 2));
				}

				// A NaN price overrides the formatted text, with or without the flag-1 suffix, and
				// shows "-".
				if (Double.isNaN(chartData.getQuote().getPrice())) {
					priceView.setText("-");
				}

				if (!Double.isNaN(chartData.getQuote().getBid())) {
					changePercentView.setText(AmountFormatter.format(chartData.getQuote().getBid(),
							2) + "%");
				} else {
					changePercentView.setText("-");
				}

				changeView.setText(AmountFormatter.format(chartData.getQuote().getAsk(), 2));

				// The sign of the bid picks the background of both change labels: green above
				// zero, red below, grey at zero. A NaN bid fails both comparisons and also gets
				// grey.
				if (chartData.getQuote().getBid() > 0) {
					changePercentView.setBackgroundResource(ResourceHelper.getThemeResourceId(context,
							AttrIds.sh_exchange_rate_text_green_background));
					changeView.setBackgroundResource(ResourceHelper.getThemeResourceId(context,
							AttrIds.sh_exchange_rate_text_green_background));
				} else if (chartData.getQuote().getBid() < 0) {
					changePercentView.setBackgroundResource(ResourceHelper.getThemeResourceId(context,
							AttrIds.sh_exchange_rate_text_red_background));
					changeView.setBackgroundResource(ResourceHelper.getThemeResourceId(context,
							AttrIds.sh_exchange_rate_text_red_background));
				} else {
					changePercentView.setBackgroundResource(ResourceHelper.getThemeResourceId(context,
							AttrIds.sh_stock_rate_text_grey_background));
					changeView.setBackgroundResource(ResourceHelper.getThemeResourceId(context,
							AttrIds.sh_stock_rate_text_grey_background));
				}

			}
		}
		if (tickLabel != null) {
			tickLabel.setText(ResourceHelper.getString(StringIds.IDS_STOCKS_TICK_LABEL) + " " + tickValue);
		}
	}

	/**
	 * The icon shows the other chart type, the one a click switches to: the line chart icon
	 * appears while candle mode is on.
	 */
	public final void updateChartTypeIcon() {
		if (candleVisible) {
			chartTypeButton
					.setImageResource(ResourceHelper.getThemeAttrResourceId(context, "ic_stock_chart_linechart"));
		} else {
			chartTypeButton.setImageResource(ResourceHelper.getThemeAttrResourceId(context,
					"ic_stock_chart_candlechart"));
		}
	}

	/**
	 * Context must be a NEWeStocksListActivity, since it is cast to get the list controller. With
	 * null data only the three fields change and no listener or label is touched.
	 */
	public final void setCurrentInstrument(Context context, final StockRegistry data) {
		this.context = context;
		this.listController = ((NEWeStocksListActivity) context).getStocksListScreen();
		this.chartData = data;

		if (chartData != null) {
			bindPeriodButton(button1d, StockRange.DAY);
			bindPeriodButton(button1w, StockRange.WEEK);
			bindPeriodButton(button1m, StockRange.MONTH);
			bindPeriodButton(button3m, StockRange.THREE_MONTHS);
			bindPeriodButton(button6m, StockRange.SIX_MONTHS);
			bindPeriodButton(button1y, StockRange.YEAR);
			bindPeriodButton(button3y, StockRange.THREE_YEAR);
			bindPeriodButton(button5y, StockRange.FIVE_YEAR);
			// This runs before candleVisible is read from listController below, so it uses the
			// holder's previous value; the later call repeats it with the fresh one.
			updateChartTypeIcon();
			chartTypeButton.setOnClickListener(new CandleTypeClickListener(this));
			if (refreshButton != null) {
				refreshButton.setOnClickListener(new RefreshClickListener(this));
			}
			if (volumeButton != null) {
				volumeButton.setOnClickListener(new VolumeClickListener(this));
				updateVolumeIcon();
			}

			if (newsButton != null) {
				newsButton.setOnClickListener(new NewsClickListener(this));
			}
			if (dateView != null) {
				dateView.setText("--:--");
			}

			candleVisible = listController.isLabelVisible();
			volumeVisible = listController.isGridVisible();
			period = listController.getRange();

			Button period2 = null;
			// selectPeriodButton needs a non-null button, so every StockRange that getRange can
			// return has to map to one of these cases.
			switch (period) {
			case DAY:
				period2 = button1d;
				break;
			case WEEK:
				period2 = button1w;
				break;
			case MONTH:
				period2 = button1m;
				break;
			case THREE_MONTHS:
				period2 = button3m;
				break;
			case SIX_MONTHS:
				period2 = button6m;
				break;
			case YEAR:
				period2 = button1y;
				break;
			case THREE_YEAR:
				period2 = button3y;
				break;
			case FIVE_YEAR:
				period2 = button5y;
				break;
			}
			selectPeriodButton(period2);
			try {
				StockRegistry registry = chartData;
				if (registry != null) {
					candleVisible = listController.isLabelVisible();
					// Mode, volume and period reach candleView before setDataSource gives it the
					// registry.
					candleView.setCandleMode(candleVisible);
					volumeVisible = listController.isGridVisible();
					candleView.setVolumeVisible(volumeVisible);
					period = listController.getRange();
					candleView.setPeriod(period);

					Logger.debug("STOCK CHART HOLDER", "NEWeChartViewHolder.setCurrentInstrument() > id = " +
							registry.getSymbol() + " isCandle = " + candleVisible + " isVolume = " + volumeVisible +
							" mPeriodSelected = " + StockRange.toLabel(period));
					candleView.setDataSource(registry);

					updateChartTypeIcon();

					StockRegistry locData = chartData;
					if (dateView != null && locData != null) {
						Series series = null;
						// Candle mode reads the date from loadCompanyDetails and line mode from
						// loadDetailsUncached. Without a series the label stays "--:--"; otherwise
						// it shows the series timestamp as day.month.year and hours:minutes.
						if (listController.isLabelVisible()) {
							series = (Series) locData.loadCompanyDetails(period);
						} else {
							series = (Series) locData.loadDetailsUncached(period);
						}
						String time = "--:--";
						if (series != null) {
							long date = series.getMeta().getTimestamp();
							time = DateFormatter.format(new Date(date), "dd.MM.yyyy HH:mm");
						}
						dateView.setText(time);
					}
					refreshQuoteViews();
				}

			} catch (Exception e) {
				ErrorReporter.showError(e, 5265);
			}

			// Repeated outside the try so the quote labels are filled even when chart setup threw.
			refreshQuoteViews();

			eActivity mainWindow = eMobileBankingApp.getInstance().getMainWindow().getBaseActivity();
			Configuration conf = mainWindow.getResources().getConfiguration();
			// The chart type button is only made visible in portrait on a display at least 480
			// pixels wide; otherwise its visibility is left as the layout set it.
			if (conf.orientation == Configuration.ORIENTATION_PORTRAIT &&
					mainWindow.getWindowManager().getDefaultDisplay().getWidth() > 479) {
				chartTypeButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Re-enables the previous button, then disables and stores the new one; choosing the selected
	 * button again leaves it disabled.
	 */
	public final void selectPeriodButton(Button button) {
		selectedButton.setEnabled(true);
		button.setTextColor(ResourceHelper.getThemeColor(context, AttrIds.white));
		button.setEnabled(false);
		selectedButton = button;
		selectedButton.invalidate();
	}

	public final void updateVolumeIcon() {
		// Reads the flag from listController rather than volumeVisible, so VolumeClickListener
		// stores the new state before calling this.
		if (listController.isGridVisible()) {
			volumeButton.setImageResource(ResourceHelper
					.getThemeAttrResourceId(context, "ic_stock_chart_vol_button"));
		} else {
			volumeButton.setImageResource(ResourceHelper.getThemeAttrResourceId(context,
					"ic_stock_chart_vol_button_turn_off"));
		}
	}

}
