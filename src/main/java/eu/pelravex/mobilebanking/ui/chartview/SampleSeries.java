package eu.pelravex.mobilebanking.ui.chartview;

/**
 * Plain chart series, used for the edit-mode preview data
 */
public final class SampleSeries extends ChartSeries {}
