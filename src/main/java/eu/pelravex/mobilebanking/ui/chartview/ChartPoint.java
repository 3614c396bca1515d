package eu.pelravex.mobilebanking.ui.chartview;

/**
 * One data point to be represented with a {@link ChartSeries}.
 */
public interface ChartPoint {

    /**
     *
     * @return The value of this point represented as a Number
     */
    Number getValue();

    /**
     * Get the date to be represented by this chart point
     *
     * @return this point's defined date
     */
    Object getDate();
}
