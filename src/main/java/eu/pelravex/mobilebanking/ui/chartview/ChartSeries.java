package eu.pelravex.mobilebanking.ui.chartview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A list of data points for charting vs previously defined Axis.
 * ChartData can be made up of multiple ChartSeries.
 */
public class ChartSeries implements Serializable, Iterable {
    private ArrayList<ChartPoint> points;
    private ChartPoint cachedMin;
    private ChartPoint cachedMax;
    private ChartData chartData;

    /**
     * Create an empty ChartSeries object
     */
    public ChartSeries() {
        this.points = new ArrayList<ChartPoint>();
    }

    /**
     * Returns how many points there are in this series
     *
     * @return point count of this series
     */
    public final int getPointCount() {
        return points.size();
    }

    /**
     * Get a single point in this series
     *
     * @param index the index to be returned
     * @return what is located at index
     */
    public final ChartPoint getPoint(int index) {
        return points.get(index);
    }

    final void setChartData(ChartData data) {
        this.chartData = data;
    }

    /**
     * Add one or multiple data points to the series.
     *
     * @param pointsCollection collection of {@link ChartPoint} to be added to this {@link ChartSeries}.
     */
    public final synchronized void addPoints(Collection pointsCollection) {
        // Cached min and max are cleared so the next query rescans all points.
        this.points.addAll(pointsCollection);
        this.cachedMin = null;
        this.cachedMax = null;

        if (this.chartData != null) {
            this.chartData.invalidateChart();
        }
    }

    /**
     * Return point with minimal Value
     *
     * @return point with minimal value
     */
    public final synchronized ChartPoint getMinPoint() {
        // Null values are skipped; an all-null or empty series yields null, which is cached as a
        // miss and rescanned on each call.
        if (cachedMin == null) {
            ChartPoint min = null;

            for (ChartPoint p : points) {
                // The first non-null value seeds min, so min is never null when compared.
                if ((p.getValue() != null && min == null) || (p.getValue() != null && p.getValue().doubleValue() < min.getValue().doubleValue())) {
                    min = p;
                }
            }
            cachedMin = min;
        }

        return cachedMin;
    }

    /**
     * Return point with maximum Value
     *
     * @return point with maximum value
     */
    public final synchronized ChartPoint getMaxPoint() {
        // Same null handling as getMinPoint.
        if (cachedMax == null) {

            ChartPoint max = null;

            for (ChartPoint p : points) {
                if ((p.getValue() != null && max == null) || (p.getValue() != null && p.getValue().doubleValue() > max.getValue().doubleValue())) {
                    max = p;
                }
            }
            cachedMax = max;
        }

        return cachedMax;
    }


    @Override
    public Iterator iterator() {
        return points.iterator();
    }

}
