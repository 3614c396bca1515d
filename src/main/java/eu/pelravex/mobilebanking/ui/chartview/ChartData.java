/*
 * Holds the chart's series and the index of the series used for axis layout. It links each added
 * series back here, so later point additions redraw the owning view. The min and max searches
 * compare each series' cached extremes and return the series holding the overall extreme, from
 * which the axis reads the point.
 */
package eu.pelravex.mobilebanking.ui.chartview;

import java.util.ArrayList;
import java.util.List;

/**
 * The class modifying chart's {@link ChartSeries} list.
 */
public final class ChartData {

    private ArrayList<ChartSeries> series;
    private int currentIndex;
    eChartView chart;

    /**
     * Set when a series is added and cleared by eChartView.updatePaths after a rebuild.
     */
    boolean dirty;

    public ChartData() {
        super();
        this.series = new ArrayList<ChartSeries>();
        this.currentIndex = 0;

    }

    public final List<ChartSeries> getSeries() {
        return series;
    }

    public final void addSeries(ChartSeries series) {
        this.series.add(series);
        // Links the series back so its later addPoints calls reach invalidateChart.
        series.setChartData(this);
        this.dirty = true;
    }

    public final void clearSeries() {
        this.series.clear();
    }

    public final ChartSeries getCurrentSeries() {
        // currentIndex stays 0 here, so this is the first series; with no series ArrayList.get
        // throws IndexOutOfBoundsException.
        return this.series.get(this.currentIndex);
    }

    public final void invalidateChart() {
        // chart stays null until eChartView's constructor assigns it.
        if (this.chart != null) {
            this.chart.invalidate();
        }
    }

    public final int getSeriesCount() {
        return series.size();
    }

    /**
     * Returns the series holding the smallest value, or null with no series; a series with no
     * non-null values is skipped.
     */
    public final ChartSeries findMinPoint() {
        ChartSeries result = null;

        ChartPoint min = null;

        for (ChartSeries s : series) {
            ChartPoint point = s.getMinPoint();

            // Strict less-than keeps the earlier series when two minima are equal.
            if (point != null && (min == null || point.getValue().doubleValue() < min.getValue().doubleValue())) {
                min = point;
                result = s;
            }
        }
        return result;
    }

    public final ChartSeries findMaxPoint() {

        ChartSeries result = null;

        ChartPoint max = null;

        for (ChartSeries s : series) {
            ChartPoint point = s.getMaxPoint();

            if (point != null && (max == null || point.getValue().doubleValue() > max.getValue().doubleValue())) {
                max = point;
                result = s;
            }
        }

        return result;
    }
}
