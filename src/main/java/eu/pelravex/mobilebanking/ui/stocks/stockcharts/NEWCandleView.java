/*
 * Draws a stock chart as either a filled line chart or candlesticks, with optional volume bars
 * along the bottom, reference lines, a value grid, time labels and touch overlays. setDataSource
 * loads the series for the current period and mode from the StockRegistry, copies the arrays and
 * finds the value bounds. onMeasure fixes the size, and onLayout trims and pads the time axis to
 * the marker's start and end dates and builds the date labels before recomputing scales, the line
 * path and the grid. onDraw paints only from this stored state, and the touch handlers set the
 * selection indices and flags that onDraw turns into a crosshair, a range comparison or candle
 * details. setCandleMode and setPeriod must come before setDataSource, because it reads both, and
 * every instance shares the static theme, whose chartPadding several methods rewrite.
 */
package eu.pelravex.mobilebanking.ui.stocks.stockcharts;

import app.resources.StringIds;
import app.series.RangeMarker;
import app.series.RangeMarkerSeries;
import app.series.SampleSeries;
import app.series.Series;
import app.series.TrendSeries;
import app.stocks.StockRegistry;
import app.util.AmountFormatter;
import app.util.ConnectionState;
import app.util.DateFormatter;
import app.util.ResourceHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import eu.pelravex.mobilebanking.system.eMobileBankingApp;

import java.util.Date;

public class NEWCandleView extends View {
	/**
	 * Shared by all instances and replaced by each constructor; chartPadding on it is the bottom
	 * band reserved for time labels (plus the volume band when shown), and it is rewritten during
	 * drawing and layout.
	 */
	private static ChartPaints theme;
	private static int DEFAULT_UNIT1_DP = 12;
	private int gridLineCount;
	private float gridValueStep, gridPixelStep;
	/**
	 * One row per slot: column 0 is drawn as the low, 1 as the high, 2 is labelled with the open
	 * string and 3 with the close string; negative entries mean no candle.
	 */
	private float[][] candles;
	private float minValue, maxValue, valueRange;
	/**
	 * Only non-negative entries are prices; negative entries are slot markers that bounds, paths
	 * and labels skip.
	 */
	private float[] values, volumes;
	private Path linePath;
	private float maxVolume;
	/**
	 * Start and end of the marker range and the length of one interval in milliseconds, all set in
	 * onLayout.
	 */
	private long firstTime, lastTime, timeStep;
	private StockRegistry data;
	/**
	 * itemCount is the number of horizontal slots, which can grow past the data when onLayout pads
	 * the axis; validCount stays at the number of real samples, so padded slots can be told apart.
	 */
	private int itemCount, validCount;
	private Canvas canvas;
	private int width, height, plotHeight, plotWidth;
	/**
	 * itemWidth is the slot width, plotWidth / itemCount; pixelsPerValue maps one price unit to
	 * pixels; volumeScale maps one volume unit to pixels.
	 */
	private float itemWidth, candleWidth, pixelsPerValue, volumeScale;
	private boolean volumeVisible = false;
	boolean candleMode = false;
	private boolean showCrosshair = false, rangeSelecting = false, markerActive = false;
	private StockRange period = StockRange.DAY;
	private float volumeFraction = 0f;
	private int barGap = 2;
	/**
	 * Negative starting values mark that no touch has been recorded yet.
	 */
	private float touchX1 = -5, touchX2 = -5;
	private int selectedIndex = -1, selectedIndex2 = 0;
	/**
	 * A value of zero or below means the limit is not set, because getMinValue and getMaxValue
	 * only use positive limits.
	 */
	private float minLimit = -5, maxLimit = -5, lastPrice = -5;
	private long[] times = null;
	private String[] labels = null;
	private float textSize = ConnectionState.dpToPx(DEFAULT_UNIT1_DP);
	private View.OnTouchListener touchListener;

	public NEWCandleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The static theme is overwritten here, so the newest view's context supplies the paints
		// for every instance.
		theme = ChartPaints.getInstance(context);
		this.touchListener = new CandleTouchListener(this);
	}

	public static int getDefaultHeight() {
		// Four times the 12 dp unit, so 48 dp converted to pixels.
		return (int) ConnectionState.dpToPx(DEFAULT_UNIT1_DP * 4);
	}

	/**
	 * The width beside the plot that the value labels take, ChartPaints' left margin: 48 dp in
	 * pixels.
	 */
	public static int defaultWidth() {
		return (int) ConnectionState.dpToPx(48);
	}

	public final void setPeriod(StockRange period) {
		this.period = period;
	}

	/**
	 * Stores the registry and copies the series for the current mode and period, then derives
	 * minValue, maxValue, itemCount and, in line mode, validCount and the marker limits before
	 * requesting a redraw.
	 */
	public final void setDataSource(StockRegistry dataSource) {
		this.data = dataSource;
		if (candleMode) {
			SampleSeries ticks = data.loadCompanyDetails(period);
			if (ticks != null) {
				float[][] src = ticks.getValueRows();
				if (src != null) {
					float[][] dest = new float[src.length][];
					// Only the outer array is copied; the row arrays stay shared with the series.
					System.arraycopy(src, 0, dest, 0, src.length);
					candles = dest;
					if (candles.length > 0) {
						// Seeds the minimum with the first low if it is a price; otherwise the
						// loop keeps the last non-negative low it finds, and minValue stays 0 if
						// every low is negative.
						if (candles[0][0] >= 0f) {
							minValue = candles[0][0];
						} else {
							minValue = 0;
							for (int i = 1; i < candles.length; i++) {
								if (candles[i][0] >= 0f) {
									minValue = candles[i][0];
								}
							}
						}
						// Takes the smallest non-negative low, e.g. lows [-1, 5, 3] seed 3 above
						// and end as 3 here.
						for (int i = 0; i < candles.length; i++) {
							if (candles[i][0] >= 0f && candles[i][0] < minValue) {
								minValue = candles[i][0];
							}
						}
					} else {
						minValue = 0;
					}
					// The maximum is seeded from the first row's column 0, then raised by any
					// larger non-negative column-1 value.
					maxValue = candles.length > 0 ? candles[0][0] : 0;
					for (int i = 0; i < candles.length; i++) {
						if (candles[i][1] >= 0f && candles[i][1] > maxValue) {
							maxValue = candles[i][1];
						}
					}
					itemCount = candles.length;
				}
			}
		} else {
			TrendSeries tickSeries = data.loadDetailsUncached(period);
			if (tickSeries != null) {
				// Limits and last price come from the marker series; they later take priority over
				// the data bounds in getMinValue and getMaxValue.
				RangeMarkerSeries markerSeries = data.loadRecords(period);
				minLimit = markerSeries.getMarker().getMinValue();
				maxLimit = markerSeries.getMarker().getMaxValue();
				lastPrice = markerSeries.getMarker().getThreshold();
				float[] src = tickSeries.getValues();
				if (src != null) {
					values = ChartMath.copyArray(src);
					float min = 0;
					if (values != null && values.length > 0) {
						// Same seeding as the candle branch: first value if it is a price, else
						// the last non-negative value, else 0.
						if (values[0] >= 0f) {
							min = values[0];
						} else {
							min = 0;
							for (int i = 1; i < values.length; i++) {
								if (values[i] >= 0f) {
									min = values[i];
								}
							}
						}
						for (int i = 1; i < values.length; i++) {
							if (values[i] >= 0f && values[i] < min) {
								min = values[i];
							}
						}
					}
					minValue = min;
					maxValue = ChartMath.maxValue(values);
					itemCount = values.length;
					// Both counts start equal; onLayout may later pad values and itemCount while
					// validCount keeps the real sample count.
					validCount = values.length;
				}
			}
		}
		// The series is fetched again only for its timestamps; onLayout fills zero entries in this
		// array in place and may replace it.
		Series tickSeriesRef = candleMode ? data.loadCompanyDetails(period) : data.loadDetailsUncached(period);
		if (tickSeriesRef != null) {
			times = tickSeriesRef.getTimes();
		}
		// Volumes are loaded only while volume display is on, so setVolumeVisible(true) must come
		// before this call for bars to appear.
		if (volumeVisible) {
			TrendSeries volumeSeriesRef = data.loadDetails(period, candleMode);
			if (volumeSeriesRef != null) {
				float[] src = volumeSeriesRef.getValues();
				if (src != null) {
					volumes = ChartMath.copyArray(src);
					maxVolume = ChartMath.maxValue(volumes);
				}
			}
		}
		recalculateLayout();
		// postInvalidate lets this method be called from a thread other than the UI thread.
		postInvalidate();
	}

	/**
	 * Turning volume off shrinks the bottom band back to label height, then rescales and rebuilds
	 * the line path to the taller plot; turning it on only redraws, and the wider band is applied
	 * when onDraw next sets chartPadding.
	 */
	public final void setVolumeVisible(boolean showVolume) {
		if (volumeVisible != showVolume) {
			volumeVisible = showVolume;
			if (!volumeVisible) {
				theme.chartPadding = (int) (ChartPaints.textSize + 6);
				recalculateLayout();
				if (!candleMode) {
					if (values != null) {
						buildLinePath(values);
					}
				}
			}
			postInvalidate();
		}
	}

	/**
	 * Candle-mode touch: the slot under the finger is x / itemWidth clamped to the candle rows,
	 * e.g. itemWidth 10 and x 37 give slot 3; lifting clears the selection. Needs candles to be
	 * loaded, and it always reports the event as consumed.
	 */
	public final boolean handleTouch(MotionEvent event) {
		boolean consumed = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			int targetIndex = (int) (event.getX() / itemWidth);
			if (targetIndex > candles.length - 1) {
				targetIndex = candles.length - 1;
			}
			if (targetIndex < 0) {
				targetIndex = 0;
			}
			if (targetIndex != selectedIndex) {
				selectedIndex = targetIndex;
				markerActive = true;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			markerActive = false;
			selectedIndex = -1;
			invalidate();
			break;
		}
		return consumed;
	}

	/**
	 * Only switches the flag; the data stays as loaded until setDataSource is called again.
	 */
	public final void setCandleMode(boolean candleMode) {
		if (this.candleMode != candleMode) {
			this.candleMode = candleMode;
		}
	}

	/**
	 * Line-mode touch: one finger moves a crosshair through updateSelection, and a second finger
	 * turns it into a range between two slots; any pointer up ends both. It does nothing before
	 * values are loaded and always returns true.
	 */
	public final boolean handleRangeTouch(MotionEvent event) {
		boolean consumed = true;
		if (values != null) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				touchX1 = event.getX();
				updateSelection(touchX1);
				break;
			case MotionEvent.ACTION_MOVE:
				if (showCrosshair) {
					touchX1 = event.getX();
					updateSelection(touchX1);
				}
				if (rangeSelecting) {
					// Reading pointer 1 here relies on rangeSelecting, which is only set once a
					// second finger has gone down.
					float firstX = event.getX(0);
					float secondX = event.getX(1);
					if (firstX < 0) {
						firstX = 0.0f;
					}
					if (secondX < 0) {
						secondX = 0.0f;
					}
					touchX1 = firstX;
					touchX2 = secondX;
					int firstIndex = indexAt(firstX);
					int secondIndex = indexAt(secondX);
					if (firstIndex != selectedIndex || secondIndex != selectedIndex2) {
						rangeSelecting = true;
						selectedIndex = firstIndex;
						selectedIndex2 = secondIndex;
						invalidate();
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			// The deprecated second-pointer constant matches getAction() when the second pointer
			// leaves, since that value carries the pointer index.
			case MotionEvent.ACTION_POINTER_2_UP:
				showCrosshair = false;
				rangeSelecting = false;
				invalidate();
				break;
			case MotionEvent.ACTION_POINTER_2_DOWN: {
				touchX2 = event.getX(1);
				int secondIndex = indexAt(touchX2);
				if (secondIndex != selectedIndex2) {
					rangeSelecting = true;
					showCrosshair = false;
					selectedIndex2 = secondIndex;
					invalidate();
				}
				break;
			}
			}
		}
		return consumed;
	}

	/**
	 * Paints in layers: volume bars first, then the chart for the current mode, and the touch
	 * overlays last so they sit on top.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		this.canvas = canvas;
		if (volumeVisible) {
			if (volumes != null) {
				// Scales bars so the tallest reaches volumeFraction pixels, e.g. a 500 px view
				// gives 110 px and maxVolume 5000 gives 0.022 px per unit.
				if (maxVolume <= 1) {
					volumeScale = volumeFraction * maxVolume;
				} else {
					volumeScale = (float) (volumeFraction * 1.0 / maxVolume);
				}
				float startX = theme.offsetX + barGap;
				// Bars grow upwards from 2 px above the bottom edge.
				float startY = height - 2;
				float barWidth = itemWidth - barGap * 2;
				for (int i = 0; i < volumes.length; i++) {
					float vol = volumes[i];
					if (vol >= 0f) {
						canvas.drawRect(new RectF(startX, startY - vol * volumeScale, startX + barWidth, startY), theme.rightTextPaint);
					}
					startX += itemWidth;
				}
			}
		}
		if (volumeVisible) {
			// The volume band is added under the label band so the price plot ends above the bars.
			theme.chartPadding = (int) (ChartPaints.textSize + 6 + volumeFraction);
		} else {
			theme.chartPadding = (int) (ChartPaints.textSize + 6);
		}
		if (candleMode) {
			if (candles != null) {
				if (candles.length > 0) {
					drawAxes(canvas);
					drawGrid(canvas);
					drawTimeLabels(canvas);
					drawCandles(canvas);
					drawHeader(canvas);
					// The touch listener is attached only after data has been drawn, so touches on
					// an empty chart are not handled.
					setOnTouchListener(touchListener);
				}
			} else {
				drawNoData(canvas);
			}
		} else {
			if (values != null) {
				if (values.length > 0) {
					drawAxes(canvas);
					// A path needs two points, so a single sample is drawn as a point.
					if (values.length == 1) {
						float x = theme.offsetX + itemWidth / 2f;
						float startValue = getMinValue();
						float startY = height - theme.chartPadding;
						canvas.drawPoint(x, startY + startValue * pixelsPerValue - values[0] * pixelsPerValue, theme.centerTextPaint);
					} else {
						canvas.drawPath(linePath, theme.textPaint);
					}
					float startValue = getMinValue();
					float maxVal = getMaxValue();
					// A value v is drawn at startY - v * pixelsPerValue; adding min *
					// pixelsPerValue puts the minimum on the plot bottom, e.g. bottom 400, min 10,
					// scale 20: value 10 at 400 and value 15 at 300.
					float startY = height - theme.chartPadding + startValue * pixelsPerValue;
					// Lower reference line at the marker minimum when set, otherwise at the data
					// minimum; the upper line is at getMaxValue and the third line at the last
					// price when positive.
					float minVal = minLimit > 0f ? minLimit : minValue;
					this.canvas.drawLine(0, startY - pixelsPerValue * minVal, plotWidth, startY - minVal * pixelsPerValue, theme.downLabelPaint);
					this.canvas.drawLine(0, startY - pixelsPerValue * maxVal, plotWidth, startY - pixelsPerValue * maxVal, theme.upLabelPaint);
					if (lastPrice > 0f) {
						this.canvas.drawLine(0, startY - lastPrice * pixelsPerValue, plotWidth, startY - lastPrice * pixelsPerValue,
								theme.axisPaint);
					}
					drawTimeLabels(canvas);
					float x = theme.offsetX + itemWidth / 2f;
					float startValue2 = getMinValue();
					float startY2 = height - theme.chartPadding + startValue2 * pixelsPerValue;
					if (values.length == 1) {
						canvas.drawPoint(x, startY2 - values[0] * pixelsPerValue, theme.oneColorLinePaint);
					}
					// Draws the outline on top of the gradient fill built by buildLinePath.
					drawSeries(x, startY2, 0, values.length, theme.oneColorLinePaint);
					drawGrid(canvas);
					drawHeader(canvas);
					setOnTouchListener(touchListener);
				}
			} else {
				drawNoData(canvas);
			}
		}
		if (showCrosshair) {
			drawMarker(selectedIndex, theme.touchLinePaint);
		}
		if (rangeSelecting) {
			drawRangeInfo(selectedIndex, selectedIndex2, theme.touchLinePaint);
		}
		if (markerActive) {
			drawCandleInfo(selectedIndex, theme.touchLinePaint);
		}
	}

	/**
	 * Adjusts the time axis to the marker range: fills zero timestamps, drops samples before the
	 * range start, pads up to the range end for day and week periods, builds one date label per
	 * slot, and then recomputes scales, path and grid.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (candles != null || values != null) {
			RangeMarkerSeries markerSeries = getSeries();
			RangeMarker marker = markerSeries != null ? markerSeries.getMarker() : null;
			if (marker != null) {
				Date startDate = marker.getStartDate();
				Date endDate = marker.getEndDate();
				firstTime = startDate.getTime();
				lastTime = endDate.getTime();
				CandleInterval interval = CandleInterval.fromCode(marker.getLabel());
				timeStep = CandleInterval.toMillis(interval);
				if (times != null && times.length > 0) {
					for (int i = 1; i < times.length; i++) {
						// A zero timestamp becomes the previous one plus one interval; index 0 has
						// no predecessor and is left alone.
						if (times[i] == 0) {
							long newTime = CandleInterval.addInterval(times[i - 1], interval);
							times[i] = newTime;
						}
					}
					// Leading samples before the range start are cut only while volume is hidden,
					// so the volume array and the slots stay aligned; e.g. two times before
					// firstTime give offset 2.
					if (!volumeVisible && times.length > 0 && times[0] < firstTime) {
						int offset = 0;
						while (offset < times.length && times[offset] < firstTime) {
							offset++;
						}
						long[] newTimes = new long[times.length - offset];
						System.arraycopy(times, offset, newTimes, 0, times.length - offset);
						times = newTimes;
						if (!candleMode) {
							float[] newValues = new float[values.length - offset];
							System.arraycopy(values, offset, newValues, 0, values.length - offset);
							values = newValues;
							validCount = values.length;
							itemCount = values.length;
						} else {
							float[][] newCandles = new float[candles.length - offset][];
							System.arraycopy(candles, offset, newCandles, 0, candles.length - offset);
							candles = newCandles;
							itemCount = candles.length;
						}
					}
					// extend the time axis with empty slots up to the end of the range
					boolean shouldPad = period.equals(StockRange.DAY) || period.equals(StockRange.WEEK);
					boolean hasGap = timeStep != 0 && times.length > 0 && lastTime > times[times.length - 1];
					if (shouldPad && hasGap) {
						// The number of whole intervals still missing, e.g. last sample at 10:00,
						// range end at 17:00 and a one-hour step give 7 slots.
						int missing = (int) ((lastTime - times[times.length - 1]) / timeStep);
						if (missing > 0) {
							int newSize = times.length + missing;
							long[] newTimes = new long[newSize];
							System.arraycopy(times, 0, newTimes, 0, times.length);
							for (int i = times.length; i < newSize; i++) {
								newTimes[i] = newTimes[i - 1] + timeStep;
							}
							times = newTimes;
							if (!candleMode && values != null && !volumeVisible) {
								float[] newValues = new float[values.length + missing];
								System.arraycopy(values, 0, newValues, 0, values.length);
								for (int i = values.length; i < values.length + missing; i++) {
									// Padded slots are filled with -1 so they count as missing
									// values; validCount is not changed, which keeps it at the
									// real sample count.
									newValues[i] = -1;
								}
								values = newValues;
							}
							itemCount = newSize;
						}
					}
					String dateFormat = StockRange.toDateFormat(period);
					labels = new String[times.length];
					for (int i = 0; i < labels.length; i++) {
						Date date = new Date(times[i]);
						String dateStr;
						// For week and month periods with steps under one day (86400000 ms), the
						// time of day is added so samples on the same date can be told apart.
						if ((period == StockRange.WEEK || period == StockRange.MONTH) && timeStep < 86400000L) {
							String dateFormat2 = "HH:mm";
							String timeStr = DateFormatter.format(date, dateFormat2);
							dateStr = DateFormatter.format(date, dateFormat) + " " + timeStr;
						} else {
							dateStr = DateFormatter.format(date, dateFormat);
						}
						labels[i] = dateStr;
					}
				}
			}
			// Must come after padding, because itemCount and thus itemWidth may have changed.
			recalculateLayout();
			if (!candleMode) {
				buildLinePath(values);
			}
			computeGridSteps();
		}
	}

	/**
	 * Uses the spec sizes as given, whatever the measure mode, and derives the plot area from the
	 * current theme padding.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		plotHeight = height - theme.tickLength - theme.chartPadding;
		plotWidth = width - theme.leftMargin - theme.offsetX;
		// The volume band takes 22 % of the height, e.g. 110 px of a 500 px view.
		volumeFraction = (float) (height * 0.22);
	}

	/**
	 * Maps an x position to a slot index by dividing by itemWidth and clamping to the values
	 * range.
	 */
	private int indexAt(float x) {
		int i = (int) (x / itemWidth);
		if (i > values.length - 1) {
			i = values.length - 1;
		}
		if (i < 0) {
			i = 0;
		}
		return i;
	}

	private RangeMarkerSeries getSeries() {
		return candleMode ? data.loadOrders(period) : data.loadRecords(period);
	}

	/**
	 * The lower bound is the last price when it lies below a set minimum limit, the limit when
	 * set, otherwise the data minimum; e.g. limit 10 and last price 8 give 8.
	 */
	private float getMinValue() {
		return minLimit > 0 && lastPrice > 0 && lastPrice < minLimit ? lastPrice : minLimit > 0 ? minLimit : minValue;
	}

	private float getMaxValue() {
		// Mirrors getMinValue: a set maximum limit, raised to the last price if that is higher,
		// otherwise the data maximum.
		return maxLimit > 0 ? lastPrice > 0 && lastPrice > maxLimit ? lastPrice : maxLimit : maxValue;
	}

	/**
	 * Recomputes the vertical scale from the value bounds and the slot width and gaps from the
	 * current plot width and itemCount.
	 */
	private void recalculateLayout() {
		if (volumeVisible) {
			theme.chartPadding = (int) (textSize + 6 + volumeFraction);
		}
		plotHeight = height - theme.tickLength - theme.chartPadding;
		float minVal = getMinValue();
		float maxVal = getMaxValue();
		valueRange = maxVal - minVal;
		// A range under 0.001 would make the scale huge or divide by zero, so one pixel per unit
		// is used; otherwise e.g. a plot height of 300 and a range of 15 give 20 px per unit.
		if (maxVal - minVal < 0.001) {
			pixelsPerValue = 1f;
		} else {
			pixelsPerValue = (float) (plotHeight * 1.0) / valueRange;
		}
		itemWidth = (float) (plotWidth * 1.0 / itemCount);
		// Wide slots keep the candle body at 70 px, e.g. itemWidth 100 gives a gap of 15 on each
		// side; narrower slots use fixed gaps of 4, 2, 1 or 0.
		if (itemWidth > 80) {
			barGap = (int) ((itemWidth - 70) / 2f);
			candleWidth = itemWidth - barGap * 2;
		} else {
			barGap = 2;
			if (itemWidth > 30) {
				barGap = 4;
			}
			if (itemWidth < 9) {
				barGap = 1;
			}
			if (itemWidth < 5) {
				barGap = 0;
			}
			// Line mode uses the full slot width because it has no bodies to separate.
			candleWidth = candleMode ? itemWidth - barGap * 2 : itemWidth;
		}
	}

	/**
	 * Labels every skip-th slot so that labels are about eight text heights apart (four for day
	 * and the three- and six-month periods); e.g. a 36 px text, spacing 288 px and itemWidth 20
	 * give every 14th label.
	 */
	private void drawTimeLabels(Canvas canvas) {
		if (labels != null) {
			float labelX = itemWidth / 2f;
			float labelSpacing = textSize * 8;
			if (period == StockRange.DAY || period == StockRange.THREE_MONTHS || period == StockRange.SIX_MONTHS) {
				labelSpacing = textSize * 4;
			}
			int skip = Math.round(labelSpacing / itemWidth);
			if (skip <= 0) {
				skip = 1;
			}
			float labelY = height - theme.chartPadding + textSize + 5;
			for (int i = 0; i < labels.length; i += skip) {
				String label = labels[i] != null ? labels[i] : "";
				// Each label also gets a dashed vertical line from its baseline up to the top of
				// the plot.
				canvas.drawLine(labelX, labelY, labelX, theme.tickLength, theme.axisDashPaint);
				canvas.drawText(label, labelX, labelY, theme.labelPaint);
				labelX += itemWidth * skip;
			}
		}
	}

	/**
	 * Each candle has a body between columns 2 and 3 and a 1 px wick from low to high at the
	 * centre of the body; column 2 above column 3 uses the down paint, below it the up paint, and
	 * equal values draw a 3 px flat bar.
	 */
	private void drawCandles(Canvas canvas) {
		float x = theme.offsetX + barGap;
		// Uses the candle minValue as the baseline, so the lowest low sits on the plot bottom.
		float startY = plotHeight + theme.tickLength + minValue * pixelsPerValue;
		for (int i = 0; i < candles.length; i++) {
			float close = candles[i][2];
			float last = candles[i][3];
			float low = candles[i][0];
			float high = candles[i][1];
			if (close >= 0f && last >= 0f) {
				if (close > last) {
					RectF rect = new RectF(x, startY - last * pixelsPerValue, x + candleWidth, startY - close * pixelsPerValue);
					RectF lineRect = new RectF(x + candleWidth / 2f, startY - low * pixelsPerValue, x + candleWidth / 2f + 1, startY - high
							* pixelsPerValue);
					canvas.drawRect(rect, theme.downLabelPaint);
					canvas.drawRect(lineRect, theme.downLabelPaint);
				} else if (close < last) {
					RectF rect = new RectF(x, startY - close * pixelsPerValue, x + candleWidth, startY - last * pixelsPerValue);
					RectF lineRect = new RectF(x + candleWidth / 2f, startY - low * pixelsPerValue, x + candleWidth / 2f + 1, startY - high
							* pixelsPerValue);
					canvas.drawRect(rect, theme.upLabelPaint);
					canvas.drawRect(lineRect, theme.upLabelPaint);
				} else {
					RectF rect = new RectF(x, startY - close * pixelsPerValue - 1f, x + candleWidth, startY - close * pixelsPerValue + 2);
					RectF lineRect = new RectF(x + candleWidth / 2f, startY - low * pixelsPerValue, x + candleWidth / 2f + 1, startY - high
							* pixelsPerValue);
					canvas.drawRect(rect, theme.upLabelPaint);
					canvas.drawRect(lineRect, theme.upLabelPaint);
				}
			}
			// Advancing by the body plus both gaps equals itemWidth, so candles stay aligned with
			// their slots.
			x += candleWidth + barGap * 2;
		}
	}

	private static void drawNoData(Canvas canvas) {
		canvas.drawText(ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_NO_DATA), 6, 40, theme.labelPaint);
	}

	/**
	 * Labels the right edge with the minimum at the plot bottom, gridLineCount - 1 intermediate
	 * lines, and a maximum equal to minVal + gridLineCount * gridValueStep, which is the top of
	 * the range.
	 */
	private void drawGrid(Canvas canvas) {
		String minLabel;
		String maxLabel;
		float minVal = getMinValue();
		// Values above 99.99 get a smaller right padding, leaving room for the extra digits.
		int padding = maxValue > 99.99 ? 2 : 6;
		float startY = height - theme.chartPadding;
		minLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_MIN) + " " + AmountFormatter.format(minVal, 2);
		float minBoxLeft = width - theme.downRightLabelPaint.measureText(minLabel) - padding * 2;
		// The opaque box keeps the label readable over the lines drawn beneath it.
		canvas.drawRect(minBoxLeft, startY + textSize / 2f, width, startY - textSize / 2f, theme.backgroundFillPaint);
		canvas.drawText(minLabel, width - padding, startY + textSize / 2f - 1, theme.downRightLabelPaint);
		if (candleMode) {
			canvas.drawLine(theme.offsetX, startY, minBoxLeft, startY, theme.axisDashPaint);
		}
		for (int i = 1; i < gridLineCount; i++) {
			startY = height - theme.chartPadding - i * gridPixelStep;
			String valLabel = AmountFormatter.format(minVal + i * gridValueStep, 2);
			canvas.drawText(valLabel, width - padding, startY + textSize / 2f - 1, theme.rightTextPaint);
			canvas.drawLine(theme.offsetX, startY, width - theme.leftMargin, startY, theme.axisDashPaint);
		}
		if (gridLineCount > 0) {
			startY = height - theme.chartPadding - gridLineCount * gridPixelStep;
			maxLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_MAX) + " "
					+ AmountFormatter.format(minVal + gridLineCount * gridValueStep, 2);
			float maxBoxLeft = width - theme.downRightLabelPaint.measureText(maxLabel) - padding * 2;
			canvas.drawRect(maxBoxLeft, 2, width, 2 + textSize, theme.backgroundFillPaint);
			canvas.drawText(maxLabel, width - padding, startY + textSize / 2f - 1, theme.upRightLabelPaint);
			if (candleMode) {
				canvas.drawLine(theme.offsetX, startY, maxBoxLeft, startY, theme.axisDashPaint);
			}
		}
	}

	/**
	 * Chooses how many grid rows fit, one per text height plus 6 px, and their value and pixel
	 * steps; it needs valueRange from recalculateLayout.
	 */
	private void computeGridSteps() {
		gridLineCount = (int) (plotHeight / (textSize + 6));
		if (itemCount < 3) {
			// With fewer than three slots only one row is used, so the grid shows just the minimum
			// and maximum.
			gridLineCount = 1;
		}
		gridPixelStep = (float) (plotHeight * 1.0 / gridLineCount);
		float minVal = getMinValue();
		float maxVal = getMaxValue();
		if (maxVal - minVal < 0.001) {
			// A flat range gets no lines, and drawGrid then shows only the minimum label.
			gridLineCount = 0;
			gridValueStep = 0;
			gridPixelStep = plotHeight;
		} else {
			// Removes rows until each one spans at least 0.01 in value, e.g. range 0.05 with 10
			// rows ends at 5 rows of 0.01.
			while (gridLineCount > 1 && valueRange + 0.001 < gridLineCount * 0.01) {
				gridLineCount--;
			}
			gridValueStep = valueRange / gridLineCount;
			gridPixelStep = (float) (plotHeight * 1.0 / gridLineCount);
		}
	}

	// -1 marks a missing value, -2 a skipped one that is bridged by a line
	private void drawSeries(float startX, float startY, int fromIndex, int toIndex, Paint paint) {
		// Draws one segment per pair of neighbouring slots from fromIndex to toIndex - 1, starting
		// at startX and stepping by itemWidth, with the y baseline given by the caller.
		float prevX = startX;
		float prevValue = 0;
		for (int i = fromIndex + 1; i < toIndex; i++) {
			float prevVal = values[i - 1];
			float currentVal = values[i];
			if (prevVal >= 0f && currentVal >= 0f) {
				canvas.drawLine(startX, startY - prevVal * pixelsPerValue, itemWidth + startX, startY - currentVal * pixelsPerValue, paint);
			} else if (prevVal == -1 && currentVal >= 0f && i == validCount - 1) {
				canvas.drawPoint(itemWidth + startX, startY - currentVal * pixelsPerValue, theme.centerTextPaint);
			} else if (prevVal >= 0f && currentVal == -1) {
				canvas.drawPoint(startX, startY - prevVal * pixelsPerValue, paint);
			} else if (prevVal >= 0f && currentVal == -2) {
				// Remembers the last price and its x before a skipped run, so the next price can
				// be joined to it.
				prevValue = prevVal;
				prevX = startX;
			} else if (prevVal == -2 && currentVal >= 0f) {
				// If no price came before the skipped run, there is nothing to bridge from, so
				// only a point is drawn.
				if (prevValue > 0f) {
					canvas.drawLine(prevX, startY - prevValue * pixelsPerValue, startX + itemWidth, startY - currentVal * pixelsPerValue, paint);
				} else {
					canvas.drawPoint(itemWidth + startX, startY - currentVal * pixelsPerValue, paint);
				}
			}
			startX += itemWidth;
		}
	}

	/**
	 * Draws the two-finger comparison: vertical lines at both slots, the change between them in
	 * absolute and percent terms, their values, the minimum and maximum in between, the dates, and
	 * the stretch of line in between recoloured up or down.
	 */
	private void drawRangeInfo(int startIdx, int endIdx, Paint paint) {
		if (labels != null && labels.length >= values.length && (startIdx < validCount || endIdx < validCount)) {
			int lowIdx = ChartMath.min(startIdx, endIdx);
			int highIdx = ChartMath.max(startIdx, endIdx);
			float startValue = values[lowIdx];
			float endValue = values[highIdx];
			// Skipped slots are not prices, so each end moves left to the nearest slot that is not
			// skipped.
			while (startValue == -2) {
				lowIdx--;
				startValue = values[lowIdx];
			}
			while (endValue == -2) {
				highIdx--;
				endValue = values[highIdx];
			}
			float startX = lowIdx * itemWidth;
			float startCenterX = startX + itemWidth / 2f;
			float endX = highIdx * itemWidth;
			float endCenterX = endX + itemWidth / 2f;
			float clampedStartX = startCenterX > plotWidth ? plotWidth : startCenterX;
			if (endCenterX > plotWidth) {
				endCenterX = plotWidth;
			}
			// An end that lies in a padded slot snaps back to the last real sample.
			if (lowIdx + 1 > validCount) {
				lowIdx = validCount - 1;
				clampedStartX = lowIdx * itemWidth + itemWidth / 2f;
				startValue = values[lowIdx];
			}
			if (highIdx + 1 > validCount) {
				highIdx = validCount - 1;
				endX = highIdx * itemWidth;
				endCenterX = endX + itemWidth / 2f;
				endValue = values[highIdx];
			}
			canvas.drawLine(startCenterX, theme.tickLength, startCenterX, height - theme.chartPadding + theme.offsetY, paint);
			canvas.drawLine(endCenterX, theme.tickLength, endCenterX, height - theme.chartPadding + theme.offsetY, paint);
			if (volumeVisible) {
				canvas.drawLine(startCenterX, height - theme.chartPadding + theme.offsetY, startCenterX, height - 2, theme.axisDashPaint);
				canvas.drawLine(endCenterX, height - theme.chartPadding + theme.offsetY, endCenterX, height - 2, theme.axisDashPaint);
			}
			if (lowIdx != highIdx && startValue >= 0f && endValue >= 0f) {
				String valuesLabel;
				Paint linePaint;
				float y = theme.tickLength + textSize;
				float labelX = clampedStartX < endCenterX ? clampedStartX : endCenterX;
				// Keeps the label block away from the right-edge value labels.
				if (labelX > width - theme.leftMargin * 2 - textSize) {
					labelX = width - theme.leftMargin * 2 - textSize;
				}
				float diff = startValue > endValue ? startValue - endValue : endValue - startValue;
				// The percent is relative to the left value, e.g. 50 to 55 gives +5 / +10 %.
				float percChange = diff / values[lowIdx] * 100f;
				float rangeMin = 0;
				float[] tickValues = values;
				int min = ChartMath.min(lowIdx, highIdx);
				int max = ChartMath.max(lowIdx, highIdx);
				int i;
				// Min and max cover the selection from end to end and ignore negative entries.
				if (tickValues != null && tickValues.length > max) {
					if (tickValues[min] >= 0f) {
						rangeMin = tickValues[min];
					} else {
						for (i = min + 1; i <= max; i++) {
							if (tickValues[i] >= 0f) {
								rangeMin = tickValues[i];
							}
						}
					}
					for (i = min + 1; i <= max; i++) {
						if (tickValues[i] >= 0f && tickValues[i] < rangeMin) {
							rangeMin = tickValues[i];
						}
					}
				}
				float rangeMax = 0;
				tickValues = values;
				min = ChartMath.min(lowIdx, highIdx);
				max = ChartMath.max(lowIdx, highIdx);
				if (tickValues != null && tickValues.length > max) {
					// The maximum is seeded from the first selected slot, then raised by any
					// larger non-negative value.
					rangeMax = tickValues[min];
					for (i = min + 1; i <= max; i++) {
						if (tickValues[i] >= 0f && tickValues[i] > rangeMax) {
							rangeMax = tickValues[i];
						}
					}
				}
				if (startValue > endValue) {
					linePaint = theme.downLinePaint;
					valuesLabel = "- " + AmountFormatter.format(diff, 2) + " / - " + AmountFormatter.format(percChange, 2) + " %";
				} else {
					linePaint = theme.upLinePaint;
					valuesLabel = "+ " + AmountFormatter.format(diff, 2) + " / + " + AmountFormatter.format(percChange, 2) + " %";
				}
				float startY = getMinValue();
				// Redraws only the selected stretch, in the up or down colour, over the base line.
				drawSeries(startCenterX, height - theme.chartPadding + startY * pixelsPerValue, lowIdx, highIdx + 1, linePaint);
				float padX = 2;
				float padding = 2;
				float textWidth = theme.downLinePaint.measureText(valuesLabel);
				canvas.drawRect(labelX + padX, y + padding, labelX + textWidth + padX + 2, y - textSize + padding, theme.backgroundAlphaPaint);
				canvas.drawText(valuesLabel, labelX + padX, y, linePaint);
				y += theme.labelOffset;
				String rangeValues = AmountFormatter.format(values[lowIdx], 2) + " - " + AmountFormatter.format(values[highIdx], 2);
				drawLabel(rangeValues, labelX + padX, y, linePaint);
				y += theme.labelOffset;
				String minMaxLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_MIN) + " " + AmountFormatter.format(rangeMin, 2)
						+ " - " + ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_MAX) + " " + AmountFormatter.format(rangeMax, 2);
				drawLabel(minMaxLabel, labelX + padX, y, linePaint);
				y += theme.labelOffset;
				rangeValues = labels[lowIdx] + " - " + labels[highIdx];
				drawLabel(rangeValues, labelX + padX, y, linePaint);
			}
			if (volumeVisible) {
				// Highlights the volume bars of both selected slots.
				drawVolumeBar(lowIdx, clampedStartX - itemWidth / 2f + barGap, paint);
				drawVolumeBar(highIdx, endCenterX - itemWidth / 2f + barGap, paint);
			}
		}
	}

	/**
	 * Draws text over a translucent box one text height tall; the box top is clamped to 1 px so
	 * labels near the top edge stay inside the view.
	 */
	private void drawLabel(String label, float x, float y, Paint paint) {
		float padX = 2;
		float padding = 2;
		float bgTop = y + padding > textSize ? y + padding - textSize : 1;
		float labelWidth = paint.measureText(label);
		canvas.drawRect(x, y + padding, x + labelWidth + padX, bgTop, theme.backgroundAlphaPaint);
		canvas.drawText(label, x, y, paint);
	}

	private void drawAxes(Canvas canvas) {
		// The x axis sits at the plot bottom plus the theme's vertical offset, and the y axis at
		// the left offset.
		float startY = plotHeight + theme.tickLength + theme.offsetY;
		canvas.drawLine(theme.offsetX, startY, width - theme.leftMargin, startY, theme.axisPaint);
		canvas.drawLine(theme.offsetX, theme.tickLength, theme.offsetX, height - theme.chartPadding, theme.axisPaint);
	}

	/**
	 * In landscape (orientation value 2) and with no touch overlay active, draws the quote date
	 * and time and the interval label in the top-left corner.
	 */
	private void drawHeader(Canvas canvas) {
		boolean showTooltip = showCrosshair || rangeSelecting || markerActive;
		if (!showTooltip
				&& eMobileBankingApp.getInstance().getMainWindow().getBaseActivity().getResources().getConfiguration().orientation == 2) {
			String tickLabel;
			String dateStr;
			if (data != null) {
				RangeMarkerSeries series = getSeries();
				if (series != null && series.getMarker() != null && series.getMarker().getLabel() != null) {
					String label = series.getMarker().getLabel();
					tickLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_TICK_LABEL) + " " + CandleInterval.toDisplayLabel(label);
				} else {
					tickLabel = "";
				}
				// Assumes the registry has a quote whenever data is set.
				Date tickDate = data.getQuote().getDate();
				dateStr = DateFormatter.format(tickDate, "dd.MM.yy") + " " + DateFormatter.formatTime(tickDate);
			} else {
				dateStr = "";
				tickLabel = "";
			}
			float dateWidth = theme.labelPaint.measureText(dateStr);
			float tickLabelWidth = theme.labelPaint.measureText(tickLabel);
			this.canvas.drawRect(4, theme.tickLength + textSize + 2, dateWidth + 4 + 4, theme.tickLength + 2, theme.backgroundAlphaPaint);
			canvas.drawText(dateStr, 6, theme.tickLength + textSize, theme.labelPaint);
			float typeY = theme.tickLength + textSize * 2 + 4;
			this.canvas.drawRect(4, typeY + 2, 4 + tickLabelWidth + 4, typeY + 2 - textSize, theme.backgroundAlphaPaint);
			canvas.drawText(tickLabel, 6, theme.tickLength + textSize * 2 + 4, theme.labelPaint);
		}
	}

	/**
	 * Moves the crosshair to the slot under x and turns it on, redrawing only when the slot
	 * changes.
	 */
	private void updateSelection(float x) {
		int selectedIndex = indexAt(x);
		if (selectedIndex != this.selectedIndex) {
			showCrosshair = true;
			this.selectedIndex = selectedIndex;
			invalidate();
		}
	}

	/**
	 * Redraws one volume bar with the given paint, using the volumeScale from the last onDraw.
	 */
	private void drawVolumeBar(int index, float x, Paint paint) {
		if (volumeVisible && volumes != null && volumes.length > index) {
			float barWidth = itemWidth - barGap * 2;
			float vol = volumes[index];
			if (vol >= 0f) {
				RectF rect = new RectF(x, height - 2 - vol * volumeScale, x + barWidth, height - 2);
				canvas.drawRect(rect, paint);
			}
		}
	}

	/**
	 * Highlights the touched candle: a dashed line at the touched slot, then the body and wick of
	 * the nearest candle at or to the left of it, its volume bar, and a label block with the
	 * values and date.
	 */
	private void drawCandleInfo(int index, Paint paint) {
		if (labels != null && labels.length >= candles.length) {
			float x = theme.offsetX + barGap + itemWidth * index;
			float baseY = plotHeight + theme.tickLength + minValue * pixelsPerValue;
			float close = candles[index][2];
			float last = candles[index][3];
			float low = candles[index][0];
			float high = candles[index][1];
			canvas.drawLine(x + candleWidth / 2f, theme.tickLength, x + candleWidth / 2f + 1, height - 2, theme.axisDashPaint);
			// Steps left over slots without a candle so the details belong to a real candle; x
			// follows the index.
			while (close < 0f && index > 0) {
				index--;
				close = candles[index][2];
				last = candles[index][3];
				low = candles[index][0];
				high = candles[index][1];
				x -= itemWidth;
			}
			if (close >= 0f && last >= 0f) {
				if (close != last) {
					RectF rect = new RectF(x, baseY - close * pixelsPerValue, x + candleWidth, baseY - last * pixelsPerValue);
					RectF lineRect = new RectF(x + candleWidth / 2f, baseY - low * pixelsPerValue, x + candleWidth / 2f + 1, baseY - high
							* pixelsPerValue);
					canvas.drawRect(rect, paint);
					canvas.drawRect(lineRect, paint);
				} else {
					RectF rect = new RectF(x, baseY - close * pixelsPerValue - 1f, x + candleWidth, baseY - close * pixelsPerValue + 2);
					RectF lineRect = new RectF(x + candleWidth / 2f, baseY - low * pixelsPerValue, x + candleWidth / 2f + 1, baseY - high
							* pixelsPerValue);
					canvas.drawRect(rect, paint);
					canvas.drawRect(lineRect, paint);
				}
			}
			if (volumeVisible) {
				drawVolumeBar(index, x, paint);
			}
			// Rows are stacked labelOffset apart, starting at twice the tick length.
			float labelY = theme.tickLength * 2;
			float labelX = x + itemWidth;
			if (labelX > width - theme.leftMargin * 2 - textSize) {
				labelX = width - theme.leftMargin * 2 - textSize;
			}
			if (close >= 0f && last >= 0f) {
				// Column 2 is shown with the open label and column 3 with the close label,
				// matching the columns drawCandles compares.
				String closeLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_OPEN) + " " + AmountFormatter.format(close, 2);
				drawLabel(closeLabel, labelX, labelY, theme.oneColorLinePaint);
				labelY += theme.labelOffset;
				String lastLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_CLOSE) + " " + AmountFormatter.format(last, 2);
				drawLabel(lastLabel, labelX, labelY, theme.oneColorLinePaint);
				labelY += theme.labelOffset;
				drawLabel(labels[index], labelX, labelY, theme.oneColorLinePaint);
				labelY += theme.labelOffset;
				String highLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_MAX) + " " + AmountFormatter.format(high, 2);
				drawLabel(highLabel, labelX, labelY, theme.oneColorLinePaint);
				labelY += theme.labelOffset;
				String lowLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_MIN) + " " + AmountFormatter.format(low, 2);
				drawLabel(lowLabel, labelX, labelY, theme.oneColorLinePaint);
				labelY += theme.labelOffset;
				if (volumeVisible && volumes != null) {
					String volLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_VOL) + " "
							+ AmountFormatter.format(volumes[index], 0);
					drawLabel(volLabel, labelX, labelY, theme.oneColorLinePaint);
				}
			}
		}
	}

	/**
	 * Draws the one-finger crosshair: a vertical line at the slot centre, a horizontal line at its
	 * value, and a box with the value, optional volume and the date.
	 */
	private void drawMarker(int index, Paint paint) {
		if (labels != null && labels.length >= values.length) {
			float minVal = getMinValue();
			float startY = height - theme.chartPadding + minVal * pixelsPerValue;
			float value = values[index];
			// Box height in rows: value and date, plus volume when shown; a missing value leaves
			// only the date.
			int labelCount = volumeVisible ? 3 : 2;
			if (value == -1) {
				labelCount = 1;
			}
			float x = index * itemWidth + itemWidth / 2f;
			// A skipped slot shows the nearest price to its left, and x moves with it.
			while (value == -2) {
				index--;
				value = values[index];
				x -= itemWidth;
			}
			// Padded slots can lie past the plot width; the lines are drawn only inside it, while
			// the label is still shown.
			if (x <= plotWidth) {
				canvas.drawLine(x, theme.tickLength, x, height - theme.chartPadding + theme.offsetY, paint);
				canvas.drawLine(0, startY - pixelsPerValue * value, plotWidth, startY - pixelsPerValue * value, paint);
				if (volumeVisible) {
					canvas.drawLine(x, height - theme.chartPadding + theme.offsetY, x, height - 2, theme.axisDashPaint);
				}
			}
			if (volumeVisible) {
				drawVolumeBar(index, x - itemWidth / 2f + barGap, paint);
			}
			float y = theme.tickLength + textSize;
			if (x > width - theme.leftMargin * 2 - textSize) {
				x = width - theme.leftMargin * 2 - textSize;
			}
			String dateLabel = labels[index];
			float dateWidth = theme.oneColorLinePaint.measureText(dateLabel);
			if (value >= 0f) {
				String valueLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_RATE) + " " + AmountFormatter.format(value, 2);
				float valueWidth = theme.oneColorLinePaint.measureText(valueLabel);
				float boxWidth = valueWidth > dateWidth ? valueWidth : dateWidth;
				canvas.drawRect(x + 2, theme.tickLength + 1, x + boxWidth + 4, theme.tickLength + labelCount * theme.labelOffset,
						theme.backgroundAlphaPaint);
				canvas.drawText(valueLabel, x + 2, y, theme.oneColorLinePaint);
				y += theme.labelOffset;
				if (volumeVisible && volumes != null && index < volumes.length) {
					String volLabel = ResourceHelper.getString(StringIds.IDS_STOCKS_CHARTS_VOL) + " "
							+ AmountFormatter.format(volumes[index], 0);
					drawLabel(volLabel, x + 2, y, theme.oneColorLinePaint);
					y += theme.labelOffset;
				}
			} else {
				canvas.drawRect(x + 2, theme.tickLength + 1, x + dateWidth, theme.tickLength + labelCount * theme.labelOffset,
						theme.backgroundAlphaPaint);
			}
			canvas.drawText(dateLabel, x + 2, y, theme.oneColorLinePaint);
		}
	}

	/**
	 * Builds the closed fill area under the line: it starts on the bottom under the first slot
	 * centre, rises to each price, drops to the bottom across missing values, skips over skipped
	 * values, and returns along the bottom to close the shape.
	 */
	private void buildLinePath(float[] data) {
		float centerX = theme.offsetX + itemWidth / 2f;
		float minVal = getMinValue();
		float startY = height - theme.chartPadding + minVal * pixelsPerValue;
		float bottomY = height - theme.chartPadding;
		linePath = new Path();
		linePath.setFillType(Path.FillType.WINDING);
		// The fill fades from the gradient colour at the top to the background colour at the plot
		// bottom; onDraw paints linePath with this same paint.
		theme.textPaint.setShader(new LinearGradient(0, 0, 0, plotHeight + theme.tickLength, theme.gradientColor, theme.backgroundColor,
				Shader.TileMode.REPEAT));
		linePath.moveTo(centerX, bottomY);
		// Fewer than two samples leave the path with only its start point; onDraw draws a single
		// sample as a point instead.
		if (data.length > 1) {
			float firstVal = data[0];
			if (firstVal >= 0f) {
				linePath.lineTo(centerX, startY - firstVal * pixelsPerValue);
			} else {
				linePath.lineTo(centerX, bottomY);
			}
			float currentX = centerX;
			for (int i = 1; i < data.length - 1; i++) {
				float currentVal = data[i];
				if (currentVal >= 0f) {
					// A price after a missing value rises straight up from the bottom at its own
					// x, so the fill does not slant across the gap.
					if (data[i - 1] == -1) {
						currentX += itemWidth;
						linePath.lineTo(currentX, bottomY);
						linePath.lineTo(currentX, startY - currentVal * pixelsPerValue);
					} else {
						currentX += itemWidth;
						linePath.lineTo(currentX, startY - currentVal * pixelsPerValue);
					}
				} else {
					if (currentVal == -2) {
						// A skipped value only moves x, so the path joins the neighbouring prices
						// directly.
						currentX += itemWidth;
					} else {
						linePath.lineTo(currentX, bottomY);
						currentX += itemWidth;
						linePath.lineTo(currentX, bottomY);
					}
				}
			}
			float lastVal = data[data.length - 1];
			if (lastVal >= 0f) {
				currentX += itemWidth;
				linePath.lineTo(currentX, startY - lastVal * pixelsPerValue);
				// Dropping to the bottom after the last sample and going back to the start makes
				// the fill a closed area.
				linePath.lineTo(currentX, bottomY);
			} else {
				linePath.lineTo(currentX, bottomY);
				currentX += itemWidth;
				linePath.lineTo(currentX, bottomY);
			}
			linePath.lineTo(centerX, bottomY);
			linePath.close();
		}
	}
}
