package eu.pelravex.mobilebanking.ui.chartview;

import android.graphics.RectF;

/**
 * Result of {@link ChartAxis#layout}: the plot area left for the series, the horizontal distance
 * between points, the vertical pixels per value unit and the value at the bottom of the plot.
 */
public final class AxisLayout {
    final RectF plotArea;
    final double step;
    final double scale;
    /**
     * For example, with minValue 4.0 and scale 100, the value 4.5 is drawn 50 pixels above the
     * plot's bottom.
     */
    final double minValue;

    public AxisLayout(RectF plotArea, double step, double scale, double minValue) {
        this.plotArea = plotArea;
        this.step = step;
        this.scale = scale;
        this.minValue = minValue;
    }
}
