package eu.pelravex.mobilebanking.ui.chartview;

/**
 * Utility class for configuring all chart related and visual aspects of this View.
 */
public final class ChartConfig {
    private eChartView chart;
    private int startIndex;
    private int endIndex;
    private int labelStep;
    private int limit;
    private UpdateMode mode;

    /**
     * Create a new Config attached to a chart
     *
     * @param chart the Chart object to be configured
     */
    public ChartConfig(eChartView chart) {
        this.chart = chart;

        this.startIndex = 0;
        // -1 means the end index follows the limit and the point count.
        this.endIndex = -1;
        // -1 selects automatic label spacing from the widest date label.
        this.labelStep = -1;
        // Integer.MAX_VALUE means no limit on the number of points used.
        this.limit = Integer.MAX_VALUE;
        this.mode = UpdateMode.Incremental;

    }

    public final int getLimit() {
        return limit;
    }


    /**
     * @param labelStep is the number of data points to elapse between showing axis labels. Setting this to -1 will make the chart auto-size the label step.
     */
    public final void setLabelStep(int labelStep) {
        this.labelStep = labelStep;
    }

    /**
     * Get the start index of the chart
     *
     * @return the first data source index used for plotting the series.
     */
    final int getStartIndex() {
        return startIndex;
    }

    /**
     * Get the end index of the chart
     *
     * @return the last data source index used for plotting the series
     */
    final int getEndIndex() {
        return endIndex;
    }


    /**
     * Get currently set label step
     *
     * @return the number of data points between label points
     */
    public final int getLabelStep() {
        return labelStep;
    }
}
